/*
 * Connects a set-password screen's two password fields and their show-password checkboxes to a
 * LoginSetPassWdVModel and a SetPassWdModel. Variable setters and model change reports OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits and
 * updates only the views whose masks they hit. Text typed into either field is written back to the
 * model through an inverse listener. Checkbox changes and title clicks are forwarded to the view
 * model through cached listener stubs.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.SetPassWdModel;
import com.tk.education.viewModel.LoginSetPassWdVModel;

public class ActivityLoginSetPassWdLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    /**
     * Bit map of pending work: 0x1 view model replaced, 0x2 model replaced or wholly changed, 0x4
     * passWd, 0x8 rePassWd, 0x10 full invalidation. It starts with every bit set, so the binding
     * counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // These two views are found by id and land in slots 6 and 7; slots 1 to 5 hold the views
        // whose lookup tags the constructor clears.
        viewIdMap.put(R.id.logo, 6);
        viewIdMap.put(R.id.logoInfo, 7);
    }

    private final LinearLayout rootLayout;

    public ActivityLoginSetPassWdLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observable slot 0 for the view model and slot 1 for the model, matching
        // updateRegistration and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // mapBindings returns 8 entries with the root LinearLayout in slot 0; each cast below
        // depends on the view sitting at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdMap);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.logoImage = (ImageView) bindings[6];
        this.logoInfoText = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passWdCheck = (CheckBox) bindings[2];
        this.passWdCheck.setTag(null);
        this.rePassWdCheck = (CheckBox) bindings[4];
        this.rePassWdCheck.setTag(null);
        this.passWdInput = (EditText) bindings[1];
        this.passWdInput.setTag(null);
        this.rePassWdInput = (EditText) bindings[3];
        this.rePassWdInput.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only 0x10 remains. Every mask in
                // executeBindings includes 0x10, so the next pass redoes everything, including
                // attaching the text watchers.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false with nothing stored; a value of the wrong type for a handled
        // id throws at its cast.
        boolean variableSet = true;
        // 17: view model variable, 7: model variable
        if (17 == variableId) {
            setViewModel((com.tk.education.viewModel.LoginSetPassWdVModel) variable);
        }
        else if (7 == variableId) {
            setModel((com.tk.education.model.SetPassWdModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.tk.education.viewModel.LoginSetPassWdVModel ViewModel) {
        // Points observable slot 0 at the new view model; the 0x1 bit then makes the next pass
        // re-point the three listener stubs.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setModel(@Nullable com.tk.education.model.SetPassWdModel Model) {
        // Points observable slot 1 at the new model; the 0x2 bit is in both the 0x16 and 0x1a
        // masks, so both fields are refilled.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, and returning false for an unknown slot means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.tk.education.viewModel.LoginSetPassWdVModel) object, fieldId);
            case 1 :
                return onModelChanged((com.tk.education.model.SetPassWdModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks 0x1; single view-model property reports are
     * ignored.
     */
    private boolean onViewModelChanged(com.tk.education.viewModel.LoginSetPassWdVModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each model property gets its own bit. For example, a rePassWd report (field 12) sets 0x8,
     * which only the 0x1a mask matches, so only rePassWdInput's text is reset. Unlisted ids return
     * false.
     */
    private boolean onModelChanged(com.tk.education.model.SetPassWdModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // passWd changed
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // rePassWd changed
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during the pass set
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRePassWd = null;
        java.lang.String modelPassWd = null;
        com.tk.education.viewModel.LoginSetPassWdVModel viewModel = this.viewModel;
        com.tk.education.model.SetPassWdModel model = this.model;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener1 = null;
        com.tk.education.binding.ActivityLoginSetPassWdLayoutBinding.SubmitListener viewModelSubmitRegistAndroidViewViewOnClickListener = null;

        // Mask 0x1a covers a replaced model, a rePassWd change or a full invalidation. A null
        // model leaves the value null, which empties the field.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.rePassWd
                    modelRePassWd = model.getRePassWd();
                }
        }
        // Mask 0x16 covers a replaced model, a passWd change or a full invalidation.
        if ((dirtyFlags & 0x16L) != 0) {
                if (model != null) {
                    // read model.passWd
                    modelPassWd = model.getPassWd();
                }
        }
        // Mask 0x11 covers a replaced view model or a full invalidation. With a null view model
        // the three locals stay null, and the handlers are detached below.
        if ((dirtyFlags & 0x11L) != 0) {
                // Each stub is built once, cached in its field and re-pointed at the current view
                // model on later passes.
                if (viewModel != null) {
                    // read viewModel::passWdWatch
                    viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = new com.tk.education.binding.ActivityLoginSetPassWdLayoutBinding.PassWdCheckedListener()) : mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener).setViewModel(viewModel));
                    // read viewModel::passWdWatch1
                    viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener1 = (((mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener1 == null) ? (mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener1 = new com.tk.education.binding.ActivityLoginSetPassWdLayoutBinding.PassWd1CheckedListener()) : mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener1).setViewModel(viewModel));
                    // read viewModel::submitRegist
                    viewModelSubmitRegistAndroidViewViewOnClickListener = (((mViewModelSubmitRegistAndroidViewViewOnClickListener == null) ? (mViewModelSubmitRegistAndroidViewViewOnClickListener = new com.tk.education.binding.ActivityLoginSetPassWdLayoutBinding.SubmitListener()) : mViewModelSubmitRegistAndroidViewViewOnClickListener).setViewModel(viewModel));
                }
        }
        // passWdCheck receives the stub that forwards to passWdWatch1, and rePassWdCheck receives
        // the one that forwards to passWdWatch. Titletext clicks go to submitRegist. A null
        // InverseBindingListener means checked state is not written back.
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleText.setOnClickListener(viewModelSubmitRegistAndroidViewViewOnClickListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.passWdCheck, ((android.widget.CompoundButton.OnCheckedChangeListener)(viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener1)), ((android.databinding.InverseBindingListener)(null)));
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rePassWdCheck, ((android.widget.CompoundButton.OnCheckedChangeListener)(viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener)), ((android.databinding.InverseBindingListener)(null)));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passWdInput, modelPassWd);
        }
        // Only full invalidation (0x10) attaches the two watchers, so they are installed once on
        // the first pass rather than on each model change.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passWdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passWdInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rePassWdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rePassWdInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rePassWdInput, modelRePassWd);
        }
    }
    // Listener Stub Implementations
    public static class PassWd1CheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.tk.education.viewModel.LoginSetPassWdVModel value;
        /**
         * Returns null for a null view model so the view ends up with no listener; otherwise it
         * returns this stub, now bound to the new view model.
         */
        public PassWd1CheckedListener setViewModel(com.tk.education.viewModel.LoginSetPassWdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // value is non-null whenever the stub is attached, since setViewModel never hands out
            // a stub that holds null.
            this.value.passWdWatch1(arg0, arg1) ;
        }
    }
    public static class PassWdCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.tk.education.viewModel.LoginSetPassWdVModel value;
        public PassWdCheckedListener setViewModel(com.tk.education.viewModel.LoginSetPassWdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the checkbox and its checked state to passWdWatch on the view model.
            this.value.passWdWatch(arg0, arg1) ;
        }
    }
    public static class SubmitListener implements android.view.View.OnClickListener{
        private com.tk.education.viewModel.LoginSetPassWdVModel value;
        public SubmitListener setViewModel(com.tk.education.viewModel.LoginSetPassWdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards titleText clicks to submitRegist on the view model.
            this.value.submitRegist(arg0) ;
        }
    }
    @NonNull
    public static ActivityLoginSetPassWdLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root tag other than this layout's marker string, including null, raises a
        // RuntimeException.
        if (!"layout/activity_loginsetpasswd_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginSetPassWdLayoutBinding(component, view);
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView logoInfoText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    private final CheckBox passWdCheck;
    @NonNull
    private final CheckBox rePassWdCheck;
    @NonNull
    public final EditText passWdInput;
    @NonNull
    public final EditText rePassWdInput;
    /**
     * Used only as the target of the listener stubs; when it is null, the next pass removes all
     * three handlers.
     */
    @Nullable
    private LoginSetPassWdVModel viewModel;
    /**
     * Source of both password values and the target of both inverse listeners; while it is null,
     * typed text is not stored.
     */
    @Nullable
    private SetPassWdModel model;
    // cached listener stubs, reused across rebinds
    private SubmitListener mViewModelSubmitRegistAndroidViewViewOnClickListener;
    private PassWdCheckedListener mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private PassWd1CheckedListener mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener1;
    /**
     * Stores the password field's text with setPassWd after each edit. A passWd report from the
     * model (field 9) sets 0x4, and the resulting setText with the same string leaves the view
     * untouched.
     */
    private android.databinding.InverseBindingListener passWdInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered text back to model.setPassWd
            java.lang.String passWdInputandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(passWdInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.tk.education.model.SetPassWdModel model = ActivityLoginSetPassWdLayoutBinding.this.model;

            // The field is read once into a local, so the null check and the setter call use the
            // same instance.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setPassWd(((java.lang.String) passWdInputandroidTextGet));
            }
        }
    };
    /**
     * Stores the repeat field's text with setRePassWd after each edit. A rePassWd report from the
     * model (field 12) sets 0x8, which only refreshes rePassWdInput.
     */
    private android.databinding.InverseBindingListener rePassWdInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered text back to model.setRePassWd
            java.lang.String rePassWdInputandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(rePassWdInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.tk.education.model.SetPassWdModel model = ActivityLoginSetPassWdLayoutBinding.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setRePassWd(((java.lang.String) rePassWdInputandroidTextGet));
            }
        }
    };
}
