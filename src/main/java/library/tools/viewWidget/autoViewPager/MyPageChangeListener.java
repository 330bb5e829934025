/*
 * Stores the index from each onPageSelected and passes it to the dot row, so getCurrentPosition
 * returns the last selected page. Until a page is selected it returns the pager's item at
 * construction time. With a null dot row, only the position is tracked.
 */
package library.tools.viewWidget.autoViewPager;

import android.support.v4.view.ViewPager;

/**
 * Keeps a banner's dots on the page shown and remembers that page.
 */
public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

    private final SlideImageLayout slideImageLayout;
    private int currentPosition;

    public MyPageChangeListener(ViewPager viewPager, SlideImageLayout slideImageLayout) {
        this.slideImageLayout = slideImageLayout;
        this.currentPosition = viewPager.getCurrentItem();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        if (slideImageLayout != null) {
            slideImageLayout.changeCircleBG(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
