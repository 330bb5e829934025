/*
 * Connects a login screen's views to a LoginVModel and a LoginModel. Setting either variable, or a
 * change reported by one of them, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits and redoes only the view updates whose masks
 * they hit. The view model supplies click and checked handlers through cached listener stubs, and
 * the model supplies the phone, password and code-sent state. Text typed into the phone and
 * password fields flows back into the model through two inverse listeners.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.LoginModel;
import com.tk.education.tools.widget.CustomEditText;
import com.tk.education.viewModel.LoginVModel;

public class ActivityLoginLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    /**
     * Bit map of pending work: 0x1 view model replaced, 0x2 model replaced or wholly changed, 0x4
     * phone, 0x8 codeSend, 0x10 passWd, 0x20 full invalidation. It starts with every bit set, so
     * the binding counts as pending even before its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // These four views are found by id and land in slots 9 to 12; slots 1 to 8 hold the views
        // whose lookup tags the constructor clears.
        viewIdMap.put(R.id.logo, 9);
        viewIdMap.put(R.id.logoInfo, 10);
        viewIdMap.put(R.id.login_user_select, 11);
        viewIdMap.put(R.id.login_phone_select, 12);
    }

    private final ScrollView scrollRoot;

    public ActivityLoginLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 for the view model and slot 1 for the model,
        // matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // mapBindings returns 13 entries with the root ScrollView in slot 0; each cast below
        // depends on the view sitting at that index, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdMap);
        this.titleText = (TextView) bindings[7];
        // The tag used to locate this view is cleared so the view's tag is free again.
        this.titleText.setTag(null);
        this.passWdInput = (EditText) bindings[3];
        this.passWdInput.setTag(null);
        this.phoneInput = (CustomEditText) bindings[2];
        this.phoneInput.setTag(null);
        this.userRadio = (RadioButton) bindings[11];
        this.loginTypeGroup = (RadioGroup) bindings[1];
        this.loginTypeGroup.setTag(null);
        this.phoneRadio = (RadioButton) bindings[12];
        this.logoImage = (ImageView) bindings[9];
        this.logoInfoText = (TextView) bindings[10];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.showPasswdCheck = (CheckBox) bindings[4];
        this.showPasswdCheck.setTag(null);
        this.sendCodeText = (TextView) bindings[5];
        this.sendCodeText.setTag(null);
        this.registText = (TextView) bindings[6];
        this.registText.setTag(null);
        this.forgotText = (TextView) bindings[8];
        this.forgotText.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only 0x20 remains. Every mask in
                // executeBindings includes 0x20, so the next pass redoes all view updates. It also
                // attaches the text watchers, which no other bit triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction.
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
            setViewModel((com.tk.education.viewModel.LoginVModel) variable);
        }
        else if (7 == variableId) {
            setModel((com.tk.education.model.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.tk.education.viewModel.LoginVModel ViewModel) {
        // Points observable slot 0 at the new view model, so its change reports reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 17 to this binding's own property listeners and then schedules
        // executeBindings, where bit 0x1 re-points the six listener stubs.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setModel(@Nullable com.tk.education.model.LoginModel Model) {
        // Points observable slot 1 at the new model, so its property reports reach onModelChanged.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in the 0x26, 0x32 and 0x2a masks, so the next pass rereads phone, password
        // and codeSend.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. The return value tells the framework whether a
        // rebind is needed, so an unknown slot reports false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.tk.education.viewModel.LoginVModel) object, fieldId);
            case 1 :
                return onModelChanged((com.tk.education.model.LoginModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks 0x1; a single view-model property change
     * returns false and leaves the views as they are.
     */
    private boolean onViewModelChanged(com.tk.education.viewModel.LoginVModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelChanged(com.tk.education.model.LoginModel Model, int fieldId) {
        // Each reported model property gets its own bit, so executeBindings touches only the views
        // that depend on it. For example, a phone change sets 0x4, which only the 0x26 mask
        // matches, so only phoneInput's text is reset. Unlisted ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // phone changed
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // codeSend changed
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // passWd changed
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot-and-clear happens under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSendCodeTextInputsAndroidStringLoginSendCodeTextInputsAndroidStringEmpty = null;
        com.tk.education.viewModel.LoginVModel viewModel = this.viewModel;
        boolean modelCodeSend = false;
        com.tk.education.binding.ActivityLoginLayoutBinding.GetCodeListener viewModelGetCodeAndroidViewViewOnClickListener = null;
        java.lang.String modelPhone = null;
        com.tk.education.model.LoginModel model = this.model;
        int modelSendCodeTextInputsAndroidStringLoginSendCodeTextInputsAndroidStringEmptyShowPasswdCheckAndroidIntegerEight = 0;
        com.tk.education.binding.ActivityLoginLayoutBinding.RegistListener viewModelToRegistAndroidViewViewOnClickListener = null;
        java.lang.String passWdInputandroidStringLoginHintPasswdPasswdInputandroidStringLoginHintCodePasswdInputHint = null;
        java.lang.String modelPassWd = null;
        com.tk.education.binding.ActivityLoginLayoutBinding.ForgotListener viewModelToForgotAndroidViewViewOnClickListener = null;
        com.tk.education.binding.ActivityLoginLayoutBinding.PassWdCheckedListener viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.tk.education.binding.ActivityLoginLayoutBinding.RadioCheckedListener viewModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        com.tk.education.binding.ActivityLoginLayoutBinding.DoLoginListener viewModelDoLoginAndroidViewViewOnClickListener = null;
        int phonePhoneInputandroidStringEmptyShowPasswdCheckAndroidIntegerZero = 0;

        // Mask 0x21 covers a replaced view model or a full invalidation. With a null view model
        // the six listener locals stay null, so the calls further down detach every handler.
        if ((dirtyFlags & 0x21L) != 0) {
                // Each stub is created once, cached in its field and re-pointed at the current
                // view model, so later passes allocate no new listeners.
                if (viewModel != null) {
                    // read viewModel::getCode
                    viewModelGetCodeAndroidViewViewOnClickListener = (((mViewModelGetCodeAndroidViewViewOnClickListener == null) ? (mViewModelGetCodeAndroidViewViewOnClickListener = new com.tk.education.binding.ActivityLoginLayoutBinding.GetCodeListener()) : mViewModelGetCodeAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::onCheckedChanged
                    viewModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new com.tk.education.binding.ActivityLoginLayoutBinding.RadioCheckedListener()) : mViewModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setViewModel(viewModel));
                    // read viewModel::passWdWatch
                    viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener = new com.tk.education.binding.ActivityLoginLayoutBinding.PassWdCheckedListener()) : mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener).setViewModel(viewModel));
                    // read viewModel::toForgot
                    viewModelToForgotAndroidViewViewOnClickListener = (((mViewModelToForgotAndroidViewViewOnClickListener == null) ? (mViewModelToForgotAndroidViewViewOnClickListener = new com.tk.education.binding.ActivityLoginLayoutBinding.ForgotListener()) : mViewModelToForgotAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::toRegist
                    viewModelToRegistAndroidViewViewOnClickListener = (((mViewModelToRegistAndroidViewViewOnClickListener == null) ? (mViewModelToRegistAndroidViewViewOnClickListener = new com.tk.education.binding.ActivityLoginLayoutBinding.RegistListener()) : mViewModelToRegistAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::doLogin
                    viewModelDoLoginAndroidViewViewOnClickListener = (((mViewModelDoLoginAndroidViewViewOnClickListener == null) ? (mViewModelDoLoginAndroidViewViewOnClickListener = new com.tk.education.binding.ActivityLoginLayoutBinding.DoLoginListener()) : mViewModelDoLoginAndroidViewViewOnClickListener).setViewModel(viewModel));
                }
        }
        // Mask 0x26 covers a replaced model, a phone change or a full invalidation. A null model
        // leaves modelPhone null, which empties the field.
        if ((dirtyFlags & 0x26L) != 0) {
                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                }
        }
        // Mask 0x32 covers a replaced model, a passWd change or a full invalidation.
        if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.passWd
                    modelPassWd = model.getPassWd();
                }
        }
        // Mask 0x2a covers a replaced model, a codeSend change or a full invalidation. A null
        // model leaves modelCodeSend false, which selects the password-mode values below.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (model != null) {
                    // read model.codeSend
                    modelCodeSend = model.isCodeSend();
                }
            if((dirtyFlags & 0x2aL) != 0) {
                if(modelCodeSend) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read modelCodeSend ? login_send_code : empty
                modelSendCodeTextInputsAndroidStringLoginSendCodeTextInputsAndroidStringEmpty = ((modelCodeSend) ? (sendCodeText.getResources().getString(R.string.login_send_code)) : (sendCodeText.getResources().getString(R.string.empty)));
                // read modelCodeSend ? login_hint_code : login_hint_passwd
                passWdInputandroidStringLoginHintPasswdPasswdInputandroidStringLoginHintCodePasswdInputHint = ((modelCodeSend) ? (passWdInput.getResources().getString(R.string.login_hint_code)) : (passWdInput.getResources().getString(R.string.login_hint_passwd)));
                // read modelCodeSend ? View.GONE : View.VISIBLE
                phonePhoneInputandroidStringEmptyShowPasswdCheckAndroidIntegerZero = ((modelCodeSend) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x2aL) != 0) {
                if(!modelCodeSend) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read modelCodeSend ? View.VISIBLE : View.GONE
            modelSendCodeTextInputsAndroidStringLoginSendCodeTextInputsAndroidStringEmptyShowPasswdCheckAndroidIntegerEight = ((modelCodeSend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // RadioGroup and CompoundButton get a null InverseBindingListener, so their checked state
        // is not written back into any variable.
        if ((dirtyFlags & 0x21L) != 0) {
            this.titleText.setOnClickListener(viewModelDoLoginAndroidViewViewOnClickListener);
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.loginTypeGroup, ((android.widget.RadioGroup.OnCheckedChangeListener)(viewModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener)), ((android.databinding.InverseBindingListener)(null)));
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showPasswdCheck, ((android.widget.CompoundButton.OnCheckedChangeListener)(viewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener)), ((android.databinding.InverseBindingListener)(null)));
            this.sendCodeText.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
            this.registText.setOnClickListener(viewModelToRegistAndroidViewViewOnClickListener);
            this.forgotText.setOnClickListener(viewModelToForgotAndroidViewViewOnClickListener);
        }
        // Worked case: with codeSend true, the passWdInput hint becomes login_hint_code,
        // showPasswdCheck is GONE, and sendCodeText shows login_send_code and is VISIBLE. With
        // codeSend false, the hint is login_hint_passwd, the checkbox is visible, and sendCodeText
        // holds the empty string and is GONE.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.passWdInput.setHint(passWdInputandroidStringLoginHintPasswdPasswdInputandroidStringLoginHintCodePasswdInputHint);
            this.showPasswdCheck.setVisibility(phonePhoneInputandroidStringEmptyShowPasswdCheckAndroidIntegerZero);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, modelSendCodeTextInputsAndroidStringLoginSendCodeTextInputsAndroidStringEmpty);
            this.sendCodeText.setVisibility(modelSendCodeTextInputsAndroidStringLoginSendCodeTextInputsAndroidStringEmptyShowPasswdCheckAndroidIntegerEight);
        }
        // Puts the model's password into the field; a null value empties it.
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passWdInput, modelPassWd);
        }
        // Only full invalidation (0x20) attaches the watchers, so they are installed on the first
        // pass and not re-added on each model change. After every edit they call the matching
        // inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passWdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passWdInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
        // Puts the model's phone into phoneInput.
        if ((dirtyFlags & 0x26L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, modelPhone);
        }
    }
    // Listener Stub Implementations
    public static class GetCodeListener implements android.view.View.OnClickListener{
        private com.tk.education.viewModel.LoginVModel value;
        /**
         * Returns null when given null, so a cleared view model becomes a null listener on the
         * view; otherwise it returns this same stub, now forwarding to the new view model.
         */
        public GetCodeListener setViewModel(com.tk.education.viewModel.LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is attached to a view, because setViewModel
            // hands back null rather than a stub that holds null.
            this.value.getCode(arg0) ;
        }
    }
    /**
     * Forwards the radio group and its newly checked id to onCheckedChanged on the view model.
     */
    public static class RadioCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.tk.education.viewModel.LoginVModel value;
        public RadioCheckedListener setViewModel(com.tk.education.viewModel.LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onCheckedChanged(arg0, arg1) ;
        }
    }
    /**
     * Forwards the show-password checkbox and its checked state to passWdWatch on the view model.
     */
    public static class PassWdCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.tk.education.viewModel.LoginVModel value;
        public PassWdCheckedListener setViewModel(com.tk.education.viewModel.LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.passWdWatch(arg0, arg1) ;
        }
    }
    /**
     * Forwards forgotText clicks to toForgot on the view model.
     */
    public static class ForgotListener implements android.view.View.OnClickListener{
        private com.tk.education.viewModel.LoginVModel value;
        public ForgotListener setViewModel(com.tk.education.viewModel.LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toForgot(arg0) ;
        }
    }
    /**
     * Forwards registText clicks to toRegist on the view model.
     */
    public static class RegistListener implements android.view.View.OnClickListener{
        private com.tk.education.viewModel.LoginVModel value;
        public RegistListener setViewModel(com.tk.education.viewModel.LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toRegist(arg0) ;
        }
    }
    /**
     * Forwards titleText clicks to doLogin on the view model.
     */
    public static class DoLoginListener implements android.view.View.OnClickListener{
        private com.tk.education.viewModel.LoginVModel value;
        public DoLoginListener setViewModel(com.tk.education.viewModel.LoginVModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doLogin(arg0) ;
        }
    }
    @NonNull
    public static ActivityLoginLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root tag other than this layout's marker string, including null, raises a
        // RuntimeException instead of building a binding.
        if (!"layout/activity_login_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginLayoutBinding(component, view);
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText passWdInput;
    @NonNull
    public final CustomEditText phoneInput;
    @NonNull
    public final RadioButton userRadio;
    @NonNull
    public final RadioGroup loginTypeGroup;
    @NonNull
    public final RadioButton phoneRadio;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView logoInfoText;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final TextView registText;
    @NonNull
    public final TextView forgotText;
    @NonNull
    private final CheckBox showPasswdCheck;
    /**
     * Used only as the target of the listener stubs; when it is null, the next pass removes all
     * six handlers.
     */
    @Nullable
    private LoginVModel viewModel;
    /**
     * Source of phone, password and codeSend and the target of both inverse listeners; while it is
     * null, typed text is not stored anywhere.
     */
    @Nullable
    private LoginModel model;
    // cached listener stubs, reused across rebinds
    private GetCodeListener mViewModelGetCodeAndroidViewViewOnClickListener;
    private RadioCheckedListener mViewModelOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private PassWdCheckedListener mViewModelPassWdWatchAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private ForgotListener mViewModelToForgotAndroidViewViewOnClickListener;
    private RegistListener mViewModelToRegistAndroidViewViewOnClickListener;
    private DoLoginListener mViewModelDoLoginAndroidViewViewOnClickListener;
    /**
     * Reads the password field's current text after each edit and stores it with setPassWd. If the
     * model then reports field 9, bit 0x10 calls setText with the same string.
     * TextViewBindingAdapter.setText leaves the view untouched when the text already matches, so
     * the round trip ends there.
     */
    private android.databinding.InverseBindingListener passWdInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered text back to model.setPassWd
            java.lang.String passWdInputandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(passWdInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.tk.education.model.LoginModel model = ActivityLoginLayoutBinding.this.model;

            // The field is read once into a local, so the null check and the setter call use the
            // same instance.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setPassWd(((java.lang.String) passWdInputandroidTextGet));
            }
        }
    };
    /**
     * Does the same for the phone field, storing the text with setPhone. A phone report from the
     * model (field 10) sets 0x4, which only resets phoneInput's text.
     */
    private android.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered text back to model.setPhone
            java.lang.String phoneInputandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.tk.education.model.LoginModel model = ActivityLoginLayoutBinding.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setPhone(((java.lang.String) phoneInputandroidTextGet));
            }
        }
    };
}
