/*
 * Binds a layout holding one ListView under a LinearLayout root: the constructor finds both views
 * through mapBindings, and the static bind method checks the root's tag before building. No
 * variables or observable fields are registered, so executeBindings only clears the dirty flags
 * and never updates a view.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tk.education.R;

public class ActivityIndustrySelectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The list view is found by id and lands in slot 1 of the array mapBindings returns; slot
        // 0 is always the root.
        viewIdMap.put(R.id.listview, 1);
    }

    private final LinearLayout rootLayout;

    public ActivityIndustrySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 2 is the array size: the root plus the one id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.listView = (ListView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; there is no view work to apply afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityIndustrySelectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root whose tag equals this layout's marker string is accepted; any other tag,
        // including null, raises a RuntimeException.
        if (!"layout/activity_industry_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIndustrySelectBinding(component, view);
    }
    @NonNull
    public final ListView listView;
}
