/*
 * Holds the seven content views of a tab_hotclass_item row plus the row's TabStudyModel. The
 * constructor maps the cover, title, intro, price and three teacher texts by id and requests a
 * pass. setVariable with id 7 passes the model to setModel, which only stores it. It sets no dirty
 * bit and requests no pass, and executeBindings never reads the model, so changing the model
 * alters no view on its own.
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
import com.tk.education.model.TabStudyModel;

/**
 * Binding for one hot-course row; TabHotClassAdapter fills the views.
 */
public class HotClassItemBinding extends ViewDataBinding {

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
    public final TextView titleText;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView teacher1Text;
    @NonNull
    public final TextView teacher2Text;
    @NonNull
    public final TextView teacher3Text;
    // variables
    @Nullable
    private TabStudyModel model;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.introText, 3);
        sViewsWithIds.put(R.id.priceText, 4);
        sViewsWithIds.put(R.id.teacher1Text, 5);
        sViewsWithIds.put(R.id.teacher2Text, 6);
        sViewsWithIds.put(R.id.teacher3Text, 7);
    }

    public HotClassItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, found by binding tag, and 1 to 7 are the views in the order
        // of the ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared, because it is the only view found by tag.
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.introText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[4];
        this.teacher1Text = (TextView) bindings[5];
        this.teacher2Text = (TextView) bindings[6];
        this.teacher3Text = (TextView) bindings[7];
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
        // Starts true and is turned false for any id other than 7, so the return value tells
        // whether the variable was taken.
        boolean variableSet = true;
        // 7: binding variable id of the row's model
        if (7 == variableId) {
            // A non-null object that is not a TabStudyModel makes this cast throw
            // ClassCastException.
            setModel((TabStudyModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the row's model only; the adapter fills the views.
     */
    public void setModel(@Nullable TabStudyModel model) {
        // Null is accepted and simply replaces any earlier model.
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
            // Clearing the flag is the only effect; no view is touched, whatever bits were set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HotClassItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/tab_hotclass_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotClassItemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
