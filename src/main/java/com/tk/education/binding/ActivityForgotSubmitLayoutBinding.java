/*
 * Keeps the new-password screen of the forgotten-password flow in step with a ForgotSubmitVModel
 * and a SetPassWdModel. Setters and observable-field callbacks record dirty bits and ask for a
 * rebind. executeBindings then clears those bits under the lock and updates only what they cover.
 * A view-model change rebinds the submit click, the two check-box listeners and the included
 * title, and a model change rewrites the two password fields. Typed text returns to the model
 * through inverse listeners attached on a full rebind. The included base_title binding shares
 * invalidation, pending checks and execution with this one.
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
import com.tk.education.viewModel.ForgotSubmitVModel;

/**
 * Binds the new-password layout of the forgotten-password flow. Dirty bits: 1 = viewModel,
 * 2 = model, 4 = model field 9 (passWd text), 8 = model field 12 (rePassWd text), 16 = full
 * rebind.
 */
public class ActivityForgotSubmitLayoutBinding extends ViewDataBinding {
    /**
     * Describes the included base_title layout under the root, which goes into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the logo and logoInfo views by id into slots 7 and 8, since they carry
     * no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Binding of the included title bar; it receives the same view model and is invalidated,
     * checked and executed together with this binding.
     */
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final EditText passWd;
    @NonNull
    private final CheckBox passWdCheck;
    @NonNull
    public final EditText rePassWd;
    @NonNull
    private final CheckBox rePassWdCheck;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView welcomeText;
    @Nullable
    private ForgotSubmitVModel viewModel;
    @Nullable
    private SetPassWdModel model;
    /**
     * One adapter for each view-model callback, created on the first bind and then repointed at
     * the current view model on each later bind.
     */
    private ForgotSubmitListener mSubmitListener;
    private PassWdVisibilityListener mPassWdVisibilityListener;
    private RePassWdVisibilityListener mRePassWdVisibilityListener;
    /**
     * Copy the passWd and rePassWd text into the current model on every edit; they are attached
     * only on a full rebind.
     */
    private InverseBindingListener passWdandroidTextAttrChanged;
    private InverseBindingListener rePassWdandroidTextAttrChanged;
    private long mDirtyFlags;

