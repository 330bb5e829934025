/*
 * Binds the VIP test tab layout to a VipTestVModel through five image buttons. Each button sends
 * its clicks to its own model method: getSingle, getMul, getUnDefine, getRN or getShiWu. The
 * constructor collects sixteen views; the ten text views are public and left unbound, while the
 * five buttons are private and bound. Setting the model, or a model change with field id 0, sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings consumes both bits by creating or reusing
 * one listener per button and installing it, or installing null when there is no model.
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
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.VipTestVModel;

public class TabVipTestLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final TextView numberDx;
    @NonNull
    public final TextView numberBkt;
    @NonNull
    public final TextView numberLsyc;
    @NonNull
    public final TextView numberSw;
    @NonNull
    public final TextView numberZdt;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Cached listener for the undefine button, like the four caches declared after the static
     * block. Each is created the first time a non-null model is bound and reused afterwards.
     */
    private UnDefineClickListener undefineClickListener;
    @NonNull
    private final ImageView singleButton;
    @NonNull
    private final ImageView mulButton;
    @NonNull
    private final ImageView undefineButton;
    @NonNull
    private final ImageView rnButton;
    @NonNull
    private final ImageView shiWuButton;
    @Nullable
    private VipTestVModel viewModel;
    @NonNull
    public final TextView num11Text;
    @NonNull
    public final TextView num22Text;
    @NonNull
    public final TextView num33Text;
    @NonNull
    public final TextView num44Text;
    @NonNull
    public final TextView num77Text;

    static {
        // Maps resource ids to slots 6 to 15, the ten text views. Slots 0 to 5 (the root and the
        // five buttons) are not listed, and the constructor clears their tags after mapping.
        viewIdMap.put(R.id.all_numberbkt, 6);
        viewIdMap.put(R.id.num11, 7);
        viewIdMap.put(R.id.all_numberzdt, 8);
        viewIdMap.put(R.id.num22, 9);
        viewIdMap.put(R.id.all_numbdx, 10);
        viewIdMap.put(R.id.num77, 11);
        viewIdMap.put(R.id.all_numberlsyc, 12);
        viewIdMap.put(R.id.num33, 13);
        viewIdMap.put(R.id.all_numbersw, 14);
        viewIdMap.put(R.id.num44, 15);
    }

    private RnClickListener rnClickListener;
    private SingleClickListener singleClickListener;

    private MulClickListener mulClickListener;

    private ShiWuClickListener shiWuClickListener;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public TabVipTestLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the view model, registered at local field id 0.
        super(bindingComponent, root, 1);
        // The array has 16 slots, 0 to 15; each index below must match the slot given in viewIdMap
        // or the cast fails or picks the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap);
        this.numberDx = (TextView) bindings[10];
        this.numberBkt = (TextView) bindings[6];
        this.numberLsyc = (TextView) bindings[12];
        this.numberSw = (TextView) bindings[14];
        this.numberZdt = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags of the root and of each of the five buttons are cleared once mapping has read
        // them.
        this.rootLayout.setTag(null);
        this.singleButton = (ImageView) bindings[1];
        this.singleButton.setTag(null);
        this.mulButton = (ImageView) bindings[2];
        this.mulButton.setTag(null);
        this.undefineButton = (ImageView) bindings[3];
        this.undefineButton.setTag(null);
        this.rnButton = (ImageView) bindings[4];
        this.rnButton.setTag(null);
        this.shiWuButton = (ImageView) bindings[5];
        this.shiWuButton.setTag(null);
        this.num11Text = (TextView) bindings[7];
        this.num22Text = (TextView) bindings[9];
        this.num33Text = (TextView) bindings[13];
        this.num44Text = (TextView) bindings[15];
        this.num77Text = (TextView) bindings[11];
        setRootTag(root);
        // Forces a first pass, so all five buttons get listeners (or null) even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; a pending 0x1 is dropped but still covered, because
            // executeBindings tests the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains between a set or invalidate and the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one accepted; any other id returns false and stores nothing.
        if (17 == variableId) {
            setViewModel((VipTestVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VipTestVModel ViewModel) {
        // Registers the model at local field 0 before storing it, so that onFieldChange receives
        // its notifications.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 17 changed, then schedules a rebind of the five button
        // listeners.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model; any other local field id returns false.
                return onChangeViewModel((VipTestVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VipTestVModel ViewModel, int fieldId) {
        // Only field id 0 sets the dirty bit; a notification for any other field id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // remains set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipTestVModel viewModel = this.viewModel;
        ShiWuClickListener shiWuButtonAndroidViewViewOnClickListener = null;
        UnDefineClickListener undefineButtonAndroidViewViewOnClickListener = null;
        MulClickListener mulButtonAndroidViewViewOnClickListener = null;
        RnClickListener rnButtonAndroidViewViewOnClickListener = null;
        SingleClickListener singleButtonAndroidViewViewOnClickListener = null;

        // 0x3 means either a model change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a non-null model, each cached listener is created if missing, pointed at the
            // model and returned. With a null model the block is skipped, so all five locals stay
            // null and every button loses its listener below.
            if (viewModel != null) {
                // read viewModel::getUnDefine
                undefineButtonAndroidViewViewOnClickListener = (((undefineClickListener == null) ? (undefineClickListener = new UnDefineClickListener()) : undefineClickListener).setViewModel(viewModel));
                // read viewModel::getRN
                rnButtonAndroidViewViewOnClickListener = (((rnClickListener == null) ? (rnClickListener = new RnClickListener()) : rnClickListener).setViewModel(viewModel));
                // read viewModel::getSingle
                singleButtonAndroidViewViewOnClickListener = (((singleClickListener == null) ? (singleClickListener = new SingleClickListener()) : singleClickListener).setViewModel(viewModel));
                // read viewModel::getMul
                mulButtonAndroidViewViewOnClickListener = (((mulClickListener == null) ? (mulClickListener = new MulClickListener()) : mulClickListener).setViewModel(viewModel));
                // read viewModel::getShiWu
                shiWuButtonAndroidViewViewOnClickListener = (((shiWuClickListener == null) ? (shiWuClickListener = new ShiWuClickListener()) : shiWuClickListener).setViewModel(viewModel));
            }
        }
        // All five buttons are updated together under the same mask, so no button keeps a listener
        // for an older model after a pass with a model change.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mulButton.setOnClickListener(mulButtonAndroidViewViewOnClickListener);
            this.rnButton.setOnClickListener(rnButtonAndroidViewViewOnClickListener);
            this.shiWuButton.setOnClickListener(shiWuButtonAndroidViewViewOnClickListener);
            this.singleButton.setOnClickListener(singleButtonAndroidViewViewOnClickListener);
            this.undefineButton.setOnClickListener(undefineButtonAndroidViewViewOnClickListener);
        }
    }

    /**
     * The five listener classes below are built the same way: each holds one model and forwards
     * the clicked view to one model method. This one calls getUnDefine.
     */
    public static class UnDefineClickListener implements android.view.View.OnClickListener {
        private VipTestVModel viewModel;

        public UnDefineClickListener setViewModel(VipTestVModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model so the button gets no listener; for a non-null model
            // it returns itself, which lets the caller chain the call.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Uses whatever model the last setViewModel stored.
            viewModel.getUnDefine(arg0);
        }
    }

    /**
     * Forwards clicks on the RN button to the model's getRN.
     */
    public static class RnClickListener implements android.view.View.OnClickListener {
        private VipTestVModel viewModel;

        public RnClickListener setViewModel(VipTestVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.getRN(arg0);
        }
    }

    /**
     * Forwards clicks on the single button to the model's getSingle.
     */
    public static class SingleClickListener implements android.view.View.OnClickListener {
        private VipTestVModel viewModel;

        public SingleClickListener setViewModel(VipTestVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.getSingle(arg0);
        }
    }

    /**
     * Forwards clicks on the mul button to the model's getMul.
     */
    public static class MulClickListener implements android.view.View.OnClickListener {
        private VipTestVModel viewModel;

        public MulClickListener setViewModel(VipTestVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.getMul(arg0);
        }
    }

    /**
     * Forwards clicks on the ShiWu button to the model's getShiWu.
     */
    public static class ShiWuClickListener implements android.view.View.OnClickListener {
        private VipTestVModel viewModel;

        public ShiWuClickListener setViewModel(VipTestVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.getShiWu(arg0);
        }
    }

    @NonNull
    public static TabVipTestLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged "layout/tab_vip_test_0"; any other tag, including null,
        // throws a RuntimeException whose message shows the tag.
        if (!"layout/tab_vip_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabVipTestLayoutBinding(bindingComponent, view);
    }
}
