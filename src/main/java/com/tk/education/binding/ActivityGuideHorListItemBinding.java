/*
 * Holds the views of one horizontal exam-guide cell for an adapter and performs no data binding of
 * its own. The constructor finds the root, the inner item layout and the type text, and
 * invalidateAll marks a full rebind. executeBindings only clears that mark, so binding changes
 * nothing on screen. setModel only stores the reference.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.ExamGuideHorModel;

/**
 * Binding for activity_guide_hor_list_item: one exam-guide category. The root frames the cell, so
 * its background shows as a border around itemLayout; ExamGuideHorAdapter writes the name, the
 * colours and the width itself, so the model is only kept.
 */
public class ActivityGuideHorListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps item_layout and type_text to slots 1 and 2, since those views are found by id rather
     * than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView typeText;
    @Nullable
    private ExamGuideHorModel model;
    /**
     * Only bit 0x2, full rebind, is ever set here, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.type_text, 2);
    }

    public ActivityGuideHorListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root by its tag at 0, and the two id-mapped views at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's lookup tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.typeText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit; it only makes hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        // Variable 7 is the model id, the same id the other bindings use.
        if (7 == variableId) {
            setModel((ExamGuideHorModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ExamGuideHorModel model) {
        // No registration, dirty bit or rebind follows, so the model has no effect on the views.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // setModel registers no observable, so every notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass: no view depends on the model.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGuideHorListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout, variant 0.
        if (!"layout/activity_guide_hor_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideHorListItemBinding(bindingComponent, view);
    }
}
