/*
 * Rewrites the link and image spans of a SpannableStringBuilder in place and returns how many
 * image spans it replaced. The public entry first looks for an a_2 marker span, then converts
 * links, then images, passing the marker result to both steps. With the marker it rebuilds the
 * library's own LongClickableURLSpan and spans.b objects. Without it, it converts plain URLSpan
 * and ImageSpan objects, or strips or skips them as the config fields m and l direct.
 */
package com.zzhoujay.richtext.f;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.zzhoujay.richtext.a.f;
import com.zzhoujay.richtext.a.g;
import com.zzhoujay.richtext.b_2;
import com.zzhoujay.richtext.d_2;
import com.zzhoujay.richtext.spans.LongClickableURLSpan;

import java.util.ArrayList;

public class a {

    /**
     * The marker check must run before both steps because each one branches on it. Links are
     * converted before images so that the image step can remove any link span lying over an image.
     * The return value comes only from the image step.
     */
    public int a(SpannableStringBuilder text, c loader, d_2 richTextConfig) {
        boolean marker = a(text);
        a(text, richTextConfig, marker);
        return a(text, loader, richTextConfig, marker);
    }

    /**
     * Three cases. With the marker, existing LongClickableURLSpans are rebuilt with the current
     * config. Without it and with richTextConfig.m at zero or above, every URLSpan is converted.
     * Otherwise every URLSpan is removed and nothing replaces it.
     */
    private void a(SpannableStringBuilder text, d_2 richTextConfig, boolean marker) {
        if (marker) {
            LongClickableURLSpan[] spans = text.getSpans(0, text.length(), LongClickableURLSpan.class);
            if (spans != null && spans.length > 0) {
                // LongClickableURLSpan is assignable to URLSpan, so the same per-span converter
                // handles both branches.
                for (URLSpan span : spans) {
                    a(text, richTextConfig, span);
                }
            }
        } else if (richTextConfig.m >= 0) {
            URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
            int l = spans == null ? 0 : spans.length;
            for (int i = 0; i < l; i++) {
                a(text, richTextConfig, spans[i]);
            }
        } else {
            URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
            int l = spans == null ? 0 : spans.length;
            for (int i = 0; i < l; i++) {
                text.removeSpan(spans[i]);
            }
        }
    }

    /**
     * Start and end are read before removeSpan because a detached span reports -1 for both.
     */
    private void a(SpannableStringBuilder text, d_2 richTextConfig, URLSpan span) {
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        text.removeSpan(span);

        b_2 urlClickCallback = new b_2(span.getURL());
        // The optional config field k receives the callback before the new span is built around
        // it.
        if (richTextConfig.k != null) {
            richTextConfig.k.a(urlClickCallback);
        }

        LongClickableURLSpan longClickableURLSpan = new LongClickableURLSpan(urlClickCallback, richTextConfig.o, richTextConfig.q);
        text.setSpan(longClickableURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns the number of image spans replaced. It returns 0 when none are found, or when there
     * is no marker and richTextConfig.l is true.
     */
    private int a(SpannableStringBuilder text, c loader, d_2 richTextConfig, boolean marker) {
        if (marker) {
            com.zzhoujay.richtext.spans.b[] imageSpans = text.getSpans(0, text.length(), com.zzhoujay.richtext.spans.b.class);
            if (imageSpans != null && imageSpans.length > 0) {
                for (com.zzhoujay.richtext.spans.b imgSpan : imageSpans) {
                    int start = text.getSpanStart(imgSpan);
                    int end = text.getSpanEnd(imgSpan);
                    text.removeSpan(imgSpan);

                    f drawable = null;
                    g stateListener = null;
                    // Only a strictly positive m passes n and p to the new span. When m is 0,
                    // links are still converted but images get nulls.
                    if (richTextConfig.m > 0) {
                        drawable = richTextConfig.n;
                        stateListener = richTextConfig.p;
                    }
                    Drawable d = loader.c(imgSpan.getSource());
                    // A null result from the loader becomes a transparent ColorDrawable, so the
                    // new span always receives a non-null drawable.
                    if (d == null) {
                        d = new ColorDrawable(Color.TRANSPARENT);
                    }
                    com.zzhoujay.richtext.spans.b imageSpan = new com.zzhoujay.richtext.spans.b(d, imgSpan, drawable, stateListener);
                    text.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return imageSpans.length;
            }

        } else {
            // When richTextConfig.l is true, plain ImageSpans are left as they are and the method
            // falls through to return 0.
            if (!richTextConfig.l) {
                ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
                if (spans != null && spans.length > 0) {
                    int l = spans.length;
                    // The same list object is handed to every new span together with its index i.
                    // One entry is appended per image before its span is built, so with three
                    // images the spans get indices 0, 1 and 2.
                    ArrayList<String> sources = new ArrayList<>(l);
                    for (int i = 0; i < l; i++) {
                        ImageSpan img = spans[i];
                        String source = img.getSource();
                        sources.add(source);
                        int start = text.getSpanStart(img);
                        int end = text.getSpanEnd(img);
                        // getSpans over the image's range returns every ClickableSpan overlapping
                        // it. Because URLSpan is a ClickableSpan, this also removes link spans
                        // converted earlier over that image.
                        ClickableSpan[] ca = text.getSpans(start, end, ClickableSpan.class);
                        if (ca != null && ca.length != 0) {
                            for (ClickableSpan c : ca) {
                                text.removeSpan(c);
                            }
                        }

                        f drawable = null;
                        g stateListener = null;
                        if (richTextConfig.m > 0) {
                            drawable = richTextConfig.n;
                            stateListener = richTextConfig.p;
                        }
                        Drawable d = loader.c(source);
                        if (d == null) {
                            d = new ColorDrawable(Color.TRANSPARENT);
                        }
                        com.zzhoujay.richtext.spans.b imageSpan = new com.zzhoujay.richtext.spans.b(d, sources, i, drawable, stateListener);
                        // The platform ImageSpan is removed only after its source and range have
                        // been read.
                        text.removeSpan(img);
                        text.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return spans.length;
                }
            }
        }
        return 0;
    }

    private boolean a(SpannableStringBuilder text) {
        a_2[] markers = text.getSpans(0, text.length(), a_2.class);
        return markers != null && markers.length > 0;
    }

    /**
     * Has no members; its only use in this code is as the span type whose presence switches both
     * steps onto the marker branch.
     */
    public static class a_2 {
    }
}
