/*
 * Binds the VIP exam tab layout to a VipExamVModel, and its one live binding sends clicks on the
 * pay button to the model's pay method. The constructor collects the layout's views by slot index
 * into fields. Setting the model, or the model sending a change with field id 0, sets bit 0x1 in
 * dirtyFlags; invalidateAll sets bit 0x2. Either step then requests a rebind. executeBindings
 * later takes and clears those bits, then installs the pay listener, or clears it when there is no
 * model.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.VipExamVModel;

public class TabVipExamLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView emptyImageView;
    @NonNull
    public final TextView emptyInfoText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    private final LinearLayout rootLayout;
    private PayClickListener payClickListener;
    @Nullable
    private VipExamVModel viewModel;
    /**
     * Starts at -1, with every bit set, so any check before construction finishes sees pending
     * work; the constructor then replaces it with 0x2 through invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        // Maps each resource id to its slot in the array the constructor reads. Slots 0 and 1
        // (root and pay button) are not listed here, and the constructor clears the tags of those
        // two views after mapping.
        viewIdMap.put(R.id.recycleview, 2);
        viewIdMap.put(R.id.emptyLayout, 3);
        viewIdMap.put(R.id.emptyImg, 4);
        viewIdMap.put(R.id.emptyInfo, 5);
        viewIdMap.put(R.id.bottomLayout, 6);
        viewIdMap.put(R.id.price, 7);
    }

    public TabVipExamLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields: only the view model, registered at local field
        // id 0 in setViewModel.
        super(bindingComponent, root, 1);
        // The array has 8 slots, 0 to 7: the root plus the seven views cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.bottomLayout = (LinearLayout) bindings[6];
        this.emptyImageView = (ImageView) bindings[4];
        this.emptyInfoText = (TextView) bindings[5];
        this.emptyLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it; the pay button's tag is cleared the same
        // way two lines below.
        this.rootLayout.setTag(null);
        this.payButton = (TextView) bindings[1];
        this.payButton.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.recycleView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings runs the listener step even before any model
        // is set, leaving payButton with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops a pending 0x1; nothing is lost because
            // executeBindings tests both bits with the same 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any set or invalidate until the next executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one this layout accepts; any other id returns false and
        // stores nothing.
        if (17 == variableId) {
            setViewModel((VipExamVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VipExamVModel ViewModel) {
        // Registers the new model at local field 0 before storing it, so its change notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 17 changed; the request below schedules
        // the pass that rebinds the pay listener.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model registered in setViewModel; any other id returns
                // false, so no rebind follows.
                return onChangeViewModel((VipExamVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VipExamVModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; a notification for any other field id returns
        // false and changes nothing.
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
            // Takes a snapshot of the flags and clears them under the lock, so bits set by another
            // thread during this pass stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipExamVModel viewModel = this.viewModel;
        PayClickListener payButtonAndroidViewViewOnClickListener = null;

        // 0x3 covers both a model change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // One PayClickListener is created on first use and reused in later passes; its
            // setViewModel returns the listener only for a non-null model. For example, with flags
            // 0x2 and no model, the local stays null and the button below loses its listener.
            if (viewModel != null) {
                // read viewModel::pay
                payButtonAndroidViewViewOnClickListener = (((payClickListener == null) ? (payClickListener = new PayClickListener()) : payClickListener).setViewModel(viewModel));
            }
        }
        // Runs under the same 0x3 test, so the button's listener is replaced on every pass that
        // had a model change or an invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            this.payButton.setOnClickListener(payButtonAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click on the pay button to the pay method of the model it holds.
     */
    public static class PayClickListener implements android.view.View.OnClickListener {
        private VipExamVModel viewModel;

        public PayClickListener setViewModel(VipExamVModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the caller installs no listener at all rather than
            // one that would call into null.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Uses the model stored by the most recent setViewModel; the view that was clicked is
            // passed on unchanged.
            viewModel.pay(arg0);
        }
    }

    @NonNull
    public static TabVipExamLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged "layout/tab_vip_exam_layout_0". Any other tag, including
        // null, throws a RuntimeException whose message shows the tag.
        if (!"layout/tab_vip_exam_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabVipExamLayoutBinding(bindingComponent, view);
    }
}
