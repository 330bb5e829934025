/*
 * Gives typed access to a paper's question-type row: a root layout and two TextViews, pagerType
 * and pagerContent. The constructor maps both by id, stores the binding on the root and requests
 * one rebind. With no variables and no expressions, that pass only clears the dirty word.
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
 * Binding for item_pagerdetail: one question type of a paper, two id-mapped texts and no binding
 * expressions.
 */
public class ItemPagerDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView pagerType;
    @NonNull
    public final TextView pagerContent;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is pagerType and slot 2 is pagerContent; swapping these numbers would swap the
        // two fields.
        sViewsWithIds.put(R.id.pagerType, 1);
        sViewsWithIds.put(R.id.pagerContent, 2);
    }

    public ItemPagerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two mapped texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's layout tag is cleared; the two children are found by id, not by tag.
        this.rootLayout.setTag(null);
        this.pagerType = (TextView) bindings[1];
        this.pagerContent = (TextView) bindings[2];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPagerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than item_pagerdetail's, null included, throws instead of binding a wrong
        // layout.
        if (!"layout/item_pagerdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPagerDetailBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
