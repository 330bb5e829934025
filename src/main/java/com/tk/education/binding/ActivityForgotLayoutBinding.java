/*
 * Keeps the forgotten-password screen's views in step with a ForgotVModel and a ForgotModel
 * through the data-binding runtime. The setters and observable-field callbacks only set dirty bits
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only what they cover. A view-model change updates the three click listeners and the
 * included title's view model, and a model change updates the phone and code text. Text the user
 * types flows back the other way through two inverse listeners, which write into whichever model
 * is current. The included base_title binding is invalidated, queried and executed together with
 * this one.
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
import com.tk.education.model.ForgotModel;
import com.tk.education.tools.widget.CustomEditText;
import com.tk.education.viewModel.ForgotVModel;

/**
 * Binds the forgotten-password layout. Dirty bits: 1 = viewModel, 2 = model, 4 = model field 10
 * (phone text), 8 = model field 4 (code text), 16 = full rebind.
 */
public class ActivityForgotLayoutBinding extends ViewDataBinding {
    /**
     * Describes the single included base_title layout, which sits under the root and lands in
     * binding slot 1; the static block fills it in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the logo, logoInfo and hint view ids to slots 7 to 9, so mapBindings can find those
     * views by id even though they carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Binding of the included title bar; invalidateAll, hasPendingBindings and executeBindings all
     * forward to it, and it receives the same view model.
     */
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final CustomEditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView sendCode;
    @NonNull
    public final TextView nextView;
    @NonNull
    public final TextView toLoginView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView welcomeText;
    @NonNull
    public final TextView hintText;
    @Nullable
    private ForgotVModel viewModel;
    @Nullable
    private ForgotModel model;
    /**
     * Click adapters are created on the first bind and then reused; each later bind only points
     * them at the current view model.
     */
    private ForgotSendCodeListener mSendCodeListener;
    private ForgotDoNextListener mDoNextListener;
    private ForgotToLoginListener mToLoginListener;
    /**
     * Attached to the phone and code fields on a full rebind only; on each edit they copy the
     * field's text into the model.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged;
    private InverseBindingListener codeEditandroidTextAttrChanged;
    private long mDirtyFlags;

    public ActivityForgotLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed objects: slot 0 for the view model and slot 1 for the
        // model, matching the updateRegistration calls in the setters.
        super(bindingComponent, root, 2);
        this.phoneEditandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The model field is read when the edit happens, not when the listener is built,
                // so after setModel the input goes to the new model; with no model set, the text
                // is simply not stored.
                String phone = TextViewBindingAdapter.getTextString(ActivityForgotLayoutBinding.this.phoneEdit);
                ForgotModel model = ActivityForgotLayoutBinding.this.model;
                if (model != null) {
                    model.setPhone(phone);
                }
            }
        };
        this.codeEditandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String code = TextViewBindingAdapter.getTextString(ActivityForgotLayoutBinding.this.codeEdit);
                ForgotModel model = ActivityForgotLayoutBinding.this.model;
                if (model != null) {
                    model.setCode(code);
                }
            }
        };
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // mapBindings walks the view tree and returns 10 slots, filled by binding tag or by
        // sViewsWithIds; slot 1 holds the title's binding object rather than a view.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The lookup tags are cleared on the views this class binds; the id-mapped views in slots
        // 7 to 9 keep theirs.
        this.rootLayout.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        this.phoneEdit = (CustomEditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[3];
        this.codeEdit.setTag(null);
        this.sendCode = (TextView) bindings[4];
        this.sendCode.setTag(null);
        this.nextView = (TextView) bindings[5];
        this.nextView.setTag(null);
        this.toLoginView = (TextView) bindings[6];
        this.toLoginView.setTag(null);
        this.logoImage = (ImageView) bindings[7];
        this.welcomeText = (TextView) bindings[8];
        this.hintText = (TextView) bindings[9];
        // Attaches this binding to the root view, then invalidateAll schedules the first full
        // bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than OR-ed: bit 16 alone passes every test in executeBindings, because
        // the masks 17, 22 and 26 all contain it.
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own bits are clean, so any pending work can only be in the included
        // title.
        return this.titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: view model, 7: model
        if (17 == variableId) {
            this.setViewModel((ForgotVModel) variable);
        } else if (7 == variableId) {
            this.setModel((ForgotModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ForgotVModel viewModel) {
        // Moves observation slot 0 to the new object, so property changes on the previous view
        // model stop marking this binding dirty.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of this binding that variable 17 changed; the rebind is then
        // scheduled, not run immediately.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setModel(@Nullable ForgotModel model) {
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
                return this.onChangeViewModel((ForgotVModel) object, fieldId);
            case 1:
                return this.onChangeModel((ForgotModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ForgotVModel viewModel, int fieldId) {
        // Field 0 means all properties changed; other view-model fields are ignored because none
        // of them is bound here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a change to field 10 sets bit 4, and the next executeBindings rewrites only the
     * phone text, since 4 is inside mask 22 but not mask 26.
     */
    private boolean onChangeModel(ForgotModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a change that arrives
            // during binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are copied to locals so one pass works on one pair of objects even if a
        // setter runs meanwhile.
        ForgotVModel viewModel = this.viewModel;
        ForgotModel model = this.model;
        String modelPhone = null;
        String modelCode = null;
        ForgotSendCodeListener sendCodeListener = null;
        ForgotDoNextListener doNextListener = null;
        ForgotToLoginListener toLoginListener = null;

        // 17 = viewModel bit 1 + full bit 16
        if ((dirtyFlags & 17L) != 0L && viewModel != null) {
            // read viewModel::senCode
            sendCodeListener = (this.mSendCodeListener == null ? (this.mSendCodeListener = new ForgotSendCodeListener()) : this.mSendCodeListener).setValue(viewModel);
            // read viewModel::doNext
            doNextListener = (this.mDoNextListener == null ? (this.mDoNextListener = new ForgotDoNextListener()) : this.mDoNextListener).setValue(viewModel);
            // read viewModel::contextWaiter
            toLoginListener = (this.mToLoginListener == null ? (this.mToLoginListener = new ForgotToLoginListener()) : this.mToLoginListener).setValue(viewModel);
        }
        // 22 = 2|4|16 covers phone and 26 = 2|8|16 covers code
        if ((dirtyFlags & 22L) != 0L && model != null) {
            modelPhone = model.getPhone();
        }
        if ((dirtyFlags & 26L) != 0L && model != null) {
            modelCode = model.getCode();
        }
        // This block also runs when viewModel is null; the listeners are then null, which removes
        // the old click handlers and passes null to the title.
        if ((dirtyFlags & 17L) != 0L) {
            this.titleLayout.setViewModel(viewModel);
            this.sendCode.setOnClickListener(sendCodeListener);
            this.nextView.setOnClickListener(doNextListener);
            this.toLoginView.setOnClickListener(toLoginListener);
        }
        // If bit 2 is set and the model is null, modelPhone is still null and null is passed to
        // setText.
        if ((dirtyFlags & 22L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEdit, modelPhone);
        }
        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.codeEdit, modelCode);
        }
        // The text watchers are attached only on a full rebind; they read this.model each time
        // they fire, so swapping models needs no reattachment.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.codeEditandroidTextAttrChanged);
        }
        // Lets the included title bar apply its own pending changes in the same pass.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityForgotLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, variant 0; any other view is rejected before a
        // binding is built.
        if (!"layout/activity_forgot_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotLayoutBinding(bindingComponent, view);
    }

    static {
        // Ten slots: root 0, title 1, tagged views 2 to 6, and id-mapped views 7 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under view 0, goes into slot 1, and inflates R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.logoInfo, 8);
        sViewsWithIds.put(R.id.hint, 9);
    }

    /**
     * Turns a click into a call to the view model's senCode with the clicked view.
     */
    public static class ForgotSendCodeListener implements View.OnClickListener {
        private ForgotVModel value;

        /**
         * Returns null for a null view model, so the view gets no listener rather than this
         * instance.
         */
        public ForgotSendCodeListener setValue(ForgotVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.senCode(arg0);
        }
    }

    /**
     * Same pattern as above; clicks are forwarded to doNext.
     */
    public static class ForgotDoNextListener implements View.OnClickListener {
        private ForgotVModel value;

        public ForgotDoNextListener setValue(ForgotVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.doNext(arg0);
        }
    }

    /**
     * Same pattern again; clicks on toLoginView are forwarded to contextWaiter.
     */
    public static class ForgotToLoginListener implements View.OnClickListener {
        private ForgotVModel value;

        public ForgotToLoginListener setValue(ForgotVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.contextWaiter(arg0);
        }
    }
}
