/*
 * Plain ScrollView subclass that only forwards the XML constructor, so it scrolls exactly like the
 * framework ScrollView.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView used as the root of scrolling pages.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
