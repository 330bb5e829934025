/*
 * Binds a layout whose root is a single ListView and can hold a BaseVModel. The constructor takes
 * the ListView from slot 0, and setVariable routes id 7 to setViewModel, which only stores the
 * reference. executeBindings clears the dirty flags and updates no view, so this binding never
 * sets list content itself.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import library.viewModel.BaseVModel;

public class ComListViewBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ListView listView;
    @Nullable
    private BaseVModel viewModel;

    /**
     * Bit 0x1 is set by onViewModelChanged and bit 0x2 by invalidateAll. The starting value of -1
     * reports pending work until the constructor runs.
     */
    private long dirtyFlags = -1;

    public ComListViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observer slot, and onFieldChange maps slot 0 to the view model.
        super(bindingComponent, root, 1);
        // Only the root is mapped, so the array has a single slot; no id table is needed because
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[0];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, and its value must be a BaseVModel or the cast throws. Any other
        // id returns false.
        if (7 == variableId) {
            setViewModel((BaseVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit, registering an observer or requesting a
     * rebind.
     */
    public void setViewModel(@Nullable BaseVModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BaseVModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BaseVModel ViewModel, int fieldId) {
        // Field id 0 ORs 0x1 and returns true to ask for a rebind; any other field id returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ComListViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/com_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComListViewBinding(bindingComponent, view);
    }
}
