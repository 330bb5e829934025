/*
 * Binds the order confirmation screen to a SureOrderVModel. A 27-slot array yields the root with
 * an included title binding, three tagged clickable views, and many id-mapped views for contact
 * fields, order fields, the goods list, the payment radio buttons and the price. Dirty bits are
 * 0x1 for the view model, 0x2 for the title binding and 0x4 for invalidate-all. When 0x1 or 0x4 is
 * set, executeBindings wires the address container, the has-address text and the confirm text to
 * lazily created listeners. These forward clicks to the model's noAddress, hasAddress and sure
 * methods. It then hands the model to the title binding before executing that binding as a child.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.tools.widget.MyListView;
import com.tk.education.viewModel.SureOrderVModel;

public class ActivitySureOrderBinding extends ViewDataBinding {

    /**
     * Slot 0 includes base_title, and its binding is placed in slot 4.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 5 to 26.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * listener
     */
    private NoAddressListener noAddressListener;
    /**
     * Each listener field is made on the first bind with a non-null model and then kept, so later
     * binds only replace the model inside it.
     */
    private HasAddressListener hasAddressListener;
    private SureListener sureListener;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout addressContainer;
    @Nullable
    public final BaseTitleBinding titleBar;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    private final TextView sureText;
    @NonNull
    private final TextView hasAddressText;
    @NonNull
    public final LinearLayout moneyLayout;
    // variables
    @Nullable
    private SureOrderVModel viewModel;

    static {
        // 27 slots: 0 is the root, 1 the address container, 2 the has-address text, 3 the confirm
        // text, 4 the title include, and 5 to 26 the views by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(
            0, new String[]{"base_title"}, new int[]{4}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.realName, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.realPhone, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.realAddress, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.orderNo, 16);
        sViewsWithIds.put(R.id.count, 17);
        sViewsWithIds.put(R.id.time, 18);
        sViewsWithIds.put(R.id.listview, 19);
        sViewsWithIds.put(R.id.radioGroup, 20);
        sViewsWithIds.put(R.id.weixin, 21);
        sViewsWithIds.put(R.id.zfb, 22);
        sViewsWithIds.put(R.id.hym, 23);
        sViewsWithIds.put(R.id.youhui, 24);
        sViewsWithIds.put(R.id.money, 25);
        sViewsWithIds.put(R.id.allPrice, 26);
    }

    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextView allPrice;
    @NonNull
    public final TextView count;
    @NonNull
    public final RadioButton hymRadio;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View fourthDivider;
    @NonNull
    public final MyListView goodsList;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final RadioGroup payRadioGroup;
    @NonNull
    public final TextView realAddress;
    @NonNull
    public final TextView realName;
    @NonNull
    public final TextView realPhone;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RadioButton weixinRadio;
    @NonNull
    public final TextView youhuiText;
    @NonNull
    public final RadioButton zfbRadio;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView time;

    public ActivitySureOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields: 0 for the view model and 1 for the title binding, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Slot 13 is R.id.address, so addressLayout takes that view. Likewise nameLayout is
        // R.id.name in slot 7, phoneLayout is R.id.phone in slot 10 and moneyLayout is R.id.money
        // in slot 25.
        this.addressLayout = (LinearLayout) bindings[13];
        this.addressContainer = (RelativeLayout) bindings[1];
        // Only the root and the three clickable views carried binding tags, and each is cleared
        // after lookup.
        this.addressContainer.setTag(null);
        this.allPrice = (TextView) bindings[26];
        this.titleBar = (BaseTitleBinding) bindings[4];
        // Registers the title binding as a child, so invalidation, pending checks and execution
        // reach it from here.
        setContainedBinding(this.titleBar);
        this.count = (TextView) bindings[17];
        this.hymRadio = (RadioButton) bindings[23];
        // The four dividers come from R.id.line, line1, line2 and line3, in slots 5, 9, 12 and 15.
        this.firstDivider = (View) bindings[5];
        this.secondDivider = (View) bindings[9];
        this.thirdDivider = (View) bindings[12];
        this.fourthDivider = (View) bindings[15];
        this.goodsList = (MyListView) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sureText = (TextView) bindings[3];
        this.sureText.setTag(null);
        this.hasAddressText = (TextView) bindings[2];
        this.hasAddressText.setTag(null);
        this.moneyLayout = (LinearLayout) bindings[25];
        this.nameLayout = (LinearLayout) bindings[7];
        this.orderNo = (TextView) bindings[16];
        this.phoneLayout = (LinearLayout) bindings[10];
        this.payRadioGroup = (RadioGroup) bindings[20];
        this.realAddress = (TextView) bindings[14];
        this.realName = (TextView) bindings[8];
        this.realPhone = (TextView) bindings[11];
        this.scrollView = (ScrollView) bindings[6];
        this.time = (TextView) bindings[18];
        // weixinRadio, zfbRadio and hymRadio come from R.id.weixin, zfb and hym in slots 21 to 23.
        // youhuiText comes from R.id.youhui in slot 24.
        this.weixinRadio = (RadioButton) bindings[21];
        this.youhuiText = (TextView) bindings[24];
        this.zfbRadio = (RadioButton) bindings[22];
        setRootTag(root);
        // After the all-ones field initializer, invalidateAll narrows the flags to 0x4, so the
        // first pass sets all three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending bits, and executeBindings treats it like a model
            // change.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title binding is asked only when this binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: binding variable id of the view model
        if (17 == variableId) {
            setViewModel((SureOrderVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SureOrderVModel viewModel) {
        // Registers the model under local field 0, so its change notifications reach case 0 of
        // onFieldChange.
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SureOrderVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SureOrderVModel viewModel, int fieldId) {
        // Only field id 0 sets 0x1 and asks for a rebind. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding viewModel, int fieldId) {
        // Field id 0 sets 0x2, which the 0x5 mask does not include. A title-only change therefore
        // just reaches executeBindingsOn(titleBar).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock, so changes made during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoAddressListener viewModelNoAddressAndroidViewViewOnClickListener = null;
        SureListener viewModelSureAndroidViewViewOnClickListener = null;
        SureOrderVModel viewModel = this.viewModel;
        HasAddressListener viewModelHasAddressAndroidViewViewOnClickListener = null;

        // 0x5 is 0x1 | 0x4. After setViewModel the flags hold 0x1, and 0x1 & 0x5 = 1, so the
        // listeners are rebuilt. A title-only 0x2 gives 0x2 & 0x5 = 0 and skips this.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model all three locals stay null, so below every click listener is
            // cleared and the title binding receives null.
            if (viewModel != null) {
                if (noAddressListener == null) {
                    noAddressListener = new NoAddressListener();
                }
                viewModelNoAddressAndroidViewViewOnClickListener = noAddressListener.setViewModel(viewModel);
                if (hasAddressListener == null) {
                    hasAddressListener = new HasAddressListener();
                }
                viewModelHasAddressAndroidViewViewOnClickListener = hasAddressListener.setViewModel(viewModel);
                if (sureListener == null) {
                    sureListener = new SureListener();
                }
                viewModelSureAndroidViewViewOnClickListener = sureListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The address container is wired to the model's noAddress, while the hasAddressText
            // view is wired to hasAddress.
            this.addressContainer.setOnClickListener(viewModelNoAddressAndroidViewViewOnClickListener);
            this.titleBar.setViewModel(viewModel);
            this.hasAddressText.setOnClickListener(viewModelHasAddressAndroidViewViewOnClickListener);
            this.sureText.setOnClickListener(viewModelSureAndroidViewViewOnClickListener);
        }
        // Executes the title binding's own pending work on every pass, after the listeners are
        // set.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivitySureOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A mismatch or null tag throws with the tag
        // in the message.
        if (!"layout/activity_sure_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySureOrderBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;

    public static class SureListener implements android.view.View.OnClickListener {
        private SureOrderVModel viewModel;

        public SureListener setViewModel(SureOrderVModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the caller can clear the click listener. Otherwise
            // it returns this same instance.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's sure method.
            viewModel.sure(arg0);
        }
    }

    public static class HasAddressListener implements android.view.View.OnClickListener {
        private SureOrderVModel viewModel;

        public HasAddressListener setViewModel(SureOrderVModel viewModel) {
            this.viewModel = viewModel;
            // Same null contract as SureListener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's hasAddress method.
            viewModel.hasAddress(arg0);
        }
    }

    public static class NoAddressListener implements android.view.View.OnClickListener {
        private SureOrderVModel viewModel;

        public NoAddressListener setViewModel(SureOrderVModel viewModel) {
            this.viewModel = viewModel;
            // Same null contract as SureListener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's noAddress method.
            viewModel.noAddress(arg0);
        }
    }
}
