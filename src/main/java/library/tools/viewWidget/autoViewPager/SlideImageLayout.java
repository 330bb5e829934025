/*
 * Keeps a horizontal LinearLayout of plain Views whose backgrounds are oval GradientDrawables, and
 * the caller adds getLayout() to its own views. selected holds the highlighted index. updateCircle
 * and changeCircleBG both finish with paint, which recolours every dot from selected.
 */
package library.tools.viewWidget.autoViewPager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a banner, one per image; the dot of the shown image is highlighted.
 */
public class SlideImageLayout {

    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int NORMAL_COLOR = 0x80FFFFFF;

    private final Context context;
    private final LinearLayout layout;
    private int count;
    private int selected;

    public SlideImageLayout(Context context, int count) {
        this.context = context;
        this.layout = new LinearLayout(context);
        this.layout.setOrientation(LinearLayout.HORIZONTAL);
        updateCircle(count);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /** Rebuilds the row for a new number of images; the first dot is highlighted. */
    public void updateCircle(int count) {
        this.count = count;
        this.selected = 0;
        layout.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        // The 6 dp dot size and 3 dp margin are rounded to pixels. At density 2.0 this gives 12 px
        // dots with 6 px margins.
        int size = (int) (6 * density + 0.5f);
        int margin = (int) (3 * density + 0.5f);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            layout.addView(dot, lp);
        }
        paint();
    }

    /** Highlights the dot of the page at position; positions past the count wrap around. */
    public void changeCircleBG(int position) {
        if (count <= 0) {
            return;
        }
        // count 0 returns early to avoid division by zero. The double modulo also wraps negatives:
        // with 3 dots, position 7 gives 1 and position -1 gives 2.
        selected = ((position % count) + count) % count;
        paint();
    }

    private void paint() {
        for (int i = 0; i < layout.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are white with alpha 0x80.
            circle.setColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            layout.getChildAt(i).setBackground(circle);
        }
    }
}
