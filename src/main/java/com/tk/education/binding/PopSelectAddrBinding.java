/*
 * Holds the views of an address-selection popup: three wheel views for province, city and
 * district, cancel and save texts and an inner layout under a linear root, with a
 * UserAddrAddVModel variable. bind validates the root's tag, the constructor copies seven mapped
 * slots into fields, and a lock-guarded dirty-bit long marks pending rebinds that executeBindings
 * takes and clears.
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
import com.tk.education.viewModel.UserAddrAddVModel;

import library.tools.viewWidget.selectAddr.WheelView;

public class PopSelectAddrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold these ids in order and the root takes slot 0, so mapBindings is asked for
     * 7.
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
    private UserAddrAddVModel viewModel;
    /**
     * -1 means every bit set; invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 inside the lock keeps a concurrent invalidateAll or model change
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public PopSelectAddrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelText = (TextView)bindings[1];
        this.cityWheel = (WheelView)bindings[5];
        this.districtWheel = (WheelView)bindings[6];
        this.provinceWheel = (WheelView)bindings[4];
        this.rootLayout = (LinearLayout)bindings[0];
        // The root's tag is cleared after mapping; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.popAddrLayout = (LinearLayout)bindings[3];
        this.saveText = (TextView)bindings[2];
        setRootTag(root);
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
        // Any id but 17 returns false; a value of the wrong type under 17 fails the cast.
        if (17 == variableId) {
            setViewModel((UserAddrAddVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserAddrAddVModel ViewModel) {
        // Stores the model only; the dirty bits are untouched.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UserAddrAddVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(UserAddrAddVModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0 and returns true; other field ids return false.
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
    public static PopSelectAddrBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, makes bind throw.
        if (!"layout/pop_selectaddr_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PopSelectAddrBinding(bindingComponent, root);
    }
}
