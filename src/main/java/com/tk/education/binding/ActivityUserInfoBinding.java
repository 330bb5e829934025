/*
 * Wires the user-info screen so that taps on the avatar, nickname, gender and address rows call
 * the matching UserInfoVModel methods. The screen's title comes from the base_title include, held
 * as a nested BaseTitleBinding. The constructor maps ten slots, registers the include as a
 * contained binding and queues a full pass. Each executeBindings pass hands the current view model
 * to four reusable click adapters and to the included title, attaches the adapters to the rows,
 * then runs the title's own pending bindings. invalidateAll and hasPendingBindings cover both this
 * binding and the include.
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
import com.tk.education.viewModel.UserInfoVModel;

/**
 * Binding for activity_userinfo: the avatar, nickname, gender and address rows send their clicks to
 * UserInfoVModel; the included title gets the same view model.
 */
public class ActivityUserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    private final RelativeLayout avatarLayout;
    @NonNull
    private final RelativeLayout nicknameLayout;
    @NonNull
    private final RelativeLayout sexLayout;
    @NonNull
    private final RelativeLayout addrLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView sexText;
    @Nullable
    private UserInfoVModel viewModel;
    /**
     * Click adapters are created on first use and then reused across passes, with only their held
     * view model replaced.
     */
    private SelectPhotoListener mSelectPhotoListener;
    private ToUserEditListener mToUserEditListener;
    private SetSexListener mSetSexListener;
    private SetAddrListener mSetAddrListener;
    /**
     * Dirty bits: 0x1 view model, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots in total. The include in root group 0 is inflated into slot 5 as a
        // BaseTitleBinding for R.layout.base_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{5}, new int[]{R.layout.base_title});
        // The ids give slots 6 to 9. Slots 1 to 4 are the tagged row layouts, found by binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 6);
        sViewsWithIds.put(R.id.nickname_text, 7);
        sViewsWithIds.put(R.id.phone_text, 8);
        sViewsWithIds.put(R.id.sex_text, 9);
    }

    public ActivityUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable slots are reserved; only slot 0, the view model, is registered in
        // this class.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[5];
        // Ties the include's rebinds to this binding, so they run as part of its passes.
        setContainedBinding(this.baseTitle);
        this.avatarLayout = (RelativeLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.nicknameLayout = (RelativeLayout) bindings[2];
        this.nicknameLayout.setTag(null);
        this.sexLayout = (RelativeLayout) bindings[3];
        this.sexLayout.setTag(null);
        this.addrLayout = (RelativeLayout) bindings[4];
        this.addrLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[6];
        this.nicknameText = (TextView) bindings[7];
        this.phoneText = (TextView) bindings[8];
        this.sexText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included title is invalidated too, so a full refresh reaches both layouts.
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
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 is the view model; any other id returns false.
        if (17 == variableId) {
            setViewModel((UserInfoVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserInfoVModel viewModel) {
        // Observes the new view model in slot 0 so its whole-object changes arrive at
        // onFieldChange; null drops the observer.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoVModel viewModel = this.viewModel;
        SelectPhotoListener selectPhotoClick = null;
        ToUserEditListener toUserEditClick = null;
        SetSexListener setSexClick = null;
        SetAddrListener setAddrClick = null;
        // 0x3 matches either a new view model or a full refresh. With a null view model every
        // click local stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mSelectPhotoListener == null) {
                mSelectPhotoListener = new SelectPhotoListener();
            }
            // setValue returns the adapter itself only for a non-null model, so a row never gets
            // an adapter that would dereference null.
            selectPhotoClick = mSelectPhotoListener.setValue(viewModel);
            if (mToUserEditListener == null) {
                mToUserEditListener = new ToUserEditListener();
            }
            toUserEditClick = mToUserEditListener.setValue(viewModel);
            if (mSetSexListener == null) {
                mSetSexListener = new SetSexListener();
            }
            setSexClick = mSetSexListener.setValue(viewModel);
            if (mSetAddrListener == null) {
                mSetAddrListener = new SetAddrListener();
            }
            setAddrClick = mSetAddrListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The included title gets the same view model reference, including null.
            this.baseTitle.setViewModel(viewModel);
            // Passing null here clears any earlier listener, so rows stop reacting once the view
            // model is set to null.
            this.avatarLayout.setOnClickListener(selectPhotoClick);
            this.nicknameLayout.setOnClickListener(toUserEditClick);
            this.sexLayout.setOnClickListener(setSexClick);
            this.addrLayout.setOnClickListener(setAddrClick);
        }
        // Runs outside the dirty check, so the include's pending bindings execute on every pass,
        // even when this binding's bits are zero.
        executeBindingsOn(baseTitle);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, null included, with a
        // RuntimeException.
        if (!"layout/activity_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }

    /**
     * Forwards avatar-row taps to selectPhoto on the held view model, passing the tapped view.
     */
    public static class SelectPhotoListener implements View.OnClickListener {
        private UserInfoVModel value;

        /**
         * Returns null for a null value, which executeBindings attaches to the row to clear the
         * listener; otherwise it returns this same reused instance.
         */
        public SelectPhotoListener setValue(UserInfoVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.selectPhoto(arg0);
        }
    }

    /**
     * Forwards nickname-row taps to toUserEdit on the held view model.
     */
    public static class ToUserEditListener implements View.OnClickListener {
        private UserInfoVModel value;

        /**
         * Returns this for a non-null model and null otherwise, so only a usable adapter is ever
         * attached to a row.
         */
        public ToUserEditListener setValue(UserInfoVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toUserEdit(arg0);
        }
    }

    /**
     * Forwards gender-row taps to setSex on the held view model.
     */
    public static class SetSexListener implements View.OnClickListener {
        private UserInfoVModel value;

        /**
         * Same contract as the other adapters: it keeps the value and returns null when the value
         * is null.
         */
        public SetSexListener setValue(UserInfoVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.setSex(arg0);
        }
    }

    /**
     * Forwards address-row taps to setAddr on the held view model.
     */
    public static class SetAddrListener implements View.OnClickListener {
        private UserInfoVModel value;

        /**
         * Replaces the held view model; a null argument yields null, so executeBindings detaches
         * the row's click handling.
         */
        public SetAddrListener setValue(UserInfoVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.setAddr(arg0);
        }
    }
}
