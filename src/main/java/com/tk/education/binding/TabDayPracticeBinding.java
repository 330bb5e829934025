/*
 * Binds the daily-practice tab layout, "layout/tab_daypractice_layout_0": a LinearLayout root with
 * a RecyclerView and an empty-state block of image and text. The constructor fills five slots from
 * the static id table and exposes the list and empty-state views as fields. A TabDayPracticeVModel
 * may be stored with setViewModel, and change notices for slot 0 raise a dirty bit.
 * executeBindings only clears the flags, so the binding itself writes no view.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.viewModel.TabDayPracticeVModel;

public class TabDayPracticeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by id: the list, then the empty container, image and text. Slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tk.education.R.id.recycleview, 1);
        sViewsWithIds.put(com.tk.education.R.id.emptyLayout, 2);
        sViewsWithIds.put(com.tk.education.R.id.emptyImg, 3);
        sViewsWithIds.put(com.tk.education.R.id.emptyInfo, 4);
    }
    // views
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView emptyInfo;
    @NonNull
    public final LinearLayout emptyLayout;
    /**
     * Private; the root is reachable through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycleview;
    // variables
    @Nullable
    private TabDayPracticeVModel viewModel;
    private long mDirtyFlags = -1L;

    public TabDayPracticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyImg = (ImageView) bindings[3];
        this.emptyInfo = (TextView) bindings[4];
        this.emptyLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleview = (RecyclerView) bindings[1];
        setRootTag(root);
        // Raises the 0x2 refresh bit so hasPendingBindings reports work until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 17 is handled, cast to TabDayPracticeVModel; any other id returns false.
        if (17 == variableId) {
            setViewModel((TabDayPracticeVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TabDayPracticeVModel viewModel) {
        // Stores the model with no listener registration, dirty bit or rebind, so this setter
        // alone never leads to onFieldChange.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TabDayPracticeVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TabDayPracticeVModel viewModel, int fieldId) {
        // Only a field id of 0 sets 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are cleared under the lock, and no bit is checked afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TabDayPracticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Refuses a root whose tag differs from this layout's string, throwing RuntimeException.
        if (!"layout/tab_daypractice_layout_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new TabDayPracticeBinding(bindingComponent, view);
    }
}
