// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: only the members the app calls.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.LruCache;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Renders HTML into a TextView through the platform's {@link Html}. Each &lt;img&gt; first shows
 * the placeholder; the image is then fetched off the main thread, decoded with BitmapFactory,
 * sized through the fix callbacks and put in place. When every image is done, the done
 * callback is called.
 */
public class RichText {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "RichText-image");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(32);
    private static final Map<TextView, RichText> CURRENT = new WeakHashMap<>();

    private final RichTextConfig config;
    private final TextView textView;
    private final List<ImageHolder> holders = new ArrayList<>();
    private final List<ImageDrawable> drawables = new ArrayList<>();
    private int pending;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    void generateAndSet() {
        synchronized (CURRENT) {
            CURRENT.put(textView, this);
        }
        Spanned spanned = Html.fromHtml(config.source, source -> {
            ImageHolder holder = new ImageHolder(source);
            if (config.imageFixCallback != null) {
                config.imageFixCallback.onInit(holder);
            }
            ImageDrawable drawable = new ImageDrawable(config.placeHolder);
            drawable.setBounds(0, 0, Math.max(holder.getWidth(), 0), Math.max(holder.getHeight(), 0));
            holders.add(holder);
            drawables.add(drawable);
            return drawable;
        }, null);
        textView.setText(spanned);
        pending = holders.size();
        if (pending == 0) {
            done();
            return;
        }
        for (int i = 0; i < holders.size(); i++) {
            final ImageHolder holder = holders.get(i);
            final ImageDrawable drawable = drawables.get(i);
            if (config.imageFixCallback != null) {
                config.imageFixCallback.onLoading(holder);
            }
            Bitmap cached = config.cacheType > 0 ? CACHE.get(holder.getSource()) : null;
            if (cached != null) {
                imageLoaded(holder, drawable, cached);
                continue;
            }
            EXECUTOR.execute(() -> {
                try {
                    final Bitmap bitmap = load(holder.getSource());
                    if (bitmap == null) {
                        throw new IllegalStateException("can't decode image " + holder.getSource());
                    }
                    if (config.cacheType > 0) {
                        CACHE.put(holder.getSource(), bitmap);
                    }
                    MAIN.post(() -> imageLoaded(holder, drawable, bitmap));
                } catch (final Exception e) {
                    MAIN.post(() -> imageFailed(holder, e));
                }
            });
        }
    }

    private boolean isCurrent() {
        synchronized (CURRENT) {
            return CURRENT.get(textView) == this;
        }
    }

    private void imageLoaded(ImageHolder holder, ImageDrawable drawable, Bitmap bitmap) {
        if (!isCurrent()) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (config.imageFixCallback != null) {
            // Only a new, empty SizeHolder is passed here and it is never read back, so whatever
            // the callback sets on it has no effect on decoding or size, unlike RichText, whose
            // SizeHolder carries a size the callback can change before the image is decoded.
            config.imageFixCallback.onSizeReady(holder, w, h, new ImageHolder.SizeHolder());
            config.imageFixCallback.onImageReady(holder, w, h);
        }
        int width = holder.getWidth() > 0 ? holder.getWidth() : w;
        int height = holder.getHeight() > 0 ? holder.getHeight() : h;
        int room = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (config.autoFix && room > 0 && width > room) {
            height = height * room / width;
            width = room;
        }
        drawable.setInner(new BitmapDrawable(textView.getResources(), bitmap));
        drawable.setBounds(0, 0, width, height);
        textView.setText(textView.getText());
        imageDone();
    }

    private void imageFailed(ImageHolder holder, Exception e) {
        if (!isCurrent()) {
            return;
        }
        if (config.imageFixCallback != null) {
            config.imageFixCallback.onFailure(holder, e);
        }
        imageDone();
    }

    private void imageDone() {
        pending--;
        if (pending == 0) {
            done();
        }
    }

    private void done() {
        if (config.callback != null) {
            config.callback.done(true);
        }
    }

    /** Reads an image from http(s), a data: URI or a local file. */
    private static Bitmap load(String source) throws Exception {
        if (source.startsWith("data:")) {
            byte[] bytes = Base64.decode(source.substring(source.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        }
        return BitmapFactory.decodeFile(source.startsWith("file://") ? source.substring(7) : source);
    }

    /** Stands in the text for one image: the placeholder until the image arrives. */
    private static class ImageDrawable extends Drawable {
        private Drawable inner;

        ImageDrawable(Drawable placeHolder) {
            inner = placeHolder;
        }

        void setInner(Drawable drawable) {
            inner = drawable;
            inner.setBounds(getBounds());
            invalidateSelf();
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            if (inner != null) {
                inner.setBounds(left, top, right, bottom);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
