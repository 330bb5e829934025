/*
 * Shows a TabHorModel's title in one grid item and exposes the item's image, root and text views.
 * The shared state is a dirty-flag mask: setHorModel and model change callbacks set bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the mask, and writes the title only
 * when either bit is set.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.TabHorModel;

public class ItemFunctionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView horizonImg;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    private long mDirtyFlags = -1;
    @Nullable
    private TabHorModel horModel;

    static {
        // Only horizonImg is found by id, into slot 2; slot 0 holds the root and slot 1 holds
        // titleText.
        sViewsWithIds.put(R.id.horizonImg, 2);
    }

    public ItemFunctionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field: the model registered under index 0 in setHorModel.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.horizonImg = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than 7 returns false and changes nothing.
        if (7 == variableId) {
            setHorModel((TabHorModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHorModel(@Nullable TabHorModel horModel) {
        // Moves the change listener from the previous model to this one.
        updateRegistration(0, horModel);
        this.horModel = horModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHorModel((TabHorModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHorModel(TabHorModel HorModel, int fieldId) {
        // Only field id 0, the whole model changing, marks the item dirty; single-property changes
        // are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String horModelTitle = null;
        synchronized (this) {
            // The mask is read and reset under the lock, so a change arriving mid-bind sets new
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TabHorModel horModel = this.horModel;
        // Example: after construction the mask is 2, and 2 & 3 is nonzero. With no model yet, the
        // title stays null and the text is cleared.
        if (!((dirtyFlags & 3) == 0 || horModel == null)) {
            horModelTitle = horModel.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, horModelTitle);
        }
    }

    @NonNull
    public static ItemFunctionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from this tagged layout are rejected with a RuntimeException.
        if ("layout/tab_tk_griditem_0".equals(view.getTag())) {
            return new ItemFunctionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
