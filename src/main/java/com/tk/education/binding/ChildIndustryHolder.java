/*
 * Exposes the name text of an inflated item_child_industry row as a field. It has no binding
 * variables and no observed slots, so setVariable and onFieldChange always return false. The
 * constructor maps the tree and calls invalidateAll, which sets bit 0x1 and schedules a pass;
 * executeBindings then only clears the flags.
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
 * Binding for item_child_industry: one exam (or group) under an industry of the welcome picker.
 * The adapter fills the name; no expressions are bound.
 */
public class ChildIndustryHolder extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
    }

    public ChildIndustryHolder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 2 slots: the root at slot 0, and nameText at slot 1 through the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use to
            // write them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChildIndustryHolder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the tagged root of item_child_industry.
        if (!"layout/item_child_industry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChildIndustryHolder(bindingComponent, view);
    }
}
