/*
 * Shows the bottom text of a TabFindModel in a single TextView inside a LinearLayout row. setModel
 * registers the model for change events and marks flag 0x1, and invalidateAll marks 0x2.
 * executeBindings acts on either bit: it reads getBottom() and pushes the value to bottomText, or
 * null text when no model is set.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.model.TabFindModel;

public class FindBottomItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap = null;
    // views
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    public final TextView bottomText;
    // variables
    @Nullable
    private TabFindModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBottom = null;
        com.tk.education.model.TabFindModel model = mModel;

        // Either dirty bit (0x1 for the model, 0x2 for a full invalidation) triggers a read. With
        // a null model, modelBottom stays null and the TextView is given null text below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.bottom
                    modelBottom = model.getBottom();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.bottomText, modelBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public FindBottomItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used for the model.
        super(bindingComponent, root, 1);
        // Two slots: the root layout at 0 and the text view at 1. Both are found by binding tag,
        // which is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsMap);
        this.bottomText = (TextView) bindings[1];
        this.bottomText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[0];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, so the next pass rebinds the text even if no
                // model was set.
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
        // Only variable ID 7 is accepted, as a TabFindModel. The cast throws if another type is
        // passed under that ID.
        if (7 == variableId) {
            setModel((com.tk.education.model.TabFindModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tk.education.model.TabFindModel Model) {
        // Re-registers observation at slot 0 before storing. Events from the old model stop and
        // the new model's events start.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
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
            // Only field ID 0 from the model marks it dirty. A change to any other field returns
            // false and leaves the text as it is.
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
    public static FindBottomItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string.
        if (!"layout/tab_find_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindBottomItemBinding(bindingComponent, view);
    }
}
