/*
 * Connects the activity_pay_success layout to a PaySuccessVModel. Construction maps thirteen view
 * slots and requests a full pass. Replacing the model, or a property callback from it, sets bits
 * in mDirtyFlags. executeBindings turns the 0x1 or 0x4 bit into new click handlers on the home and
 * look texts and a new model for the title include. The include's own pending work runs at the end
 * of every pass. The two listener stubs live as long as the binding and are repointed at each
 * non-null model.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.PaySuccessVModel;

/**
 * Binding for activity_pay_success: order facts, the tip line and the buttons wired to
 * PaySuccessVModel.pay (back to the main tabs) and look (my courses).
 */
public class ActivityPaySuccessBinding extends ViewDataBinding {

    /**
     * Marks base_title as included in the root layout; its binding takes slot 3 of the array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 4 to 12 are found by view id. Slots 1 and 2, the home and look texts, carry layout
     * tags instead and are found by those.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView homeText;
    @NonNull
    private final TextView lookText;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvOrderFee;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final LinearLayout courseLayout;
    @NonNull
    public final LinearLayout orderLayout;
    // variables
    @Nullable
    private PaySuccessVModel viewModel;
    /**
     * Both stubs are built in the first pass that has a non-null model, then reused by every later
     * rebind.
     */
    private PayListener payListener;
    private LookListener lookListener;

    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{3}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTip, 4);
        sViewsWithIds.put(R.id.tvOrderNo, 5);
        sViewsWithIds.put(R.id.tvPayType, 6);
        sViewsWithIds.put(R.id.tvOrderFee, 7);
        sViewsWithIds.put(R.id.tvPhone, 8);
        sViewsWithIds.put(R.id.addressLayout, 9);
        sViewsWithIds.put(R.id.tvAddress, 10);
        sViewsWithIds.put(R.id.courseLayout, 11);
        sViewsWithIds.put(R.id.orderLayout, 12);
    }

    public ActivityPaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observed locals: 0 the view model, 1 the title include.
        super(bindingComponent, root, 2);
        // Thirteen is the total slot count: the root, two tagged texts, the include and nine views
        // with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags used only for mapping are cleared so app code can use them; setRootTag below puts
        // the binding tag on the root.
        this.rootLayout.setTag(null);
        this.homeText = (TextView) bindings[1];
        this.homeText.setTag(null);
        this.lookText = (TextView) bindings[2];
        this.lookText.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[3];
        // Ties the include to this binding so it is run from this binding's passes.
        setContainedBinding(this.baseTitle);
        this.tvTip = (TextView) bindings[4];
        this.tvOrderNo = (TextView) bindings[5];
        this.tvPayType = (TextView) bindings[6];
        this.tvOrderFee = (TextView) bindings[7];
        this.tvPhone = (TextView) bindings[8];
        this.addressLayout = (LinearLayout) bindings[9];
        this.tvAddress = (TextView) bindings[10];
        this.courseLayout = (LinearLayout) bindings[11];
        this.orderLayout = (LinearLayout) bindings[12];
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x4 and schedules the first
        // pass, which runs even while the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all bit; 0x1 is the view model and 0x2 the title include.
            mDirtyFlags = 0x4L;
        }
        // The include keeps separate flags, so a full refresh must reach it directly.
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
        // Also reports pending work held only by the include, because that work runs inside this
        // binding's executeBindings.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: binding variable id of the view model
        if (17 == variableId) {
            setViewModel((PaySuccessVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PaySuccessVModel viewModel) {
        // Unhooks the callback from any earlier model and hooks local slot 0 onto this one; a null
        // model leaves the slot unobserved.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This only tells observers of this binding; the views change later, when the scheduled
        // pass runs.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaySuccessVModel) object, fieldId);
            case 1:
                return onChangeTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PaySuccessVModel viewModel, int fieldId) {
        // Only an all-properties notice, field id 0, marks the model dirty; other field ids return
        // false so no rebind is asked for.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(BaseTitleBinding title, int fieldId) {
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
            // The copy-and-clear is atomic with respect to the setters, so a bit set during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaySuccessVModel viewModel = this.viewModel;
        PayListener viewModelPayAndroidViewViewOnClickListener = null;
        LookListener viewModelLookAndroidViewViewOnClickListener = null;
        // Mask 0x5: the view model was replaced or a full rebind was asked for.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            if (payListener == null) {
                payListener = new PayListener();
            }
            viewModelPayAndroidViewViewOnClickListener = payListener.setViewModel(viewModel);
            if (lookListener == null) {
                lookListener = new LookListener();
            }
            viewModelLookAndroidViewViewOnClickListener = lookListener.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The home text runs pay and the look text runs look. When the model is null, both
            // locals are null and both click handlers are removed.
            this.homeText.setOnClickListener(viewModelPayAndroidViewViewOnClickListener);
            this.lookText.setOnClickListener(viewModelLookAndroidViewViewOnClickListener);
            this.baseTitle.setViewModel(viewModel);
        }
        // Runs the include's own pending bindings whatever bits were set in this pass.
        executeBindingsOn(baseTitle);
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from activity_pay_success carries this tag. Any other view would give wrong slot
        // casts, so this throws first.
        if (!"layout/activity_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaySuccessBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks to pay on the current view model; returns null for a null model so no
     * listener is set.
     */
    public static class PayListener implements View.OnClickListener {
        private PaySuccessVModel value;

        public PayListener setViewModel(PaySuccessVModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result directly to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reads the model when the click happens, so a click after a rebind goes to the last
            // model set.
            this.value.pay(arg0);
        }
    }

    /**
     * Forwards clicks to look on the current view model; returns null for a null model so no
     * listener is set.
     */
    public static class LookListener implements View.OnClickListener {
        private PaySuccessVModel value;

        public LookListener setViewModel(PaySuccessVModel value) {
            this.value = value;
            // Same rule as PayListener: a null model yields no listener, which clears the click
            // handler on the look text.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls look on the model stored by the latest setViewModel.
            this.value.look(arg0);
        }
    }
}
