/*
 * Draws a badge over a tab RadioButton. Each setter stores its value, invalidates and returns this
 * for chaining. onDraw paints the badge after the button, so the badge sits on top.
 */
package library.tools.BadgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A tab RadioButton that can show a badge: a dot when the count is 0, else the count.
 */
public class BadgeRadioBtnView extends RadioButton implements IBadgeView {

    private int badgeColor = Color.RED;
    private int badgeCount;
    private boolean badgeShown;
    private int paddingX;
    private int paddingY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRadioBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public IBadgeView setBadgeColor(int badgeColor) {
        this.badgeColor = badgeColor;
        invalidate();
        return this;
    }

    @Override
    public IBadgeView setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
        return this;
    }

    @Override
    public IBadgeView setBadgeShown(boolean isShow) {
        this.badgeShown = isShow;
        invalidate();
        return this;
    }

    @Override
    public IBadgeView setBadgePadding(int xp, int yp) {
        this.paddingX = xp;
        this.paddingY = yp;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!badgeShown) {
            return;
        }
        Context context = getContext();
        // A count of 0 or below gets the plain dot size from IBadgeUtils.getNoneDp. A positive
        // count gets getCircleDp plus 5 dp, to make room for the digits.
        int size = IBadgeUtils.dip2px(context, badgeCount > 0 ? IBadgeUtils.getCircleDp(context) + 5 : IBadgeUtils.getNoneDp(context));
        // Puts the circle in the top-right corner, paddingX in from the right edge and paddingY
        // down from the top.
        float cx = getWidth() - paddingX - size / 2f;
        float cy = paddingY + size / 2f;
        paint.setColor(badgeColor);
        canvas.drawCircle(cx, cy, size / 2f, paint);
        if (badgeCount > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(size * 0.7f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Counts above 99 are capped, e.g. 150 shows "99+".
            String text = badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the text is centred vertically on cy.
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
