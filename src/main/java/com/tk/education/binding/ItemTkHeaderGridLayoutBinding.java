/*
 * Gives typed access to the root and the single MyGridView of a header layout; there are no
 * variables to bind. The constructor asks mapBindings for two slots, root in slot 0 and the grid
 * in slot 1, then marks a rebind pending that executeBindings only clears.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.tools.widget.MyGridView;

public class ItemTkHeaderGridLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MyGridView tkGrid;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only mapped id; with the root in slot 0 it accounts for the two slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.tkGrid, 1);
    }

    public ItemTkHeaderGridLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Fails with ClassCastException if the view at R.id.tkGrid is not a MyGridView.
        this.tkGrid = (MyGridView) bindings[1];
        // Stores this binding on the root view after its layout tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the rebind whose executeBindings resets the flag to 0.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables exist, so clearing the flag is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTkHeaderGridLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this exact layout tag is accepted; any other tag, including
        // null, throws with the tag in the message.
        if ("layout/item_tkheader_grid_layout_0".equals(view.getTag())) {
            return new ItemTkHeaderGridLayoutBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
