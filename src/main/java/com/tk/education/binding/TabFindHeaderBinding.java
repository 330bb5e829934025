/*
 * Holds typed references to the find tab's header views: a pager container, an auto-scrolling view
 * pager and a grid view. It accepts a TabFindModel but binds nothing from it, since
 * executeBindings only clears the dirty flags and setModel only stores the reference. Callers fill
 * the pager and grid through the public fields.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.model.TabFindModel;

import library.tools.viewWidget.autoViewPager.AutoScrollViewPager;

public class TabFindHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap = new SparseIntArray();
    static {
        // All three child views are found by resource ID, so they keep their tags. Only the root
        // at slot 0 is found by binding tag.
        viewsMap.put(R.id.pager_layout, 1);
        viewsMap.put(R.id.viewPager, 2);
        viewsMap.put(R.id.horizonList, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout pagerLayout;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final AutoScrollViewPager viewPager;
    // variables
    @Nullable
    private TabFindModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is the whole pass. No view is written, and hasPendingBindings
            // turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public TabFindHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        // Four slots: root at 0, pager layout at 1, view pager at 2, grid view at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsMap);
        this.gridView = (GridView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pagerLayout = (RelativeLayout) bindings[1];
        this.viewPager = (AutoScrollViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and requests a rebind. The pass only clears it.
                mDirtyFlags = 0x2L;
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
        // Variable ID 7 is the only one accepted. The value must be a TabFindModel or the cast
        // throws.
        if (7 == variableId) {
            setModel((com.tk.education.model.TabFindModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tk.education.model.TabFindModel Model) {
        // Stores the model without marking flags or requesting a rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((com.tk.education.model.TabFindModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(com.tk.education.model.TabFindModel Model, int fieldId) {
        switch (fieldId) {
            // Field ID 0 sets bit 0x1 and returns true. Other field IDs return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @NonNull
    public static TabFindHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's tag string.
        if (!"layout/tab_find_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabFindHeaderBinding(bindingComponent, view);
    }
}
