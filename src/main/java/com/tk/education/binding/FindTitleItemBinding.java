/*
 * Shows a FindDTModel's info title in the first TextView of a title row. The second TextView is
 * found by resource ID and only exposed for callers. setModel registers the model and marks bit
 * 0x1, and invalidateAll marks 0x2. executeBindings reads getInfoTitle() when either bit is set
 * and writes it with TextViewBindingAdapter.setText, so a null model results in null text.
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

import com.tk.education.R;
import com.tk.education.model.FindDTModel;

public class FindTitleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap = new SparseIntArray();
    static {
        // Only the more-info text is found by ID, at slot 2. The title text at slot 1 and the root
        // at slot 0 are found by binding tag.
        viewsMap.put(R.id.more_info, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView infoTitleText;
    @NonNull
    public final TextView moreInfoText;
    // variables
    @Nullable
    private FindDTModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so bits set by a concurrent setModel during
        // this pass trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tk.education.model.FindDTModel model = mModel;
        java.lang.String modelInfoTitle = null;

        // Mask 0x3 runs this on a model change (0x1) or a full invalidation (0x2). For example,
        // flags are 0x2 after construction, so the title is set to null before any model arrives.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.infoTitle
                    modelInfoTitle = model.getInfoTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.infoTitleText, modelInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public FindTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, used for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // moreInfoText keeps its tag because it was found by ID. The tag-found views have theirs
        // cleared.
        this.moreInfoText = (TextView) bindings[2];
        this.infoTitleText = (TextView) bindings[1];
        this.infoTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which still falls inside the 0x3 mask checked
                // by executeBindings.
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
        // Variable ID 7 is the only one taken. Other IDs return false.
        if (7 == variableId) {
            setModel((com.tk.education.model.FindDTModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tk.education.model.FindDTModel Model) {
        // Moves observation at slot 0 to the new model, or to none for null, before storing it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners that variable 7 changed, then schedules a rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((com.tk.education.model.FindDTModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(com.tk.education.model.FindDTModel Model, int fieldId) {
        switch (fieldId) {
            // Only field ID 0 marks the model dirty. Other field IDs are ignored and return false.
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
    public static FindTitleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops the wrong layout from being bound. A mismatch throws a
        // RuntimeException naming the tag that was found.
        if (!"layout/tab_find_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindTitleItemBinding(bindingComponent, view);
    }
}
