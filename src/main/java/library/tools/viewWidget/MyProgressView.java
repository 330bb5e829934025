/*
 * Draws a horizontal bar in three passes over one reused rectangle and paint: the full rounded
 * track, the filled part from the left, and a one-pixel outline on top. The setters store or clamp
 * values and call invalidate, so changes appear on the next frame.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded bar showing currentCount out of maxCount: the track, the filled part and an outline,
 * each in its own colour.
 */
public class MyProgressView extends View {

    private int maxCount = 100;
    private int currentCount;
    private int trackColor = 0xFFD8D8D8;
    private int progressColor = 0xFFE43729;
    private int borderColor = 0xFFD8D8D8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int trackColor, int progressColor, int borderColor) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.borderColor = borderColor;
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        // Clamped to 0..maxCount using the maxCount set at that moment, e.g. 130 becomes 100 with
        // the default maximum.
        this.currentCount = Math.max(0, Math.min(currentCount, maxCount));
        invalidate();
    }

    /** The current count as shown next to the bar, e.g. "56%". */
    public String getCurrentCount() {
        // Appends a percent sign to the raw count, not to currentCount/maxCount; the two agree
        // only when maxCount is 100.
        return currentCount + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (maxCount > 0 && currentCount > 0) {
            // Fill width is proportional, so 56 of 100 on a 300 px bar fills 168 px; the maxCount
            // check avoids dividing by zero.
            rect.set(0, 0, getWidth() * currentCount / (float) maxCount, getHeight());
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Inset by half a pixel so the 1 px stroke, which is centred on the edge, stays inside the
        // view.
        rect.set(0.5f, 0.5f, getWidth() - 0.5f, getHeight() - 0.5f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
