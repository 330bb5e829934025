/*
 * Binds a settings screen to a SetingVModel and nests an included base_title layout's binding
 * inside it. The view model is the only variable. When it changes, the binding attaches five click
 * listeners that forward to it and passes it to the title binding. Invalidation, pending checks
 * and each binding pass are all passed on to the nested title binding, so the parent and the title
 * are rebound together. Views such as the switches and version texts are only exposed as fields
 * and get no values from this binding.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.tools.switchButton.UISwitchButton;
import com.tk.education.viewModel.SetingVModel;

public class ActivitySetingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView aboutUsView;
    @NonNull
    public final TextView changePwdView;
    @NonNull
    public final ImageView redPointView;
    @NonNull
    public final ImageView redPointClearView;
    /**
     * Binding for the included title layout, filled from slot 6. Every invalidateAll,
     * hasPendingBindings and executeBindings call is passed on to it.
     */
    @Nullable
    private final BaseTitleBinding titleBinding;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The two RelativeLayouts are clickable rows. They get the clear-cache and check-update
     * listeners, not text.
     */
    @NonNull
    private final RelativeLayout clearCacheLayout;
    @NonNull
    private final RelativeLayout checkUpLayout;
    /**
     * The switches, red-point images and version text views are exposed for other code. This
     * binding never sets their state.
     */
    @NonNull
    public final UISwitchButton selectDownSwitch;
    @NonNull
    public final UISwitchButton selectMsgSwitch;
    @NonNull
    public final TextView clearSaveText;
    @NonNull
    public final TextView exitView;
    @NonNull
    public final TextView nowVersionText;
    @NonNull
    public final TextView upVersionText;
    @Nullable
    private SetingVModel viewModel;
    /**
     * The five listener fields are created on the first pass that has a view model and reused on
     * later passes.
     */
    private SetingExitListener mExitListener;
    private SetingCheckUpListener mCheckUpListener;
    private SetingChangePwdListener mChangePwdListener;
    private SetingClearCacheListener mClearCacheListener;
    private SetingAboutUsListener mAboutUsListener;
    /**
     * Bit 1 marks a view model change and bit 2 a full rebind. Every check in executeBindings uses
     * mask 3, so either bit triggers the same work.
     */
    private long mDirtyFlags;

    public ActivitySetingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, for the view model in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills 14 slots: 0 to 5 from binding tags, 6 from the base_title include described in
        // sIncludes, and 7 to 13 from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.aboutUsView = (TextView) bindings[4];
        this.aboutUsView.setTag(null);
        this.changePwdView = (TextView) bindings[1];
        this.changePwdView.setTag(null);
        this.redPointView = (ImageView) bindings[12];
        this.redPointClearView = (ImageView) bindings[10];
        this.titleBinding = (BaseTitleBinding) bindings[6];
        // Registers the title binding as a child of this binding so it follows this binding's
        // lifecycle.
        this.setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearCacheLayout = (RelativeLayout) bindings[2];
        this.clearCacheLayout.setTag(null);
        this.checkUpLayout = (RelativeLayout) bindings[3];
        this.checkUpLayout.setTag(null);
        this.selectDownSwitch = (UISwitchButton) bindings[8];
        // These views come from the id table and carry no binding tag, so setTag(null) is skipped
        // for them.
        this.selectMsgSwitch = (UISwitchButton) bindings[7];
        this.clearSaveText = (TextView) bindings[11];
        this.exitView = (TextView) bindings[5];
        this.exitView.setTag(null);
        this.nowVersionText = (TextView) bindings[9];
        this.upVersionText = (TextView) bindings[13];
        this.setRootTag(root);
        // Starts with a full pass, which also invalidates the title binding through invalidateAll.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 as the full-rebind bit here. This layout has no model field, so the bit
            // numbering is shorter than on the other screens.
            this.mDirtyFlags = 2L;
        }

        // The parent's flags do not track the included layout, so the title binding has to be
        // invalidated separately.
        this.titleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if either this binding or the title binding still has dirty state.
        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted. Any other variable returns false and has no effect.
        if (17 == variableId) {
            this.setViewModel((SetingVModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable SetingVModel viewModel) {
        // Moves observation to the new view model in slot 0, so its property events reach
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding that id 17 changed, then schedules the pass that
        // rewires the views.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Events from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((SetingVModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SetingVModel viewModel, int fieldId) {
        // Field 0 dirties bit 1, so the listeners and the title's view model are reapplied. Other
        // fields change nothing here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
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
            // Takes and clears the flags under the lock. A change that arrives mid-pass sets new
            // bits and triggers another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SetingAboutUsListener androidDatabindingViewDatabindingFlagsNullable = null;
        SetingVModel viewModelJavaLangObjectNull = this.viewModel;
        SetingClearCacheListener viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = null;
        SetingChangePwdListener viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable = null;
        SetingCheckUpListener viewModelJavaLangObjectNullFlagAndroidDatabindingViewDatabindingFlagsNullable = null;
        SetingExitListener viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable = null;
        // Mask 3 is bit 1 plus bit 2. Listeners are prepared on a full pass or after a view model
        // change, and only when a view model exists.
        boolean viewModelFlagsJavaLangObjectNull = (dirtyFlags & 3L) != 0L && viewModelJavaLangObjectNull != null;
        if (viewModelFlagsJavaLangObjectNull) {
            // Reusing the same listener instance keeps the identity of the attached listener
            // stable. Only its view model reference is updated.
            if (this.mExitListener == null) {
                viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable = new SetingExitListener();
                this.mExitListener = viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable = this.mExitListener;
            }

            viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable = viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mCheckUpListener == null) {
                viewModelJavaLangObjectNullFlagAndroidDatabindingViewDatabindingFlagsNullable = new SetingCheckUpListener();
                this.mCheckUpListener = viewModelJavaLangObjectNullFlagAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelJavaLangObjectNullFlagAndroidDatabindingViewDatabindingFlagsNullable = this.mCheckUpListener;
            }

            viewModelJavaLangObjectNullFlagAndroidDatabindingViewDatabindingFlagsNullable = viewModelJavaLangObjectNullFlagAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mChangePwdListener == null) {
                viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable = new SetingChangePwdListener();
                this.mChangePwdListener = viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable = this.mChangePwdListener;
            }

            viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable = viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mClearCacheListener == null) {
                viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = new SetingClearCacheListener();
                this.mClearCacheListener = viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable;
            } else {
                viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = this.mClearCacheListener;
            }

            viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable = viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
            if (this.mAboutUsListener == null) {
                androidDatabindingViewDatabindingFlagsNullable = new SetingAboutUsListener();
                this.mAboutUsListener = androidDatabindingViewDatabindingFlagsNullable;
            } else {
                androidDatabindingViewDatabindingFlagsNullable = this.mAboutUsListener;
            }

            // Since the view model is non-null here, each setValue call returns its own listener,
            // ready to attach.
            androidDatabindingViewDatabindingFlagsNullable = androidDatabindingViewDatabindingFlagsNullable.setValue(viewModelJavaLangObjectNull);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // With a null view model, every listener variable is still null, so these calls remove
            // all five click handlers.
            this.aboutUsView.setOnClickListener(androidDatabindingViewDatabindingFlagsNullable);
            this.changePwdView.setOnClickListener(viewModelFlagFlagAndroidDatabindingViewDatabindingFlagsNullable);
            // Passes the same view model to the title binding. This call does not depend on
            // whether the view model is null.
            this.titleBinding.setViewModel(viewModelJavaLangObjectNull);
            this.clearCacheLayout.setOnClickListener(viewModelFlagAndroidDatabindingViewDatabindingFlagsNullable);
            this.checkUpLayout.setOnClickListener(viewModelJavaLangObjectNullFlagAndroidDatabindingViewDatabindingFlagsNullable);
            this.exitView.setOnClickListener(viewModelJavaLangObjectNullAndroidDatabindingViewDatabindingFlagsNullable);
        }

        // Runs the title binding's pending work on every pass, even when this binding's own flags
        // were zero.
        this.executeBindingsOn(this.titleBinding);
    }

    @NonNull
    public static ActivitySetingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root view whose tag is not this layout's marker by throwing with the tag it
        // found.
        if (!"layout/activity_seting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySetingBinding(bindingComponent, view);
        }
    }

    static {
        // Sizes the include table to match the 14 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Declares one base_title include under the root (index 0) and places its binding in slot
        // 6.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{6}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 7 to 13. The views are located by id only, so no binding tag has to
        // be cleared.
        sViewsWithIds.put(R.id.select_msg, 7);
        sViewsWithIds.put(R.id.select_down, 8);
        sViewsWithIds.put(R.id.tv_nowVersion, 9);
        sViewsWithIds.put(R.id.img_redPointClear, 10);
        sViewsWithIds.put(R.id.tv_clearSave, 11);
        sViewsWithIds.put(R.id.img_redPoint, 12);
        sViewsWithIds.put(R.id.tv_upVersion, 13);
    }

    /**
     * Each of these five listener classes holds one view model and forwards its click to one view
     * model method. This one calls aboutUs.
     */
    public static class SetingAboutUsListener implements View.OnClickListener {
        private SetingVModel value;

        public SetingAboutUsListener() {
        }

        public SetingAboutUsListener setValue(SetingVModel value) {
            this.value = value;
            // Gives null for a null view model, so the caller's assignment then detaches the
            // view's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The view model must be non-null. executeBindings attaches this listener only when it
            // is.
            this.value.aboutUs(arg0);
        }
    }

    public static class SetingClearCacheListener implements View.OnClickListener {
        private SetingVModel value;

        public SetingClearCacheListener() {
        }

        public SetingClearCacheListener setValue(SetingVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the clear-cache row.
            this.value.clearCache(arg0);
        }
    }

    public static class SetingChangePwdListener implements View.OnClickListener {
        private SetingVModel value;

        public SetingChangePwdListener() {
        }

        public SetingChangePwdListener setValue(SetingVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the change-password text.
            this.value.changePwd(arg0);
        }
    }

    public static class SetingCheckUpListener implements View.OnClickListener {
        private SetingVModel value;

        public SetingCheckUpListener() {
        }

        public SetingCheckUpListener setValue(SetingVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the check-update row.
            this.value.checkUp(arg0);
        }
    }

    public static class SetingExitListener implements View.OnClickListener {
        private SetingVModel value;

        public SetingExitListener() {
        }

        public SetingExitListener setValue(SetingVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards exitView clicks to exit on the held view model.
            this.value.exit(arg0);
        }
    }
}
