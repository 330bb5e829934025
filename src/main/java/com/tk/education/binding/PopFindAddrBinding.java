/*
 * Binds an address-picker popup: province, city and district wheel views, cancel and save texts
 * and an inner layout under a linear root, with a TabFindVModel as its one variable. bind checks
 * the root tag, then the constructor fills the fields from seven mapped slots. Dirty bits in
 * mDirtyFlags, guarded by this object's lock, mark pending rebinds, and executeBindings takes and
 * clears them.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.TabFindVModel;

import library.tools.viewWidget.selectAddr.WheelView;

public class PopFindAddrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6 and the root takes slot 0, giving the count of 7 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancletv, 1);
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.popAddrLayout, 3);
        sViewsWithIds.put(R.id.id_province, 4);
        sViewsWithIds.put(R.id.id_city, 5);
        sViewsWithIds.put(R.id.id_district, 6);
    }
    // views
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final WheelView cityWheel;
    @NonNull
    public final WheelView districtWheel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout popAddrLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final WheelView provinceWheel;
    // variables
    @Nullable
    private TabFindVModel viewModel;
    /**
     * -1 sets every bit until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public PopFindAddrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one onFieldChange handles.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Casts follow the slot numbers in sViewsWithIds, e.g. slot 4 is id_province and so
        // becomes the province wheel.
        this.cancelText = (TextView)bindings[1];
        this.cityWheel = (WheelView)bindings[5];
        this.districtWheel = (WheelView)bindings[6];
        this.provinceWheel = (WheelView)bindings[4];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.popAddrLayout = (LinearLayout)bindings[3];
        this.saveText = (TextView)bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces whatever was pending; hasPendingBindings then reports true until
                // executeBindings zeroes it.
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
        // Id 17 stores the model and reports true; any other id leaves this binding unchanged and
        // reports false.
        if (17 == variableId) {
            setViewModel((TabFindVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TabFindVModel ViewModel) {
        // Keeps the reference only; no dirty bit or rebind follows.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is routed; other slots return false, so no rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TabFindVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TabFindVModel ViewModel, int fieldId) {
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
    public static PopFindAddrBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/pop_find_addr_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PopFindAddrBinding(bindingComponent, root);
    }
}
