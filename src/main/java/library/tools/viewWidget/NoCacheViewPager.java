/*
 * ViewPager subclass that only forwards the code and XML constructors; it adds no behaviour, so
 * paging and page caching are the support ViewPager's own.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager that MyViewPager builds on; it pages like the support ViewPager.
 */
public class NoCacheViewPager extends ViewPager {

    public NoCacheViewPager(Context context) {
        super(context);
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
