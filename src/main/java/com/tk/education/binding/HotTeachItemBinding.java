/*
 * Holds the views of one hot teaching-material row and keeps that row's model, but writes nothing
 * into the views. The constructor finds the root and five child views through the id table, stores
 * the binding on the root and marks it dirty. The rebind pass that follows only clears the dirty
 * word. setVariable sends variable 7 to setModel, which keeps the value without asking for a
 * rebind.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.HotTeachModel;

/**
 * Binding for one hot teaching-material row; TabHotTeachAdapter fills the views.
 */
public class HotTeachItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView suppNameText;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView teacherText;
    // variables
    @Nullable
    private HotTeachModel model;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names the slot that mapBindings fills; a view with R.id.priceText lands in slot
        // 4, which the constructor casts to priceText, so these indexes must match the casts
        // below.
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.suppNameText, 2);
        sViewsWithIds.put(R.id.introText, 3);
        sViewsWithIds.put(R.id.priceText, 4);
        sViewsWithIds.put(R.id.teacherText, 5);
    }

    public HotTeachItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the array length: slot 0 is the root and slots 1 to 5 are the mapped ids. An id
        // missing from the inflated layout leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, the one bind() checked, before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.suppNameText = (TextView) bindings[2];
        this.introText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[4];
        this.teacherText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the all bit; the row is filled by its adapter, so no view is updated here.
            mDirtyFlags = 0x1L;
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
        // 7: binding variable id of the row's model
        if (7 == variableId) {
            // A non-null value of another type throws ClassCastException here; null passes and
            // clears the stored model.
            setModel((HotTeachModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the row's model only; the adapter fills the views.
     */
    public void setModel(@Nullable HotTeachModel model) {
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock that invalidateAll also takes means
            // hasPendingBindings turns false only once this pass has taken the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HotTeachItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails here; a null tag, for example, gives a message
        // ending in "view:null".
        if (!"layout/tab_hotteach_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotTeachItemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
