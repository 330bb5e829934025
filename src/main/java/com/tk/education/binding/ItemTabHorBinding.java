/*
 * Binds a TabHorModel's title into one row of a horizontal list that also holds an image. Setting
 * the model registers it at slot 0 and marks bit 0x1, the model's change events mark the same bit,
 * and invalidateAll marks 0x2. executeBindings then reads getTitle() and sets it on titleText. The
 * image view is found by resource ID and left to callers.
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

public class ItemTabHorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap = new SparseIntArray();
    static {
        // Only the image is mapped by ID, to slot 2. The root (slot 0) and the title (slot 1) come
        // from binding tags.
        viewsMap.put(R.id.horizonImg, 2);
    }
    // views
    @NonNull
    public final ImageView horizonImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private TabHorModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.tk.education.model.TabHorModel model = mModel;

        // Either bit in 0x3 triggers reading the title. A null model leaves modelTitle null, and
        // that null is then set as the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public ItemTabHorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used for the model.
        super(bindingComponent, root, 1);
        // Three slots: root at 0, title at 1, image at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsMap);
        this.horizonImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tag-found views have their tags cleared after capture. The ID-found image keeps its tag.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets just 0x2, replacing any pending model bit. The pass
                // reads the model either way.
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
        // Accepts only variable ID 7, cast to TabHorModel. Other IDs return false and have no
        // effect.
        if (7 == variableId) {
            setModel((com.tk.education.model.TabHorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tk.education.model.TabHorModel Model) {
        // Swaps observation at slot 0 to the new model first, so only the current model's events
        // mark this binding dirty.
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
        // Slot 0 is the only observed slot.
        switch (localFieldId) {
            case 0 :
                return onModelChange((com.tk.education.model.TabHorModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(com.tk.education.model.TabHorModel Model, int fieldId) {
        switch (fieldId) {
            // Field ID 0 marks the model dirty. Other field IDs return false and cause no rebind.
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
    public static ItemTabHorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view's tag is this layout's tag string.
        if (!"layout/tab_find_horlistitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTabHorBinding(bindingComponent, view);
    }
}
