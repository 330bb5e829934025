/*
 * Binds a dialog layout: a TextView, a RadioGroup and two RadioButtons found by id under a
 * LinearLayout root, plus a UserInfoVModel variable. setVariable routes id 17 to setViewModel,
 * which only stores the model. executeBindings clears the flags without touching any view, so
 * callers read and set the exposed views themselves.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.UserInfoVModel;

public class DialogSexSelectBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4, and the root takes slot 0 through its tag, giving the five
        // slots the constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.changeSex, 2);
        sViewsWithIds.put(R.id.sexMan, 3);
        sViewsWithIds.put(R.id.sexWoman, 4);
    }
    @NonNull
    public final TextView cameraView;
    @NonNull
    public final RadioGroup sexRadioGroup;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton manRadioButton;
    @NonNull
    public final RadioButton womanRadioButton;
    /**
     * setViewModel stores this field, but nothing in this class reads it.
     */
    @Nullable
    private UserInfoVModel viewModel;

    /**
     * Bit 0x1 is set by onViewModelChanged and bit 0x2 by invalidateAll. The starting value of -1
     * reports pending work until the constructor runs.
     */
    private long dirtyFlags = -1;

    public DialogSexSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observer slot, which onFieldChange routes to onViewModelChanged as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cameraView = (TextView) bindings[1];
        this.sexRadioGroup = (RadioGroup) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the other four views were found by id.
        this.rootLayout.setTag(null);
        this.manRadioButton = (RadioButton) bindings[3];
        this.womanRadioButton = (RadioButton) bindings[4];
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
        // Only id 17 is accepted, and its value is cast to UserInfoVModel, so an object of another
        // type throws ClassCastException. Any other id returns false.
        if (17 == variableId) {
            setViewModel((UserInfoVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: it registers no observer, sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable UserInfoVModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((UserInfoVModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(UserInfoVModel ViewModel, int fieldId) {
        // Only field id 0 ORs in 0x1 and returns true, which asks the base class for a rebind; any
        // other field id returns false.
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
    public static DialogSexSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_sex_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSexSelectBinding(bindingComponent, view);
    }
}
