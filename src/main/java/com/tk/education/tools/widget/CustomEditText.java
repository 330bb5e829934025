/*
 * Swaps the EditText's left icon with focus. setIcons stores two drawable resource ids and shows
 * the right one at once, and onFocusChanged repeats that on every focus change.
 */
package com.tk.education.tools.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText with a left icon that changes while it has focus.
 */
public class CustomEditText extends EditText {

    private int normalIcon;
    private int focusedIcon;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The left icon: normalIcon without focus, focusedIcon with it. */
    public void setIcons(int normalIcon, int focusedIcon) {
        this.normalIcon = normalIcon;
        this.focusedIcon = focusedIcon;
        showIcon(hasFocus());
    }

    private void showIcon(boolean focused) {
        // While both ids are 0, the drawables from the layout stay. Otherwise all four compound
        // drawables are replaced, which clears any top, right or bottom ones, and a 0 id leaves
        // the left side empty.
        if (normalIcon != 0 || focusedIcon != 0) {
            setCompoundDrawablesWithIntrinsicBounds(focused ? focusedIcon : normalIcon, 0, 0, 0);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showIcon(focused);
    }
}
