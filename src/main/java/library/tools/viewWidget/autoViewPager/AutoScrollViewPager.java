/*
 * Turns pages by posting a repeating Runnable on a main-thread Handler. Each run moves one page
 * through scrollOnce and reposts itself after interval milliseconds, so turning continues until
 * stopAutoScroll or detachment removes the Runnable. isAutoScroll records that turning is wanted,
 * which lets onAttachedToWindow resume it. stoppedByTouch records that a finger, not the caller,
 * paused it, so that lifting the finger resumes it.
 */
package library.tools.viewWidget.autoViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that turns its pages by itself every interval while auto scroll is on. A touch
 * holds the pages still until the finger is lifted; setStopScroll(true) keeps the pages from
 * being turned by hand.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    private static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private int direction = RIGHT;
    private boolean isAutoScroll;
    private boolean stoppedByTouch;
    private boolean stopScroll;
    /**
     * Tied to the main looper, so setCurrentItem always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing first keeps repeated start calls from stacking several loops, and the first
        // turn comes a full interval later.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /** LEFT turns back a page at a time; any other value turns forward. */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /** While set, the pages can't be turned by hand. */
    public void setStopScroll(boolean stopScroll) {
        this.stopScroll = stopScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !stopScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !stopScroll && super.onTouchEvent(ev);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page nothing turns, but the Runnable keeps reposting.
        if (count <= 1) {
            return;
        }
        // This step wraps around the ends. With 4 pages, forward from page 3 gives 4 and wraps to
        // 0, and LEFT from page 0 gives -1 and wraps to 3.
        int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        if (next < 0) {
            next = count - 1;
        } else if (next >= count) {
            next = 0;
        }
        // Landing on the first or last page jumps without animation, so a wrap doesn't slide
        // across every page. With 4 pages going forward, 0→1 and 1→2 animate, while 2→3 and 3→0
        // jump.
        setCurrentItem(next, next != 0 && next != count - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Only a pager that is auto scrolling is paused by a finger. Lifting or cancelling resumes
        // it after a full interval.
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            stoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
            stoppedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the Runnable stops the handler from turning pages and keeping the view alive
        // while detached. isAutoScroll is kept so reattaching restarts the turning.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            startAutoScroll();
        }
    }
}
