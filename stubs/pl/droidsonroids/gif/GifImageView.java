// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose native decoder cannot load on this host: only the members the app calls.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shows a {@link GifDrawable} or any other drawable. */
public class GifImageView extends ImageView {

    /**
     * Unlike the library, this does not turn GIF src or background attributes into GifDrawables;
     * ImageView shows them still.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
