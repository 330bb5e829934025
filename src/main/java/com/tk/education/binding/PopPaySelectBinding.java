/*
 * Binds a payment-choice popup whose two text rows send clicks to the view model's wx and zfb
 * methods, with camera and cancel texts exposed only as fields. setViewModel registers the model
 * in observable slot 0, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1 instead.
 * executeBindings takes the bits under lock and, when either is set, reattaches both click
 * listeners. The two listener stubs are built once, kept in fields and pointed at the current
 * model on each pass.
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
import com.tk.education.viewModel.VipExamVModel;

public class PopPaySelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only camera and cancel are looked up by id; slots 1 and 2 still hold zfbPay and wxPay,
        // which the constructor reads and untags.
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    public final TextView camera;
    @NonNull
    public final TextView cancel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView wxPay;
    @NonNull
    public final TextView zfbPay;
    // variables
    private ZfbClickListener zfbListener;
    private WxClickListener wxListener;
    @Nullable
    private VipExamVModel viewModel;
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tk.education.viewModel.VipExamVModel viewModel = this.viewModel;
        // WxClickListener = viewModel::wx
        android.view.View.OnClickListener viewModelWxAndroidViewViewOnClickListener1 = null;
        // ZfbClickListener = viewModel::zfb
        android.view.View.OnClickListener viewModelZfbAndroidViewViewOnClickListener1 = null;

        // Mask 0b11 covers bit 0 (model set or changed) and bit 1 (invalidateAll); right after
        // construction the flags are 0x2, so 0x2 & 0b11 = 2 and this block runs even before a
        // model is set.
        if ((dirtyFlags & 0b11) != 0) {



                // With a null model both locals stay null, so the calls below remove any listeners
                // left from a previous model.
                if (viewModel != null) {
                    // read WxClickListener(Listener) = viewModel::wx
                    viewModelWxAndroidViewViewOnClickListener1 = ((wxListener == null) ? (wxListener = new WxClickListener()) : wxListener).setViewModel(viewModel);
                    // read ZfbClickListener(Listener) = viewModel::zfb
                    viewModelZfbAndroidViewViewOnClickListener1 = ((zfbListener == null) ? (zfbListener = new ZfbClickListener()) : zfbListener).setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0b11) != 0) {
            this.wxPay.setOnClickListener(viewModelWxAndroidViewViewOnClickListener1);
            this.zfbPay.setOnClickListener(viewModelZfbAndroidViewViewOnClickListener1);
        }
    }

    public PopPaySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: slot 0, which setViewModel fills through updateRegistration.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.camera = (TextView)bindings[3];
        this.cancel = (TextView)bindings[4];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.wxPay = (TextView)bindings[2];
        // Tags on the two click rows and the root are cleared once their slots have been read.
        this.wxPay.setTag(null);
        this.zfbPay = (TextView)bindings[1];
        this.zfbPay.setTag(null);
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
            setViewModel((VipExamVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipExamVModel ViewModel) {
        // Registering slot 0 first replaces any earlier observed model, so the new one's changes
        // arrive through onFieldChange; then bit 0 is set, id 17 is announced to property
        // callbacks and a rebind is requested.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((VipExamVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VipExamVModel ViewModel, int fieldId) {
        // Field id 0 raises bit 0, one of the bits executeBindings checks, and returning true asks
        // for a rebind.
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
    public static PopPaySelectBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout is rejected with a RuntimeException.
        if (!"layout/pop_payselect_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PopPaySelectBinding(bindingComponent, root);
    }
    // Listener Stub Implementations
    public static class ZfbClickListener implements android.view.View.OnClickListener{
        private VipExamVModel value;
        public ZfbClickListener setViewModel(VipExamVModel value) {
            this.value = value;
            // Returning null for a null model means the row gets no listener rather than one that
            // would call through null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding the stub is attached only when setViewModel returned it, which
            // happens only for a non-null model.
            this.value.zfb(arg0); 
        }
    }
    public static class WxClickListener implements android.view.View.OnClickListener{
        private VipExamVModel value;
        public WxClickListener setViewModel(VipExamVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's wx, mirroring the other stub.
            this.value.wx(arg0); 
        }
    }
}
