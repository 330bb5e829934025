/*
 * Gives typed access to a one-line coupon row: the root layout and its content TextView. It also
 * keeps a String model that nothing reads. The constructor maps the text view by id, stores the
 * binding on the root and requests one rebind; that pass clears the dirty flags and touches no
 * view. setVariable accepts only id 7, which it passes to setModel.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;

/**
 * Binding for one line of the coupon list; TextStringAdapter sets its text.
 */
public class ItemDetailLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView content;
    // variables
    @Nullable
    private String model;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // content is the only mapped id, so it fills slot 1 and the root fills slot 0.
        sViewsWithIds.put(R.id.content, 1);
    }

    public ItemDetailLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array length of 2 matches the root plus one mapped view; the content field would be
        // null if the layout lacked R.id.content.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, after bind() has already checked it.
        this.rootLayout.setTag(null);
        this.content = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the all bit; the row is filled by its adapter, so no view is updated here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7: binding variable id of the row's model
        if (7 == variableId) {
            // The value must be a String or null; any other type throws ClassCastException.
            setModel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the row's model only; the adapter fills the views.
     */
    public void setModel(@Nullable String model) {
        // No dirty bit is set and no rebind is asked for, so a new model never changes the views
        // on its own.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the tag of item_detail_layout; any other tag, null included,
        // throws.
        if (!"layout/item_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
