/*
 * Connects a password-setting screen's layout to a SetPassWdVModel, which handles clicks and
 * checkbox toggles, and a SetPassWdModel, which holds the two password strings. Setter calls and
 * observed model property events OR bits into mDirtyFlags and request a rebind. executeBindings
 * consumes those bits and refreshes only the views whose masks match. Two inverse-binding
 * listeners write typed text back into the model. Four cached listener objects forward button
 * clicks and checkbox changes to the current view model.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.SetPassWdModel;
import com.tk.education.viewModel.SetPassWdVModel;

public class ActivitySetPasswdLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the logo and logoInfo views by id and put them in slots 7 and 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView logoInfoText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The two checkboxes are private and are only wired to listeners here. Outside code cannot
     * reach them through this binding.
     */
    @NonNull
    private final CheckBox passWdCheck;
    @NonNull
    private final CheckBox rePassWdCheck;
    @NonNull
    public final EditText passWdEdit;
    @NonNull
    public final EditText rePassWdEdit;
    @NonNull
    public final TextView toLoginView;
    /**
     * Target of the submit, login-navigation and both checkbox callbacks. Setting it to null
     * detaches all four on the next pass.
     */
    @Nullable
    private SetPassWdVModel viewModel;
    /**
     * Holds the password and repeated password. The inverse listeners only write into it while it
     * is non-null.
     */
    @Nullable
    private SetPassWdModel model;
    /**
     * The four listener fields are each created on the first pass that has a view model, then kept
     * and re-pointed on later passes.
     */
    private SetPassWdSubmitListener mSubmitListener;
    private SetPassWdVisibilityListener mPassWdVisibilityListener;
    private SetPassWdSecondVisibilityListener mPassWdSecondVisibilityListener;
    private SetPassWdToLoginListener mToLoginListener;
    /**
     * Attached once per full pass to passWdEdit. It turns each text change into a setPassWd call
     * on the current model.
     */
    private InverseBindingListener passWdEditandroidTextAttrChanged;
    private InverseBindingListener rePassWdEditandroidTextAttrChanged;
    /**
     * Bit 1 marks a view model change, bit 2 a model change, bit 4 model field 9 (passWd), bit 8
     * model field 12 (rePassWd), and bit 16 a full rebind. Guarded by the binding's own monitor.
     */
    private long mDirtyFlags;

    public ActivitySetPasswdLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots: 0 for the view model and 1 for the model. These slots are
        // the localFieldId values that onFieldChange receives.
        super(bindingComponent, root, 2);
        this.passWdEditandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // getTextString converts the editor's current text to a String. The model
                // therefore always receives plain strings, not the editable text object.
                String passWdEditgetTextString = TextViewBindingAdapter.getTextString(ActivitySetPasswdLayoutBinding.this.passWdEdit);
                SetPassWdModel modelJavaLangObjectNull = ActivitySetPasswdLayoutBinding.this.model;
                boolean modelJavaLangObjectNullJavaLangObjectNull = modelJavaLangObjectNull != null;
                if (modelJavaLangObjectNullJavaLangObjectNull) {
                    modelJavaLangObjectNull.setPassWd(passWdEditgetTextString);
                }

            }
        };
        this.rePassWdEditandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same flow as the first listener, applied to rePassWdEdit and setRePassWd. If the
                // model is null, the typed text is kept only in the view.
                String rePassWdEditgetTextString = TextViewBindingAdapter.getTextString(ActivitySetPasswdLayoutBinding.this.rePassWdEdit);
                SetPassWdModel modelJavaLangObjectNull = ActivitySetPasswdLayoutBinding.this.model;
                boolean modelJavaLangObjectNullJavaLangObjectNull = modelJavaLangObjectNull != null;
                if (modelJavaLangObjectNullJavaLangObjectNull) {
                    modelJavaLangObjectNull.setRePassWd(rePassWdEditgetTextString);
                }

            }
        };
        // Replaced by 16 in invalidateAll a few lines later, before any binding pass can run.
        this.mDirtyFlags = -1L;
        // Collects 9 slots: 0 to 6 come from binding tags in the layout and 7 to 8 come from the
        // ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.submitView = (TextView) bindings[5];
        // Clearing the binding tag on each tag-located view leaves the tag free once mapping is
        // done. The two logo views have no binding tag to clear.
        this.submitView.setTag(null);
        this.logoView = (ImageView) bindings[7];
        this.logoInfoText = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passWdCheck = (CheckBox) bindings[2];
        this.passWdCheck.setTag(null);
        this.rePassWdCheck = (CheckBox) bindings[4];
        this.rePassWdCheck.setTag(null);
        this.passWdEdit = (EditText) bindings[1];
        this.passWdEdit.setTag(null);
        this.rePassWdEdit = (EditText) bindings[3];
        this.rePassWdEdit.setTag(null);
        this.toLoginView = (TextView) bindings[6];
        this.toLoginView.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass. Until it runs, the listeners and watchers are not
        // attached.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 16 alone. Each mask in executeBindings includes bit
            // 16, so every view is rebound.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit remains, including the initial 16 set by the
            // constructor.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id: 17 goes to the view model setter and 7 to the model setter.
        // Any other id is rejected by returning false, and nothing is changed.
        boolean variableSet = true;
        if (17 == variableId) {
            this.setViewModel((SetPassWdVModel) variable);
        } else if (7 == variableId) {
            this.setModel((SetPassWdModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable SetPassWdVModel viewModel) {
        // Switches property observation from the previous view model to this one under slot 0.
        // Passing null only removes the old observation.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Informs listeners registered on this binding object that id 17 changed. This is
        // independent of the view refresh requested next.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setModel(@Nullable SetPassWdModel model) {
        // Observes the model under slot 1, so its later property events arrive as onChangeModel
        // calls.
        this.updateRegistration(1, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Uses the registration slot to decide which handler interprets fieldId. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((SetPassWdVModel) object, fieldId);
            case 1:
                return this.onChangeModel((SetPassWdModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SetPassWdVModel viewModel, int fieldId) {
        // Field 0 dirties bit 1, the same bit setViewModel uses. Any other view model field is
        // ignored because no view here depends on it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModel(SetPassWdModel model, int fieldId) {
        // Field 9 maps to bit 4 (the password text) and field 12 to bit 8 (the repeated password).
        // Field 0 maps to bit 2, which refreshes both texts.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and reset happen together under the lock. Bits set during the pass wait for
            // the next pass instead of being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each listener variable starts null and stays null unless the branch below runs, so a
        // missing view model clears the callbacks.
        SetPassWdSubmitListener androidDatabindingViewDatabindingFlagsNullable = null;
        SetPassWdVModel viewModelJavaLangObjectNull = this.viewModel;
        String modelRePassWdJavaLangObjectNull = null;
        String modelPassWdJavaLangObjectNull = null;
        SetPassWdToLoginListener viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable = null;
        SetPassWdSecondVisibilityListener viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = null;
        SetPassWdVisibilityListener viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable = null;
        SetPassWdModel modelJavaLangObjectNull = this.model;
        // Mask 17 is bit 16 plus bit 1. The view model is re-wired only on a full pass or after
        // the view model changed.
        boolean viewModelJavaLangObjectNullJavaLangObjectNull = (17L & dirtyFlags) != 0L && viewModelJavaLangObjectNull != null;
        if (viewModelJavaLangObjectNullJavaLangObjectNull) {
            if (this.mSubmitListener == null) {
                androidDatabindingViewDatabindingFlagsNullable = new SetPassWdSubmitListener();
                this.mSubmitListener = androidDatabindingViewDatabindingFlagsNullable;
            } else {
                androidDatabindingViewDatabindingFlagsNullable = this.mSubmitListener;
            }

            // The cached listener is re-pointed at the current view model. setValue returns it
            // because the view model is known to be non-null here.
            androidDatabindingViewDatabindingFlagsNullable = androidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mPassWdVisibilityListener == null) {
                viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable = new SetPassWdVisibilityListener();
                this.mPassWdVisibilityListener = viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable = this.mPassWdVisibilityListener;
            }

            viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable = viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mPassWdSecondVisibilityListener == null) {
                viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = new SetPassWdSecondVisibilityListener();
                this.mPassWdSecondVisibilityListener = viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = this.mPassWdSecondVisibilityListener;
            }

            viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mToLoginListener == null) {
                viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable = new SetPassWdToLoginListener();
                this.mToLoginListener = viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable = this.mToLoginListener;
            }

            viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable = viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
        }

        // Mask 30 is bits 2, 4, 8 and 16. If only bit 1 is set (a view model change), neither
        // password getter is called.
        if ((30L & dirtyFlags) != 0L) {
            // Mask 26 covers bits 2, 8 and 16. For example, flags equal to 8 after a field 12
            // event give 26 & 8 = 8, so getRePassWd runs while 22 & 8 = 0 skips getPassWd.
            boolean modelJavaLangObjectNullJavaLangObjectNull = (26L & dirtyFlags) != 0L && modelJavaLangObjectNull != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                modelRePassWdJavaLangObjectNull = modelJavaLangObjectNull.getRePassWd();
            }

            boolean modelJavaLangObjectNullJavaLangObjectNull1 = (22L & dirtyFlags) != 0L && modelJavaLangObjectNull != null;
            if (modelJavaLangObjectNullJavaLangObjectNull1) {
                modelPassWdJavaLangObjectNull = modelJavaLangObjectNull.getPassWd();
            }
        }

        if ((dirtyFlags & 17L) != 0L) {
            this.submitView.setOnClickListener(androidDatabindingViewDatabindingFlagsNullable);
            // CompoundButtonBindingAdapter.setListeners takes a check listener and an
            // inverse-binding listener. Passing null as the second one means the checked state is
            // never written back to any model.
            CompoundButtonBindingAdapter.setListeners(this.passWdCheck, viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.rePassWdCheck, viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable, (InverseBindingListener) null);
            // A null listener here clears the click handler, which happens when the view model is
            // null.
            this.toLoginView.setOnClickListener(viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable);
        }

        if ((22L & dirtyFlags) != 0L) {
            // Mask 22 is bits 2, 4 and 16. setText skips the update when the text is unchanged,
            // which keeps the watcher's own write-back from looping.
            TextViewBindingAdapter.setText(this.passWdEdit, modelPassWdJavaLangObjectNull);
        }

        // Two-way text watchers are attached only on the initial full binding pass.
        if ((16L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.passWdEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.passWdEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rePassWdEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.rePassWdEditandroidTextAttrChanged);
        }

        if ((26L & dirtyFlags) != 0L) {
            // Runs on mask 26. A null model or null getter result passes null to setText.
            TextViewBindingAdapter.setText(this.rePassWdEdit, modelRePassWdJavaLangObjectNull);
        }

    }

    @NonNull
    public static ActivitySetPasswdLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this layout's marker. Any other view makes bind
        // throw, with the actual tag in the message.
        if (!"layout/activity_setpasswd_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySetPasswdLayoutBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 follow the seven tag-located slots 0 to 6.
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.logoInfo, 8);
    }

    /**
     * Routes toLoginView clicks to the held view model's toLogin.
     */
    public static class SetPassWdToLoginListener implements View.OnClickListener {
        private SetPassWdVModel value;

        public SetPassWdToLoginListener() {
        }

        public SetPassWdToLoginListener setValue(SetPassWdVModel value) {
            this.value = value;
            // Returning null when the view model is null lets the caller detach the view's
            // listener in the same assignment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toLogin(arg0);
        }
    }

    /**
     * A checkbox listener that passes both the button and its new checked state to passWdWatch1 on
     * the held view model.
     */
    public static class SetPassWdSecondVisibilityListener implements CompoundButton.OnCheckedChangeListener {
        private SetPassWdVModel value;

        public SetPassWdSecondVisibilityListener() {
        }

        public SetPassWdSecondVisibilityListener setValue(SetPassWdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Requires a non-null value. executeBindings only attaches this listener after
            // setValue was given a non-null view model.
            this.value.passWdWatch1(arg0, arg1);
        }
    }

    public static class SetPassWdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
        private SetPassWdVModel value;

        public SetPassWdVisibilityListener() {
        }

        public SetPassWdVisibilityListener setValue(SetPassWdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Same pattern as the other checkbox listener, but it calls passWdWatch.
            this.value.passWdWatch(arg0, arg1);
        }
    }

    public static class SetPassWdSubmitListener implements View.OnClickListener {
        private SetPassWdVModel value;

        public SetPassWdSubmitListener() {
        }

        public SetPassWdSubmitListener setValue(SetPassWdVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards submit clicks to the view model's submitRegist method.
            this.value.submitRegist(arg0);
        }
    }
}
