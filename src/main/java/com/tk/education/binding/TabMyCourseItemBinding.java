/*
 * Holds one purchased-course row's views as typed fields: a head image, the product name, an
 * introduction and three teacher names. The constructor maps them once and schedules a pass that
 * only clears the dirty bit, since no view reads the model. A model given through setVariable or
 * setModel is kept but neither observed nor applied, so its later changes start no rebind. Callers
 * write the views directly through the public fields.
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
import com.tk.education.model.OrderModel;

/**
 * Binding for one purchased-course row; MyHasClassAdapter fills the views.
 */
public class TabMyCourseItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView introduce;
    @NonNull
    public final TextView teacherFirst;
    @NonNull
    public final TextView teacherSecond;
    @NonNull
    public final TextView teacherThird;
    // variables
    @Nullable
    private OrderModel model;

    static {
        sIncludes = null;
        // Slots 1 to 6 hold the id views and slot 0 the root; this order matches the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headImage, 1);
        sViewsWithIds.put(R.id.productName, 2);
        sViewsWithIds.put(R.id.introduce, 3);
        sViewsWithIds.put(R.id.teacherFirst, 4);
        sViewsWithIds.put(R.id.teacherSecond, 5);
        sViewsWithIds.put(R.id.teacherThird, 6);
    }

    public TabMyCourseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed locals, so the base class never calls onFieldChange for this binding.
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six views. An id missing from the layout leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImage = (ImageView) bindings[1];
        this.productName = (TextView) bindings[2];
        this.introduce = (TextView) bindings[3];
        this.teacherFirst = (TextView) bindings[4];
        this.teacherSecond = (TextView) bindings[5];
        this.teacherThird = (TextView) bindings[6];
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
            // Stays non-zero from the constructor until the first pass. setModel sets no bit, so
            // it never makes this true.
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
            setModel((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the row's model only; the adapter fills the views.
     */
    public void setModel(@Nullable OrderModel model) {
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TabMyCourseItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged from tab_mycourse_item passes; a mismatched or null tag throws.
        if (!"layout/tab_mycourse_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabMyCourseItemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
