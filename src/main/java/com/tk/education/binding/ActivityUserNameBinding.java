/*
 * Connects the activity_username layout to a UserEditNameVModel: it looks up the root, the
 * included title bar and the nickname EditText, then hands the view model down to the title
 * binding. setViewModel, or a whole-object change reported by the observed model, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock and pushes
 * the model into baseTitle before running the title's own pass. The EditText gets no bound value;
 * callers read and write it through the public field.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.viewModel.UserEditNameVModel;

/**
 * Binding for activity_username: the nickname input under the included title, whose right button
 * saves.
 */
public class ActivityUserNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final EditText nickNameEdit;
    @Nullable
    private UserEditNameVModel viewModel;
    /**
     * Dirty bits: 0x1 view model, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the root, 1 receives the base_title binding included inside the root,
        // and 2 is the EditText found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nickName_edit, 2);
    }

    public ActivityUserNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots; setViewModel registers slot 0.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes this binding the title's container, so rebind requests from the title are routed
        // here.
        setContainedBinding(this.baseTitle);
        this.nickNameEdit = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full rebind replaces any pending bits, and 0x2 alone passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the view model's id; other ids return false so the caller knows the layout has no
        // such variable.
        if (17 == variableId) {
            setViewModel((UserEditNameVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserEditNameVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; a whole-object change (field 0) rebinds.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserEditNameVModel viewModel = this.viewModel;
        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the title receives the model
        // even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }

    @NonNull
    public static ActivityUserNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, throws instead of being cast wrongly.
        if (!"layout/activity_username_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserNameBinding(bindingComponent, view);
    }
}
