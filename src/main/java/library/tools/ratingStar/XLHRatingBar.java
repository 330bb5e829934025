/*
 * Draws five five-pointed stars in a row, coloured by a selected count. onMeasure asks for 14 dp
 * stars with a third of a star between them, and onDraw refits the star size to whatever space was
 * granted. setCountSelected stores the count and redraws.
 */
package library.tools.ratingStar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars, the first countSelected of them filled: shows a difficulty level.
 */
public class XLHRatingBar extends View {

    private static final int STAR_NUM = 5;
    private static final int SELECTED_COLOR = 0xFFFF9900;
    private static final int NORMAL_COLOR = 0xFFD8D8D8;

    private int countSelected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountSelected(int countSelected) {
        // Clamped to 0..5, so 7 fills all stars and -1 fills none.
        this.countSelected = Math.max(0, Math.min(countSelected, STAR_NUM));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Star size in pixels is 14 dp rounded. At density 2 the star is 28 and the gap 9, so the
        // wanted size is 5*28+4*9 = 176 by 28.
        int star = (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
        int gap = star / 3;
        setMeasuredDimension(resolveSize(STAR_NUM * star + (STAR_NUM - 1) * gap, widthMeasureSpec),
                resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Largest size at which five stars and four gaps of size/3 fit the width (width / 6.33)
        // and one star fits the height; a 176 by 28 view gives min(28, 27.8).
        float size = Math.min(getHeight(), getWidth() / (STAR_NUM + (STAR_NUM - 1) / 3f));
        float gap = size / 3;
        for (int i = 0; i < STAR_NUM; i++) {
            float cx = i * (size + gap) + size / 2;
            float cy = getHeight() / 2f;
            path.reset();
            // Ten vertices 36 degrees apart, starting at the top (-90 degrees), alternating
            // between outer radius size/2 and inner radius size/5.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? size / 2 : size / 5;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(i < countSelected ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawPath(path, paint);
        }
    }
}
