// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/** A line under the selected title that follows the pager while it scrolls. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title. */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_NORMAL = MODE_MATCH_EDGE;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode;
    private float mLineHeight;
    private float mXOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgb = new ArgbEvaluator();
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList;
    private List<Integer> mColors;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mLineRect, mPaint);
    }

    /**
     * An index past either end gives the nearest title here, while MagicIndicator builds a title
     * of the same width beyond the end.
     */
    private PositionData at(int index) {
        return mPositionDataList.get(Math.max(0, Math.min(index, mPositionDataList.size() - 1)));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            int current = mColors.get(Math.abs(position) % mColors.size());
            int next = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgb.evaluate(positionOffset, current, next));
        }
        PositionData current = at(position);
        PositionData next = at(position + 1);
        // Any mode but MODE_WRAP_CONTENT spans the whole title here; MagicIndicator also has
        // MODE_EXACTLY, a line of set width centred on the title.
        boolean wrap = mMode == MODE_WRAP_CONTENT;
        float left = (wrap ? current.mContentLeft : current.mLeft) + mXOffset;
        float nextLeft = (wrap ? next.mContentLeft : next.mLeft) + mXOffset;
        float right = (wrap ? current.mContentRight : current.mRight) - mXOffset;
        float nextRight = (wrap ? next.mContentRight : next.mRight) - mXOffset;
        mLineRect.left = left + (nextLeft - left) * positionOffset;
        mLineRect.right = right + (nextRight - right) * positionOffset;
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
