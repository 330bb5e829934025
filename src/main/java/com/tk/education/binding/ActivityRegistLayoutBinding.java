/*
 * Connects a registration screen's layout to a RegistVModel, which handles clicks, and a
 * RegistModel, which holds the phone and code text. Setters and observed property changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits and
 * updates only the views whose bits are set. Click listeners are cached objects that forward to
 * whichever view model they currently hold. Two text watchers carry user edits back into the
 * model, so text flows both ways between the two edit fields and the model.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.RegistModel;
import com.tk.education.tools.widget.CustomEditText;
import com.tk.education.viewModel.RegistVModel;

public class ActivityRegistLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView nextView;
    @NonNull
    public final EditText verCodeEdit;
    @NonNull
    public final CustomEditText phoneEdit;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView logoInfoText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView sendCodeView;
    @NonNull
    public final TextView toLoginView;
    /**
     * Receives the click events. A null value detaches all three click listeners on the next pass.
     */
    @Nullable
    private RegistVModel viewModel;
    /**
     * Source and sink for the phone and verification-code text. While it is null, edits typed by
     * the user are not stored anywhere.
     */
    @Nullable
    private RegistModel model;
    /**
     * The three listener fields are created lazily on the first pass that has a view model, then
     * reused. Each pass only swaps the view model inside them.
     */
    private RegistDoNextListener mDoNextListener;
    private RegistSendCodeListener mSendCodeListener;
    private RegistToLoginListener mToLoginListener;
    /**
     * The two watchers are built once in the constructor and attached to the edit fields during
     * the full pass marked by bit 16.
     */
    private InverseBindingListener verCodeWatcher;
    private InverseBindingListener phoneWatcher;
    /**
     * Bit 1 marks a view model change and bit 2 a model change. Bit 4 marks a change to model
     * field 10, which holds the phone, and bit 8 a change to field 16, which holds the code. Bit
     * 16 means rebind everything. Access is synchronized because changes can arrive from any
     * thread while executeBindings runs.
     */
    private long mDirtyFlags;

    public ActivityRegistLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sets how many observable slots updateRegistration can use: slot 0 for the view
        // model and slot 1 for the model.
        super(bindingComponent, root, 2);
        // Fires when verCodeEdit's text changes, reads the current text as a String and writes it
        // to the current model. The model is read at the moment of the change, so swapping models
        // later needs no rewiring.
        this.verCodeWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String verCodeEditgetTextString = TextViewBindingAdapter.getTextString(ActivityRegistLayoutBinding.this.verCodeEdit);
                RegistModel modelJavaLangObjectNull = ActivityRegistLayoutBinding.this.model;
                boolean modelJavaLangObjectNullJavaLangObjectNull = modelJavaLangObjectNull != null;
                if (modelJavaLangObjectNullJavaLangObjectNull) {
                    modelJavaLangObjectNull.setVerCode(verCodeEditgetTextString);
                }

            }
        };
        this.phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String phoneEditgetTextString = TextViewBindingAdapter.getTextString(ActivityRegistLayoutBinding.this.phoneEdit);
                RegistModel modelJavaLangObjectNull = ActivityRegistLayoutBinding.this.model;
                boolean modelJavaLangObjectNullJavaLangObjectNull = modelJavaLangObjectNull != null;
                if (modelJavaLangObjectNullJavaLangObjectNull) {
                    modelJavaLangObjectNull.setPhone(phoneEditgetTextString);
                }

            }
        };
        // invalidateAll at the end of the constructor overwrites this with 16 before any binding
        // pass can read it.
        this.mDirtyFlags = -1L;
        // Fills 8 slots from the inflated tree: slots 0 to 5 come from binding tags and slots 6
        // and 7 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.nextView = (TextView) bindings[4];
        // Views located through a binding tag have that tag cleared, which leaves their tags free
        // for other uses after binding.
        this.nextView.setTag(null);
        this.verCodeEdit = (EditText) bindings[2];
        this.verCodeEdit.setTag(null);
        this.phoneEdit = (CustomEditText) bindings[1];
        this.phoneEdit.setTag(null);
        // The logo views are found by id and carry no binding tag, so they skip the setTag(null)
        // step.
        this.logoView = (ImageView) bindings[6];
        this.logoInfoText = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeView = (TextView) bindings[3];
        this.sendCodeView.setTag(null);
        this.toLoginView = (TextView) bindings[5];
        this.toLoginView.setTag(null);
        this.setRootTag(root);
        // Marks every binding dirty and schedules the first pass. Views therefore show nothing
        // bound until that pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 instead of OR-ing it in. Any pending bits are replaced by the single
            // rebind-everything bit, whose mask tests cover every view.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 16 right after construction, counts as pending work.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry point used by data-binding callers. Id 17 goes to setViewModel and id 7 to
        // setModel. Any other id returns false so the caller knows this layout has no such
        // variable.
        boolean variableSet = true;
        if (17 == variableId) {
            this.setViewModel((RegistVModel) variable);
        } else if (7 == variableId) {
            this.setModel((RegistModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable RegistVModel viewModel) {
        // Observes the new view model under slot 0 and stops observing the old one, so later
        // property events from it reach onFieldChange with localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding object itself, separate from updating the views.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setModel(@Nullable RegistModel model) {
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
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((RegistVModel) object, fieldId);
            case 1:
                return this.onChangeModel((RegistModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RegistVModel viewModel, int fieldId) {
        // Only field id 0 on the view model matters, and it dirties the same bit as setViewModel.
        // Other view model properties bind to no view here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModel(RegistModel model, int fieldId) {
        // Field 0 sets bit 2 and refreshes both texts. Field 10 sets bit 4, which only mask 22
        // (phone) contains. Field 16 sets bit 8, which only mask 26 (code) contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 16) {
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
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RegistDoNextListener androidDatabindingViewDatabindingFlagsNullable = null;
        RegistVModel viewModelJavaLangObjectNull = this.viewModel;
        String modelVerCodeJavaLangObjectNull = null;
        String modelPhoneJavaLangObjectNull = null;
        RegistSendCodeListener viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = null;
        RegistModel modelJavaLangObjectNull = this.model;
        RegistToLoginListener viewModelAndroidDatabindingViewDatabindingFlagsNullable = null;
        // Mask 17 is bit 16 or bit 1. The listeners are prepared only on a full pass or after
        // setViewModel, and only when a view model exists.
        boolean viewModelJavaLangObjectNullJavaLangObjectNull = (17L & dirtyFlags) != 0L && viewModelJavaLangObjectNull != null;
        if (viewModelJavaLangObjectNullJavaLangObjectNull) {
            // Reusing the cached listener keeps the same object attached to the view. Only its
            // target view model changes.
            if (this.mDoNextListener == null) {
                androidDatabindingViewDatabindingFlagsNullable = new RegistDoNextListener();
                this.mDoNextListener = androidDatabindingViewDatabindingFlagsNullable;
            } else {
                androidDatabindingViewDatabindingFlagsNullable = this.mDoNextListener;
            }

            // setValue returns the listener itself for a non-null view model. This branch is only
            // reached with a non-null view model.
            androidDatabindingViewDatabindingFlagsNullable = androidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mSendCodeListener == null) {
                viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = new RegistSendCodeListener();
                this.mSendCodeListener = viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = this.mSendCodeListener;
            }

            viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mToLoginListener == null) {
                viewModelAndroidDatabindingViewDatabindingFlagsNullable = new RegistToLoginListener();
                this.mToLoginListener = viewModelAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelAndroidDatabindingViewDatabindingFlagsNullable = this.mToLoginListener;
            }

            viewModelAndroidDatabindingViewDatabindingFlagsNullable = viewModelAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
        }

        // Mask 30 covers bits 2, 4, 8 and 16, which is every bit that can change either text. This
        // skips reading the model when only the view model changed.
        if ((30L & dirtyFlags) != 0L) {
            // Example: after setModel the flags are 2, so 22 & 2 and 26 & 2 are both non-zero and
            // both getters run. After a field 10 event the flags are 4, so only getPhone runs.
            boolean modelJavaLangObjectNullJavaLangObjectNull = (22L & dirtyFlags) != 0L && modelJavaLangObjectNull != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                modelPhoneJavaLangObjectNull = modelJavaLangObjectNull.getPhone();
            }

            boolean modelJavaLangObjectNullJavaLangObjectNull1 = (26L & dirtyFlags) != 0L && modelJavaLangObjectNull != null;
            if (modelJavaLangObjectNullJavaLangObjectNull1) {
                modelVerCodeJavaLangObjectNull = modelJavaLangObjectNull.getVerCode();
            }
        }

        if ((17L & dirtyFlags) != 0L) {
            // If the view model is null, the three listener variables stay null here, and these
            // calls remove the click handlers.
            this.nextView.setOnClickListener(androidDatabindingViewDatabindingFlagsNullable);
            this.sendCodeView.setOnClickListener(viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable);
            this.toLoginView.setOnClickListener(viewModelAndroidDatabindingViewDatabindingFlagsNullable);
        }

        if ((26L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // Without that, a model update coming back from verCodeWatcher would rewrite the text
            // and the cursor position on every keystroke.
            TextViewBindingAdapter.setText(this.verCodeEdit, modelVerCodeJavaLangObjectNull);
        }

        // Two-way text watchers are attached only on the initial full binding pass.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.verCodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.verCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.phoneWatcher);
        }

        if ((22L & dirtyFlags) != 0L) {
            // Runs for mask 22, which is bit 2, bit 4 or bit 16. A null model gives null text
            // here.
            TextViewBindingAdapter.setText(this.phoneEdit, modelPhoneJavaLangObjectNull);
        }

    }

    @NonNull
    public static ActivityRegistLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. Any other view fails fast with its
        // actual tag in the exception message.
        if (!"layout/activity_regist_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityRegistLayoutBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Slot numbers here continue after the tag-based slots 0 to 5 that mapBindings fills from
        // the layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.logoInfo, 7);
    }

    /**
     * Forwards toLoginView clicks to the view model it holds. The other two listener classes work
     * the same way for sendCode and doNext.
     */
    public static class RegistToLoginListener implements View.OnClickListener {
        private RegistVModel value;

        public RegistToLoginListener() {
        }

        public RegistToLoginListener setValue(RegistVModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller attach no listener at all,
            // rather than a listener with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Assumes setValue received a non-null view model. executeBindings only attaches this
            // listener when that is true.
            this.value.toLogin(arg0);
        }
    }

    public static class RegistSendCodeListener implements View.OnClickListener {
        private RegistVModel value;

        public RegistSendCodeListener() {
        }

        public RegistSendCodeListener setValue(RegistVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.sendCode(arg0);
        }
    }

    public static class RegistDoNextListener implements View.OnClickListener {
        private RegistVModel value;

        public RegistDoNextListener() {
        }

        public RegistDoNextListener setValue(RegistVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.doNext(arg0);
        }
    }
}
