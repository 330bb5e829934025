/*
 * A view pager whose height follows the page selected by selectPage, with a floor of two thirds of
 * AppConfig.counter. onMeasure measures that page at its natural height and then fixes the pager
 * to it. selectPage also writes the height into the LinearLayout params, which makes a fresh
 * layout run. Swiping can be switched off through setScrollble.
 */
package com.tk.education.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

import library.app.AppConfig;
import library.tools.viewWidget.NoCacheViewPager;

public class MyViewPager extends NoCacheViewPager {

    /**
     * The child position that onMeasure sizes the pager from.
     */
    private int pageIndex;
    /**
     * Only its size is read, in selectPage, as a guard; addPageView fills it by index.
     */
    private HashMap<Integer, View> pageViews;
    private boolean scrollable = true;// 可滚动
    /**
     * Keeps its last value when no child exists at pageIndex, so the previous height is reused.
     */
    private int pageHeight = 0;

    public MyViewPager(Context context) {
        super(context);
        pageViews = new LinkedHashMap<>();
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageViews = new LinkedHashMap<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > pageIndex) {
            View child = getChildAt(pageIndex);
            // UNSPECIFIED lets the child report its full content height, not a height clipped to
            // the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pageHeight = child.getMeasuredHeight();
        }
        // Example with counter 1800: the floor is 1800 × 2 / 3 = 1200, so a 900px page gives 1200
        // and a 1500px page keeps 1500.
        pageHeight = pageHeight > AppConfig.counter * 2 / 3 ? pageHeight : AppConfig.counter * 2 / 3;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
    }

    public void selectPage(int pageIndex) {
        this.pageIndex = pageIndex;
        // Layout params change only for indexes that have a page registered through addPageView.
        if (pageViews.size() > pageIndex) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // The cast requires the pager's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) params;
            if (layoutParam == null) {
                layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                layoutParam.height = pageHeight;
            }
            setLayoutParams(layoutParam);
        }
    }

    public void addPageView(View pageView, int index) {
        pageViews.put(index, pageView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // While scrolling is off, every touch is consumed here, so the pager's own handler never
        // sees a drag.
        if (!scrollable) {
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
