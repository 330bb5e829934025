// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: only the members the app calls.
package com.zzhoujay.richtext;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;

/** What {@link RichText#from(String)} was told: source, image sizing, placeholder, callback. */
public class RichTextConfig {
    final String source;
    final boolean autoFix;
    final int cacheType;
    final ImageFixCallback imageFixCallback;
    final Drawable placeHolder;
    final Callback callback;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        autoFix = build.autoFix;
        cacheType = build.cacheType;
        imageFixCallback = build.imageFixCallback;
        placeHolder = build.placeHolder;
        callback = build.callback;
    }

    public static final class RichTextConfigBuild {
        final String source;
        boolean autoFix = true;
        int cacheType;
        ImageFixCallback imageFixCallback;
        Drawable placeHolder;
        Callback callback;

        RichTextConfigBuild(String source) {
            this.source = source == null ? "" : source;
        }

        /** Images wider than the text view are scaled down to its width. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        /** 0 none; above 0 decoded images are kept in memory for the next text that shows them. */
        public RichTextConfigBuild cache(int cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            this.imageFixCallback = callback;
            return this;
        }

        public RichTextConfigBuild placeHolder(Drawable placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public RichTextConfigBuild done(Callback callback) {
            this.callback = callback;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
