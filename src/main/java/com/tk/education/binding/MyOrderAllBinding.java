/*
 * Exposes the views of an order list layout as fields: a recycler list, plus an empty-state panel
 * with an image and a text, inside a frame root. The static bind verifies the root's tag before
 * the constructor pulls each view out of the mapped array by slot. Pending work is tracked as bits
 * in mDirtyFlags under this object's lock: bit 1 comes from invalidateAll, bit 0 from a field-0
 * change on the model, and executeBindings clears both.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.MyOrderAllVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MyOrderAllBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor; slot 0, the root, has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xRecyclerView, 1);
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.emptyImg, 3);
        sViewsWithIds.put(R.id.emptyInfo, 4);
    }
    // views
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView emptyInfo;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final XRecyclerView recyclerView;
    // variables
    @Nullable
    private MyOrderAllVModel viewModel;
    /**
     * Starts as -1, every bit set, until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This lock pairs with the ones in invalidateAll and onChangeViewModel, so the swap to 0
        // cannot drop a bit set meanwhile.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public MyOrderAllBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // 5 = root + recyclerView, emptyLayout, emptyImg, emptyInfo.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyImg = (ImageView)bindings[3];
        this.emptyInfo = (TextView)bindings[4];
        this.emptyLayout = (LinearLayout)bindings[2];
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView)bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with bit 1 alone, then asks for a rebind.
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
        // Variable id 17 is the only one this layout accepts; for it the value is cast to
        // MyOrderAllVModel, for any other id false is returned.
        if (17 == variableId) {
            setViewModel((MyOrderAllVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyOrderAllVModel ViewModel) {
        // Stores the model without marking a dirty bit or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MyOrderAllVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MyOrderAllVModel ViewModel, int fieldId) {
        // A change with field id 0 marks bit 0 and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 1 << 0
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static MyOrderAllBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; null or any other tag throws before
        // construction.
        if (!"layout/myorder_all_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MyOrderAllBinding(bindingComponent, root);
    }
}
