/*
 * Shows one AddrModel in an address list row: receiver name, phone, the joined address, and a
 * default button whose label and left icon follow the model's default flag. Setting the model,
 * toggling isSelectMode, or a whole-object change from the observed model each set their own dirty
 * bit and request a rebind. executeBindings then refreshes only the view groups whose bits, or the
 * full-refresh bit 0x4, are set. The default, edit and delete buttons are public, so their click
 * handling is set from outside this class.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.AddrModel;

/**
 * Binding for activity_useraddr_item: receiver, phone and full address of one AddrModel, and the
 * default / edit / delete bar, which shows only while isSelectMode is true.
 */
public class ActivityUserAddrItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView addrText;
    @NonNull
    private final LinearLayout editLayout;
    @NonNull
    public final TextView defaultButton;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final TextView deleteButton;
    @Nullable
    private AddrModel model;
    private boolean isSelectMode;
    /**
     * Dirty bits: 0x1 model, 0x2 isSelectMode, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the three buttons have ids (slots 5 to 7). Slots 1 to 4 are the tagged text views
        // and editLayout that mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_button, 5);
        sViewsWithIds.put(R.id.edit_button, 6);
        sViewsWithIds.put(R.id.delete_button, 7);
    }

    public ActivityUserAddrItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots: the root at 0, four tag-found views at 1 to 4, and three id views at 5 to
        // 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        // Each expression-bound view loses its binding tag once mapped, which is why slots 1 to 4
        // clear tags and the id-only buttons do not.
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.addrText = (TextView) bindings[3];
        this.addrText.setTag(null);
        this.editLayout = (LinearLayout) bindings[4];
        this.editLayout.setTag(null);
        this.defaultButton = (TextView) bindings[5];
        this.editButton = (TextView) bindings[6];
        this.deleteButton = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes both masks in executeBindings (0x5 and 0x6) match, so every view is
            // written.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the model and id 6 is isSelectMode. A null passed for id 6 throws
        // NullPointerException when the Boolean is unboxed for setIsSelectMode.
        if (7 == variableId) {
            setModel((AddrModel) variable);
        } else if (6 == variableId) {
            setIsSelectMode((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable AddrModel model) {
        // Observes the new model in slot 0, or stops observing for null, so its whole-object
        // changes arrive at onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setIsSelectMode(boolean isSelectMode) {
        // The flag is not observed; only this setter marks it dirty, with bit 0x2.
        this.isSelectMode = isSelectMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field 0) of the model in slot 0 sets bit 0x1; property-level
        // notices return false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddrModel model = this.model;
        String modelRecieverName = null;
        String modelRecieverPhone = null;
        String modelAddress = null;
        boolean modelDefault = false;
        // 0x5 covers the model bit and the full-refresh bit. With a null model the locals keep
        // null and false, so the texts clear and the button shows the non-default label and icon.
        if ((dirtyFlags & 0x5L) != 0 && model != null) {
            // read model.recieverName, model.recieverPhone
            modelRecieverName = model.getRecieverName();
            modelRecieverPhone = model.getRecieverPhone();
            // model.province + " " + model.city + " " + model.region + " " + model.addrDetail
            modelAddress = model.getProvince() + " " + model.getCity() + " " + model.getRegion() + " " + model.getAddrDetail();
            // model.isDefault == "Y"
            modelDefault = TextUtils.equals("Y", model.getIsDefault());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, modelRecieverName);
            TextViewBindingAdapter.setText(this.phoneText, modelRecieverPhone);
            TextViewBindingAdapter.setText(this.addrText, modelAddress);
            // The label and the left drawable both follow modelDefault, so they always change
            // together.
            TextViewBindingAdapter.setText(this.defaultButton, modelDefault ? "默认地址" : "设为默认");
            this.defaultButton.setCompoundDrawablesWithIntrinsicBounds(modelDefault ? R.mipmap.icon_selected : R.mipmap.icon_unselected, 0, 0, 0);
        }
        // 0x6 covers isSelectMode and full refresh. Calling setIsSelectMode(true) alone sets 0x2,
        // which shows editLayout and leaves the texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.editLayout.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static ActivityUserAddrItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's marker tag; a null tag
        // also fails.
        if (!"layout/activity_useraddr_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAddrItemBinding(bindingComponent, view);
    }
}
