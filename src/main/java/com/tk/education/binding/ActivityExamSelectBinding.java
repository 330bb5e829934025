/*
 * Holds the views of the industry-selection screen, a back image and a grid, and keeps two bound
 * variables, an ExamSelectVModel and an ExamSelectAdapter. Each setter records its own dirty bit
 * and asks for a rebind. executeBindings snapshots and clears the bits under the lock, then sets
 * the grid's adapter when the adapter bit or the full-rebind bit is set. There are no included
 * layouts, so all pending work lives in mDirtyFlags alone.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.adapter.ExamSelectAdapter;
import com.tk.education.viewModel.ExamSelectVModel;

/**
 * Binding for activity_exam_select: the back button and the industry grid, whose adapter is the
 * bound variable 1. Dirty bits: 1 = viewModel, 2 = adapter, 4 = full rebind.
 */
public class ActivityExamSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final GridView listView;
    @NonNull
    public final ImageView actionButton;
    @Nullable
    private ExamSelectVModel viewModel;
    @Nullable
    private ExamSelectAdapter adapter;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back image is found by its id and placed in slot 2; the grid gets slot 1 through its
        // binding tag, and the root takes slot 0.
        sViewsWithIds.put(R.id.back, 2);
    }

    public ActivityExamSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (GridView) bindings[1];
        this.listView.setTag(null);
        this.actionButton = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set here, and executeBindings tests it together with the adapter bit,
            // so a full refresh applies the adapter again, even a null one.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: view model, 1: adapter
        if (17 == variableId) {
            setViewModel((ExamSelectVModel) variable);
        } else if (1 == variableId) {
            // Variable id 1 takes the adapter; a value of any other type throws ClassCastException
            // at this cast.
            setAdapter((ExamSelectAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ExamSelectVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ExamSelectAdapter adapter) {
        // The adapter is not registered for observation, so the grid only changes when this setter
        // runs again or a full refresh happens.
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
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
        ExamSelectAdapter adapter = this.adapter;
        // 6 = adapter bit 2 + full bit 4
        if ((dirtyFlags & 6L) != 0) {
            // Example: after setViewModel alone dirtyFlags is 1, and 1 & 6 is 0, so the grid keeps
            // its current adapter; after setAdapter it is 2, and 2 & 6 is 2, so the new adapter is
            // set.
            this.listView.setAdapter(adapter);
        }
    }

    @NonNull
    public static ActivityExamSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, a root with no tag included, by
        // throwing RuntimeException.
        if (!"layout/activity_exam_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamSelectBinding(bindingComponent, view);
    }
}