    public ActivityForgotSubmitLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed objects: slot 0 for the view model and slot 1 for the model.
        super(bindingComponent, root, 2);
        this.passWdandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The model is fetched when the edit happens, so input always reaches the model
                // that is current; without a model the text stays only in the field.
                String text = TextViewBindingAdapter.getTextString(ActivityForgotSubmitLayoutBinding.this.passWd);
                SetPassWdModel model = ActivityForgotSubmitLayoutBinding.this.model;
                if (model != null) {
                    model.setPassWd(text);
                }
            }
        };
        this.rePassWdandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ActivityForgotSubmitLayoutBinding.this.rePassWd);
                SetPassWdModel model = ActivityForgotSubmitLayoutBinding.this.model;
                if (model != null) {
                    model.setRePassWd(text);
                }
            }
        };
        // Starts with every bit set; invalidateAll below replaces this with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Nine slots: root 0, title 1, the tagged fields, check boxes and button at 2 to 6, and
        // the id-mapped views at 7 and 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tags on the views bound here; the logo and logoInfo views keep theirs.
        this.rootLayout.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        this.passWd = (EditText) bindings[2];
        this.passWd.setTag(null);
        this.passWdCheck = (CheckBox) bindings[3];
        this.passWdCheck.setTag(null);
        this.rePassWd = (EditText) bindings[4];
        this.rePassWd.setTag(null);
        this.rePassWdCheck = (CheckBox) bindings[5];
        this.rePassWdCheck.setTag(null);
        this.submitView = (TextView) bindings[6];
        this.submitView.setTag(null);
        this.logoImage = (ImageView) bindings[7];
        this.welcomeText = (TextView) bindings[8];
        // Attaches the binding to its root, then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: bit 16 is contained in masks 17, 22 and 26, so every block of
            // executeBindings runs.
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
        // With no dirty bits here, only the included title can still have pending work.
        return this.titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: view model, 7: model
        if (17 == variableId) {
            this.setViewModel((ForgotSubmitVModel) variable);
        } else if (7 == variableId) {
            this.setModel((SetPassWdModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ForgotSubmitVModel viewModel) {
        // Observation slot 0 now follows the new view model, so notifications from the previous
        // one no longer reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Announces that variable 17 changed; the rebind itself is deferred.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setModel(@Nullable SetPassWdModel model) {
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
                return this.onChangeViewModel((ForgotSubmitVModel) object, fieldId);
            case 1:
                return this.onChangeModel((SetPassWdModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ForgotSubmitVModel viewModel, int fieldId) {
        // Only field 0, meaning all properties, marks the view model dirty; no single view-model
        // property is bound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a change to field 12 sets bit 8, which is in mask 26 but not 22, so only rePassWd
     * is rewritten on the next pass.
     */
    private boolean onChangeModel(SetPassWdModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 12) {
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
            // Reading and zeroing together under the lock means bits set during the pass survive
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Local copies keep a single pass on one view model and one model.
        ForgotSubmitVModel viewModel = this.viewModel;
        SetPassWdModel model = this.model;
        String modelPassWd = null;
        String modelRePassWd = null;
        ForgotSubmitListener submitListener = null;
        PassWdVisibilityListener passWdVisibilityListener = null;
        RePassWdVisibilityListener rePassWdVisibilityListener = null;

        // 17 = viewModel bit 1 + full bit 16
        if ((dirtyFlags & 17L) != 0L && viewModel != null) {
            // read viewModel::toChangePassWd
            submitListener = (this.mSubmitListener == null ? (this.mSubmitListener = new ForgotSubmitListener()) : this.mSubmitListener).setValue(viewModel);
            // read viewModel::passWdWatch1
            passWdVisibilityListener = (this.mPassWdVisibilityListener == null ? (this.mPassWdVisibilityListener = new PassWdVisibilityListener()) : this.mPassWdVisibilityListener).setValue(viewModel);
            // read viewModel::passWdWatch
            rePassWdVisibilityListener = (this.mRePassWdVisibilityListener == null ? (this.mRePassWdVisibilityListener = new RePassWdVisibilityListener()) : this.mRePassWdVisibilityListener).setValue(viewModel);
        }
        // 22 = 2|4|16 covers passWd and 26 = 2|8|16 covers rePassWd
        if ((dirtyFlags & 22L) != 0L && model != null) {
            modelPassWd = model.getPassWd();
        }
        if ((dirtyFlags & 26L) != 0L && model != null) {
            modelRePassWd = model.getRePassWd();
        }
        // Also runs with a null viewModel; the null listeners then detach the old click and check
        // handlers.
        if ((dirtyFlags & 17L) != 0L) {
            this.titleLayout.setViewModel(viewModel);
            this.submitView.setOnClickListener(submitListener);
            // The check box beside each field shows or masks that field.
            CompoundButtonBindingAdapter.setListeners(this.passWdCheck, passWdVisibilityListener, (InverseBindingListener) null);
            // The inverse listener is null, so the checked state is never written back to any
            // model.
            CompoundButtonBindingAdapter.setListeners(this.rePassWdCheck, rePassWdVisibilityListener, (InverseBindingListener) null);
        }
        // If bit 2 is set and the model is null, null is passed to setText for this field.
        if ((dirtyFlags & 22L) != 0L) {
            TextViewBindingAdapter.setText(this.passWd, modelPassWd);
        }
        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.rePassWd, modelRePassWd);
        }
        // The watchers are attached once per full rebind; because they read this.model when they
        // fire, a model swap needs no new watcher.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.passWd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.passWdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rePassWd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.rePassWdandroidTextAttrChanged);
        }
        // Runs the included title's pending bindings in the same pass.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityForgotSubmitLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout, variant 0.
        if (!"layout/activity_forgotsubmit_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotSubmitLayoutBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include goes under view 0 into slot 1 and inflates R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.logoInfo, 8);
    }

    /**
     * Forwards clicks on submitView to the view model's toChangePassWd.
     */
    public static class ForgotSubmitListener implements View.OnClickListener {
        private ForgotSubmitVModel value;

        /**
         * A null view model yields a null listener, which clears the click handler instead of
         * installing this instance.
         */
        public ForgotSubmitListener setValue(ForgotSubmitVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toChangePassWd(arg0);
        }
    }

    /**
     * Forwards check changes on passWdCheck to passWdWatch1, passing the button and its new state.
     */
    public static class PassWdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
        private ForgotSubmitVModel value;

        public PassWdVisibilityListener setValue(ForgotSubmitVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.passWdWatch1(arg0, arg1);
        }
    }

    /**
     * Forwards check changes on rePassWdCheck to passWdWatch, passing the button and its new
     * state.
     */
    public static class RePassWdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
        private ForgotSubmitVModel value;

        public RePassWdVisibilityListener setValue(ForgotSubmitVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.passWdWatch(arg0, arg1);
        }
    }
}
