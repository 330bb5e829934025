/*
 * Holds the views of the exam-switching screen, an included title bar and a grid, and pushes the
 * ExamNewSelectVModel into the title binding. Setters and the observer callback only raise bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits in one
 * locked step, applies only what they name, then runs the title's own pending bindings. The
 * constructor fills every view field through mapBindings before anything reads them, and bind() is
 * the checked way in from an inflated root.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.viewModel.ExamNewSelectVModel;

/**
 * Binding for activity_examnewselect: the included title bar and the grid of exams to switch to.
 * Dirty bits: 1 = viewModel, 2 = full rebind.
 */
public class ActivityExamNewSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final GridView listView;
    @Nullable
    private ExamNewSelectVModel viewModel;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the root, 1 the base_title include placed inside the root, and 2 the
        // grid, found by its id rather than by a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
    }

    public ActivityExamNewSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local, the view model, under id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        this.listView = (GridView) bindings[2];
        setRootTag(root);
        // Leaves only the full-rebind bit 2 set, so the first pass applies the current view model
        // to the title, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The title keeps its own dirty bits; without this it would have nothing to apply on its
        // first pass.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17: binding variable id of the view model
        if (17 == variableId) {
            setViewModel((ExamNewSelectVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ExamNewSelectVModel viewModel) {
        // Moves the slot 0 observer from the previous model to this one, so notifications from the
        // old model stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole model changed; other field ids are ignored because nothing
        // here reads single properties.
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
        // Copying and clearing under the lock means a bit set by another thread during this pass
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamNewSelectVModel viewModel = this.viewModel;
        // 3 = viewModel bit 1 + full bit 2: the title shows the view model's title
        if ((dirtyFlags & 3L) != 0) {
            this.titleLayout.setViewModel(viewModel);
        }
        // Sits outside the flag test so the title still applies its own pending changes when only
        // the title is dirty.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityExamNewSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws here instead
        // of failing later at a cast in the constructor.
        if (!"layout/activity_examnewselect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamNewSelectBinding(bindingComponent, view);
    }
}
