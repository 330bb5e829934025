/*
 * Binds a photo-source popup: camera and photo buttons send clicks to the view model's doCamera
 * and doPhoto, while the cancel button is only exposed as a field. Setting the model registers it
 * in observable slot 0, raises dirty bit 0 and requests a rebind; invalidateAll raises bit 1. When
 * executeBindings sees either bit, it reattaches both click listeners, reusing two cached stubs
 * pointed at the current model.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.UserInfoVModel;

public class PopPhotoSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only cancel has an id entry, at slot 3; slots 1 and 2 are cameraBtn and photoBtn and
        // slot 0 is the root, giving 4 in mapBindings.
        sViewsWithIds.put(R.id.cancel, 3);
    }
    // views
    @NonNull
    public final TextView cameraBtn;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView photoBtn;
    // variables
    private CameraClickListener cameraListener;
    @Nullable
    private UserInfoVModel viewModel;
    private PhotoClickListener photoListener;
    /**
     * All bits are set at first; the constructor's invalidateAll leaves 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tk.education.viewModel.UserInfoVModel viewModel = this.viewModel;
        // CameraClickListener = viewModel::doCamera
        android.view.View.OnClickListener viewModelDoCameraAndroidViewViewOnClickListener1 = null;
        // PhotoClickListener = viewModel::doPhoto
        android.view.View.OnClickListener viewModelDoPhotoAndroidViewViewOnClickListener1 = null;

        // Either bit in 0b11 triggers the listener pass; e.g. flags 0x1 after setViewModel give
        // 0x1 & 0b11 = 1.
        if ((dirtyFlags & 0b11) != 0) {



                // A null model leaves both listeners null, so the buttons are cleared rather than
                // kept pointing at an old model.
                if (viewModel != null) {
                    // read CameraClickListener(Listener) = viewModel::doCamera
                    viewModelDoCameraAndroidViewViewOnClickListener1 = ((cameraListener == null) ? (cameraListener = new CameraClickListener()) : cameraListener).setViewModel(viewModel);
                    // read PhotoClickListener(Listener) = viewModel::doPhoto
                    viewModelDoPhotoAndroidViewViewOnClickListener1 = ((photoListener == null) ? (photoListener = new PhotoClickListener()) : photoListener).setViewModel(viewModel);
                }
        }
        // Both buttons are updated under the same mask, so they switch to the same model together.
        if ((dirtyFlags & 0b11) != 0) {
            this.cameraBtn.setOnClickListener(viewModelDoCameraAndroidViewViewOnClickListener1);
            this.photoBtn.setOnClickListener(viewModelDoPhotoAndroidViewViewOnClickListener1);
        }
    }

    public PopPhotoSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cameraBtn = (TextView)bindings[1];
        // Tags on the bound buttons and the root are cleared once mapping has placed them in their
        // slots.
        this.cameraBtn.setTag(null);
        this.cancelBtn = (TextView)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.photoBtn = (TextView)bindings[2];
        this.photoBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((UserInfoVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserInfoVModel ViewModel) {
        // Registration comes before the field write so slot 0 observes the new model; a null model
        // leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 17 to property callbacks on this binding, then asks for a rebind that will
        // run executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UserInfoVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(UserInfoVModel ViewModel, int fieldId) {
        // Only field id 0 raises bit 0 and reports the change as needing a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 1 << 0
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static PopPhotoSelectBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise construction is refused with a
        // RuntimeException.
        if (!"layout/pop_photoselect_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PopPhotoSelectBinding(bindingComponent, root);
    }
    // Listener Stub Implementations
    public static class CameraClickListener implements android.view.View.OnClickListener{
        private UserInfoVModel value;
        public CameraClickListener setViewModel(UserInfoVModel value) {
            this.value = value;
            // Returns null for a null model, so setOnClickListener receives null instead of a stub
            // without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's doCamera.
            this.value.doCamera(arg0); 
        }
    }
    public static class PhotoClickListener implements android.view.View.OnClickListener{
        private UserInfoVModel value;
        public PhotoClickListener setViewModel(UserInfoVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's doPhoto.
            this.value.doPhoto(arg0); 
        }
    }
}
