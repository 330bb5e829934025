/*
 * Scales the text sizes in a view tree. getFontSize fills a map the caller owns with each
 * TextView's base size in pixels, and setFontSize sets each view to its base times the scale. The
 * static scaledSizes lets a later getFontSize keep the base instead of recording a size that is
 * already scaled.
 */
package library.tools.commonTools;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 整体字号调整：先记下各文本控件的原字号，再按比例缩放
 */
public class TypefaceUtil {

    // 各 TextView 最近一次由 setFontSize 设定的字号(px)
    private static final Map<TextView, Float> scaledSizes = new WeakHashMap<>();

    /**
     * 记录 view 及其子控件中每个 TextView 的原字号(px)；已记下且仍是缩放后字号的控件不再重记
     */
    public static void getFontSize(View view, Map<TextView, Float> fontSizes) {
        if (view == null) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Example: a base of 30 px scaled by 1.2 reads 36, which matches scaledSizes, so 30 is
            // kept and a later scale of 1.5 gives 45, not 54.
            if (!fontSizes.containsKey(textView) || !Float.valueOf(textView.getTextSize()).equals(scaledSizes.get(textView)))
                fontSizes.put(textView, textView.getTextSize());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                getFontSize(group.getChildAt(i), fontSizes);
            }
        }
    }

    /**
     * 把记录的每个 TextView 设为原字号乘以 scale
     */
    public static void setFontSize(Map<TextView, Float> fontSizes, float scale) {
        for (Map.Entry<TextView, Float> entry : fontSizes.entrySet()) {
            entry.getKey().setTextSize(TypedValue.COMPLEX_UNIT_PX, entry.getValue() * scale);
            // The size is read back from the view, not computed, so the equality test in
            // getFontSize compares the same values.
            scaledSizes.put(entry.getKey(), entry.getKey().getTextSize());
        }
    }
}
