/*
 * Gives typed access to the views of one practice child item without binding any data: the
 * indicator parts, content area, info text, divider and two status images. The dirty mask only
 * records whether a rebind was requested. There is no variable and no observed field, and
 * executeBindings clears the mask without writing to any view.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;

public class ItemVideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView doStudy;
    @NonNull
    public final ImageView hasFinish;
    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final View indicator1;
    @NonNull
    public final ImageView indicator2;
    @NonNull
    public final View indicator3;
    @NonNull
    public final TextView info;
    @NonNull
    public final View lineDividerStyle;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 holds the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.indicator1, 2);
        sViewsWithIds.put(R.id.indicator2, 3);
        sViewsWithIds.put(R.id.indicator3, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.line_divider_style, 7);
        sViewsWithIds.put(R.id.hasFinish, 8);
        sViewsWithIds.put(R.id.doStudy, 9);
    }

    public ItemVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no model is registered for change callbacks.
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[5];
        this.doStudy = (ImageView) bindings[9];
        this.hasFinish = (ImageView) bindings[8];
        this.indicator = (LinearLayout) bindings[1];
        this.indicator1 = (View) bindings[2];
        this.indicator2 = (ImageView) bindings[3];
        this.indicator3 = (View) bindings[4];
        this.info = (TextView) bindings[6];
        this.lineDividerStyle = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker checked in bind; setRootTag
        // then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as set without storing it; no field here reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the mask so hasPendingBindings turns false; no view is written.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from this tagged layout are rejected with a RuntimeException.
        if ("layout/tab_practicechild_item_0".equals(view.getTag())) {
            return new ItemVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
