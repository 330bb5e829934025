/*
 * Paints an on/off switch from the CheckBox's checked state without any image or stock box.
 * super.onDraw is never called, so the button text is not drawn either.
 */
package com.tk.education.tools.switchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * An on/off switch: a rounded track, coloured when on, with a round thumb on the right (on) or
 * the left (off). A click toggles it like a CheckBox.
 */
public class UISwitchButton extends CheckBox {

    private static final int ON_COLOR = 0xFF4CD964;
    private static final int OFF_COLOR = 0xFFE5E5E5;
    private static final int THUMB_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // View draws the background before onDraw, so it must be cleared here or it shows behind
        // the track.
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Falls back to 50 x 30 dp for wrap_content, e.g. 100 x 60 px at density 2. resolveSize
        // keeps an exact size and caps the default at an at-most limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(isChecked() ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // For a 60 px height: radius 30 and inset 4, so the thumb has radius 26. It sits 30 px in
        // from the left edge when off and from the right edge when on.
        float inset = h / 15;
        float cx = isChecked() ? getWidth() - radius : radius;
        paint.setColor(THUMB_COLOR);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
