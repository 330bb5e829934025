/*
 * Gives typed access to one answer-sheet section: a root layout, a title TextView and a
 * RecyclerView. The constructor maps both children by id, stores the binding on the root and marks
 * it dirty. The rebind pass only clears the flags, so whatever fills the title and list must do it
 * through the public fields.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;

/**
 * Binding for item_sheet: one question type of the answer sheet, its title and the grid of its
 * question numbers; id-mapped views only.
 */
public class ItemSheetBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recycleviewSingle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        // The RecyclerView takes slot 2 and the title takes slot 1; these numbers must match the
        // casts in the constructor.
        sViewsWithIds.put(R.id.recycleviewSingle, 2);
    }

    public ItemSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in slot 0 plus the two mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        // The cast fails with ClassCastException if the view with R.id.recycleviewSingle is not a
        // RecyclerView.
        this.recycleviewSingle = (RecyclerView) bindings[2];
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
        // There are no variables to set, so every id returns false.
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
    public static ItemSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or with no tag, throws here.
        if (!"layout/item_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSheetBinding(bindingComponent, view);
    }

    /**
     * Set to all ones before the constructor body runs; invalidateAll then narrows it to 0x1 until
     * the first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
