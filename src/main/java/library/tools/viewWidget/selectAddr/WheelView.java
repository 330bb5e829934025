/*
 * Draws its items as centred text rows, VISIBLE_ITEMS rows tall, with the current item on the
 * middle row between two divider lines. A drag only builds up a pixel offset. On release the
 * offset is rounded to a whole number of rows and passed to setCurrentItem, which clamps the index
 * and notifies only on an actual change.
 */
package library.tools.viewWidget.selectAddr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the items scroll under a drag, the one in the middle is the current
 * item, and on release the wheel settles on the nearest item and reports it.
 */
public class WheelView extends View {

    /**
     * The view's height is split into this many equal rows.
     */
    private static final int VISIBLE_ITEMS = 5;

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private final List<String> items = new ArrayList<>();
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentItem;
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The items are copied, so later changes to the caller's list don't show. No listener is told
     * about the reset to item 0.
     */
    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        currentItem = 0;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (items.isEmpty()) {
            return;
        }
        // The index is clamped to the list: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, items.size() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating over a copy lets a listener add listeners while being notified.
            for (OnWheelChangedListener listener : new ArrayList<>(listeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private float itemHeight() {
        // Before layout the height is 0, so the row height falls back to the same 2.4 × text size
        // that onMeasure uses.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : paint.getTextSize() * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is five rows of 2.4 × text size, which resolveSize then fits to the
        // parent's constraints.
        int height = (int) (paint.getTextSize() * 2.4f * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFE5E5E5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        // (descent + ascent) / 2 is the offset from the baseline to the text's vertical centre.
        // Subtracting it centres each label on its row.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            // Each row sits whole rows away from the current item, shifted by the live drag
            // offset. Rows more than a row outside the view are skipped.
            float y = centerY + (i - currentItem) * itemHeight + scrollOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == currentItem ? 0xFF333333 : 0xFF999999);
            canvas.drawText(items.get(i), getWidth() / 2f, y - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as scrolling containers from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up makes the offset negative and moves to later items. With 60 px rows,
                // a 130 px upward drag gives round(2.17) = 2 steps.
                int steps = Math.round(-scrollOffset / itemHeight());
                scrollOffset = 0;
                setCurrentItem(currentItem + steps);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
