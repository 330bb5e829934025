// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose native decoder cannot load on this host: only the members the app calls.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/** A GIF resource shown through the platform decoder (its first frame). */
public class GifDrawable extends BitmapDrawable {

    /**
     * Unlike the library's GifDrawable, which is an animating Drawable, this one is a still
     * BitmapDrawable that never animates; it throws IOException when BitmapFactory cannot decode
     * the resource.
     */
    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("can't decode image resource " + id);
        }
        return bitmap;
    }
}
