/*
 * Binds the change-password screen to a ChangePwdVModel. The constructor looks up nine views, one
 * of them an included title binding, and executeBindings later wires the complete button and three
 * checkboxes to view-model methods through small cached listener objects. Setting the view model,
 * or the view model reporting a change, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then does the work they call for.
 * The included title binding receives the same view model and runs after this binding's own work,
 * while the three password EditTexts are only exposed as fields.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.ChangePwdVModel;

public class ActivityChangePwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsMap;
    static {
        // Nine slots in total. Slot 5 is filled by the included base_title layout, which sits
        // under the root at slot 0.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {5},
            new int[] { com.tk.education.R.layout.base_title});
        // Views located by resource ID rather than by binding tag go in slots 6 to 8, the three
        // password fields.
        viewsMap = new SparseIntArray();
        viewsMap.put(R.id.oldPwd, 6);
        viewsMap.put(R.id.newPwd, 7);
        viewsMap.put(R.id.surePwd, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final BaseTitleBinding baseTitle;
    @NonNull
    public final EditText etNewPwd;
    @NonNull
    public final EditText etOldPwd;
    @NonNull
    public final EditText etSurePwd;
    @NonNull
    private final TextView completeButton;
    @NonNull
    private final CheckBox newPwdToggle;
    @NonNull
    private final CheckBox oldPwdToggle;
    @NonNull
    private final CheckBox surePwdToggle;
    // variables
    @Nullable
    private ChangePwdVModel mViewModel;
    // cached listeners, reused between bindings
    private CompleteClickListener mCompleteListener;
    private NewPwdToggleListener mNewPwdToggleListener;
    private SurePwdToggleListener mSurePwdToggleListener;
    private OldPwdToggleListener mOldPwdToggleListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. Any change marked while bindings run sets
        // fresh bits and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePwdVModel viewModel = mViewModel;
        CompleteClickListener completeListener = null;
        NewPwdToggleListener newPwdListener = null;
        SurePwdToggleListener surePwdListener = null;
        OldPwdToggleListener oldPwdListener = null;

        // Mask 0x3 covers both flags: 0x1 for a view-model change and 0x2 from invalidateAll. For
        // example, the first pass after construction (flags 0x2) still enters this block before
        // any view model is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all four locals stay null, so the block below detaches
                // every listener from its widget.
                if (viewModel != null) {
                    // read viewModel::complete
                    if (mCompleteListener == null) {
                        mCompleteListener = new CompleteClickListener();
                    }
                    // setViewModel returns the listener itself for a non-null model, so the local
                    // holds the cached instance now pointing at this view model.
                    completeListener = mCompleteListener.setViewModel(viewModel);
                    // read viewModel::passNewWdWatch
                    if (mNewPwdToggleListener == null) {
                        mNewPwdToggleListener = new NewPwdToggleListener();
                    }
                    newPwdListener = mNewPwdToggleListener.setViewModel(viewModel);
                    // read viewModel::passSureWdWatch
                    if (mSurePwdToggleListener == null) {
                        mSurePwdToggleListener = new SurePwdToggleListener();
                    }
                    surePwdListener = mSurePwdToggleListener.setViewModel(viewModel);
                    // read viewModel::passOldWdWatch
                    if (mOldPwdToggleListener == null) {
                        mOldPwdToggleListener = new OldPwdToggleListener();
                    }
                    oldPwdListener = mOldPwdToggleListener.setViewModel(viewModel);
                }
        }
        // All wiring happens here. The title binding gets the same view model, each checkbox gets
        // its listener with no inverse listener so checked state is not pushed back, and the
        // button gets its click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.baseTitle.setViewModel(viewModel);
            CompoundButtonBindingAdapter.setListeners(this.oldPwdToggle, oldPwdListener, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.newPwdToggle, newPwdListener, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.surePwdToggle, surePwdListener, (InverseBindingListener) null);
            this.completeButton.setOnClickListener(completeListener);
        }
        // Runs the included title binding's pending work after this binding's own, whatever the
        // flags were.
        executeBindingsOn(baseTitle);
    }
    /**
     * Forwards clicks to complete on the view model it was last pointed at. setViewModel returns
     * null for a null model, so callers attach nothing in that case.
     */
    public static class CompleteClickListener implements android.view.View.OnClickListener{
        private ChangePwdVModel value;
        public CompleteClickListener setViewModel(ChangePwdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.complete(arg0); 
        }
    }
    /**
     * Same pattern for checkbox toggles: the button and its new checked state go to passNewWdWatch
     * on the view model.
     */
    public static class NewPwdToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private ChangePwdVModel value;
        public NewPwdToggleListener setViewModel(ChangePwdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.passNewWdWatch(arg0, arg1); 
        }
    }
    /**
     * Forwards toggles of the confirm checkbox to passSureWdWatch.
     */
    public static class SurePwdToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private ChangePwdVModel value;
        public SurePwdToggleListener setViewModel(ChangePwdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.passSureWdWatch(arg0, arg1); 
        }
    }
    /**
     * Forwards toggles of the old-password checkbox to passOldWdWatch.
     */
    public static class OldPwdToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private ChangePwdVModel value;
        public OldPwdToggleListener setViewModel(ChangePwdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.passOldWdWatch(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public ActivityChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable slot, used by updateRegistration(0, ...) for the view model.
        super(bindingComponent, root, 1);
        // mapBindings fills the nine slots: tag-found views at 0 to 4, the included title binding
        // at 5, and ID-found views at 6 to 8 as listed in viewsMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsMap);
        this.etNewPwd = (EditText) bindings[7];
        this.etOldPwd = (EditText) bindings[6];
        this.etSurePwd = (EditText) bindings[8];
        this.completeButton = (TextView) bindings[4];
        // Views found by binding tag have that tag cleared once captured. The ID-found EditTexts
        // keep their tags.
        this.completeButton.setTag(null);
        this.newPwdToggle = (CheckBox) bindings[2];
        this.newPwdToggle.setTag(null);
        this.oldPwdToggle = (CheckBox) bindings[1];
        this.oldPwdToggle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.surePwdToggle = (CheckBox) bindings[3];
        this.surePwdToggle.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[5];
        // Registers this binding as the container of the included title binding.
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        // Leaves flag 0x2 set so the first executeBindings pass runs even if no view model is ever
        // set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR. A full invalidation replaces any pending bits with
                // the 0x2 marker, which the 0x3 mask still treats as dirty.
                mDirtyFlags = 0x2L;
        }
        // Cascades to the included title binding so both are redrawn.
        baseTitle.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or the included title binding has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 17 is the only one accepted. Any other ID returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((ChangePwdVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChangePwdVModel ViewModel) {
        // Moves observation at local slot 0 to the new view model, replacing any previous
        // registration, so its change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that variable 17 changed, then schedules a rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the view model, is observed. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ChangePwdVModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ChangePwdVModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field ID 0 marks the view model dirty and returns true. Any other field ID
            // returns false and sets no bit.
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
    public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from any other layout fails here
        // with a RuntimeException naming the tag it had.
        if (!"layout/activity_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePwdBinding(bindingComponent, view);
    }
}
