/*
 * Exposes a single TextView inside a LinearLayout for a find-tab header item, found by resource
 * ID, and binds no data to it. A TabFindModel can be passed in through setVariable or setModel,
 * but it is only stored. executeBindings just clears the dirty flags.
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
import com.tk.education.model.TabFindModel;

public class TabFindHeaderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap = new SparseIntArray();
    static {
        // The text view sits in slot 1, found by resource ID. The root at slot 0 is found by
        // binding tag.
        viewsMap.put(R.id.test, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView testText;
    // variables
    @Nullable
    private TabFindModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. Nothing else happens in the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public TabFindHeaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        // Two slots. Only the root's binding tag is cleared; the text view keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.testText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, so hasPendingBindings reports work until the next pass clears it.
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
        // Only variable ID 7 is accepted. Any other ID returns false.
        if (7 == variableId) {
            setModel((com.tk.education.model.TabFindModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tk.education.model.TabFindModel Model) {
        // Keeps the reference only, with no registration, flag change or rebind request.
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
            // Field ID 0 sets bit 0x1 and returns true. Any other field ID returns false.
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
    public static TabFindHeaderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag string causes a RuntimeException naming the tag it has.
        if (!"layout/tab_find_header_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabFindHeaderItemBinding(bindingComponent, view);
    }
}
