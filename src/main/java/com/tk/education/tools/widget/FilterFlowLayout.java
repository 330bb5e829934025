/*
 * A flow layout: onMeasure and onLayout walk the children with the same wrap rule, so layout
 * places each child where measuring counted it. GONE children take no space. Child margins are not
 * read, since LayoutParams extends plain ViewGroup.LayoutParams.
 */
package com.tk.education.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when a child does not fit, with the
 * given gaps between children and between lines.
 */
public class FilterFlowLayout extends ViewGroup {

    private int horizontalGap;
    private int verticalGap;

    public FilterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalGap(int horizontalGap) {
        this.horizontalGap = horizontalGap;
        requestLayout();
    }

    public void setVerticalGap(int verticalGap) {
        this.verticalGap = verticalGap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child stays on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measures with this view's own specs, which measureChild reduces by the padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > 0 stops a child wider than the line from leaving an empty line above it; such a
            // child sits alone on its line and overflows.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + verticalGap;
                x = 0;
                lineHeight = 0;
            }
            // x keeps a trailing gap, which widest subtracts back. Example with width 100, gap 10
            // and three 40 px children: x goes to 50, then 100; the third child fails 100 + 40 >
            // 100, wraps, and leaves x at 50 with widest 90.
            x += w + horizontalGap;
            widest = Math.max(widest, x - horizontalGap);
            lineHeight = Math.max(lineHeight, h);
        }
        // Adds the last line, which no wrap has added yet. With no visible children, the content
        // height is 0.
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, which must produce the same wraps as onMeasure; the children's
        // widths come from the last measure pass.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + verticalGap;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + horizontalGap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Makes addView convert other parameter types through generateLayoutParams(p), which copies
     * only width and height.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
