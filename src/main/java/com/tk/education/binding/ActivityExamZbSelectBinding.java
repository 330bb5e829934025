/*
 * Holds the screen that lists the exams of one industry, made of an included title bar and an
 * included list that share one ExamZbSelectVModel. setViewModel and onFieldChange raise dirty
 * bits, and requestRebind schedules a pass. executeBindings clears the bits, passes the model to
 * both includes when needed, and lets each include apply its own changes.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.viewModel.ExamZbSelectVModel;

/**
 * Binding for activity_examzbselect: the title bar and the exam list of one industry, both
 * included layouts. Dirty bits: 1 = viewModel, 2 = full rebind.
 */
public class ActivityExamZbSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @Nullable
    public final ComListViewBinding listLayout;
    @Nullable
    private ExamZbSelectVModel viewModel;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Three slots: root 0, title include 1, list include 2; the empty id map means no other
        // view is looked up.
        sIncludes.setIncludes(0, new String[]{"base_title", "com_listview"}, new int[]{1, 2}, new int[]{R.layout.base_title, R.layout.com_listview});
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityExamZbSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local, the view model, under id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        this.listLayout = (ComListViewBinding) bindings[2];
        setRootTag(root);
        // Begins with a full-rebind request (bit 2), so the includes receive the model on the
        // first pass even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The includes must be reset here because executeBindingsOn only applies what they have
        // marked dirty themselves.
        this.titleLayout.invalidateAll();
        this.listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits, so the list is only asked when the title reports nothing pending.
        return this.titleLayout.hasPendingBindings() || this.listLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17: binding variable id of the view model
        if (17 == variableId) {
            setViewModel((ExamZbSelectVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ExamZbSelectVModel viewModel) {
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
        // Example: a notification with field 0 sets bit 1, so the next pass sees 1 & 3 = 1 and
        // hands the model to both includes again.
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
            // Taking and zeroing the flags in one locked block means a setter that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamZbSelectVModel viewModel = this.viewModel;
        // 3 = viewModel bit 1 + full bit 2: the title shows the view model's title
        if ((dirtyFlags & 3L) != 0) {
            this.titleLayout.setViewModel(viewModel);
            this.listLayout.setViewModel(viewModel);
        }
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.listLayout);
    }

    @NonNull
    public static ActivityExamZbSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag, so a root from
        // another layout is never bound.
        if (!"layout/activity_examzbselect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamZbSelectBinding(bindingComponent, view);
    }
}
