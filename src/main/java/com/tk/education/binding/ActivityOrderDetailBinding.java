/*
 * Binds the order-detail activity layout: under a root LinearLayout it includes a title bar and
 * maps sixteen more views. These are a divider, a ScrollView, an image, a LinearLayout, a
 * UISwitchButton and eleven text views such as name, order number, price and real money. Only the
 * title binding gets data here: setOrderDetailVModel observes and stores an OrderDetailVModel,
 * marks bit 0x1 and requests a rebind. executeBindings then hands the model to the title binding
 * when bit 0x1 or the full-invalidation bit 0x4 is set. The other views are exposed as public
 * fields and receive no bound values in this class.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.tools.switchButton.UISwitchButton;
import com.tk.education.viewModel.OrderDetailVModel;

public class ActivityOrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: the root is 0, the base_title include is 1, and slots 2 to 17 hold views
        // found by id.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        // This id-to-slot order fixes the constructor's indexes. For example, R.id.realMoney is
        // slot 17 and is cast to TextView, so changing a view's type in the layout also requires
        // changing its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.orderNo, 6);
        sViewsWithIds.put(R.id.count, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.payStatus, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.introduce, 12);
        sViewsWithIds.put(R.id.price, 13);
        sViewsWithIds.put(R.id.incidental, 14);
        sViewsWithIds.put(R.id.switchButton, 15);
        sViewsWithIds.put(R.id.payType, 16);
        sViewsWithIds.put(R.id.realMoney, 17);
    }

    @NonNull
    public final TextView address;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final TextView count;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout incidental;
    @NonNull
    public final TextView introduce;
    @NonNull
    public final View line;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView payStatus;
    @NonNull
    public final TextView payType;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView realMoney;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final UISwitchButton switchButton;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private OrderDetailVModel orderDetailVModel;
    /**
     * Bit 0x1 marks the order-detail model, 0x2 the title include and 0x4 full invalidation. The
     * initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local field ids: 0 for the model and 1 for the title include.
        super(bindingComponent, root, 2);
        // Returns 18 entries, indexed as laid out by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.count = (TextView) bindings[7];
        this.img = (ImageView) bindings[10];
        this.incidental = (LinearLayout) bindings[14];
        this.introduce = (TextView) bindings[12];
        this.line = (View) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, once mapping has read it.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[4];
        this.orderNo = (TextView) bindings[6];
        this.payStatus = (TextView) bindings[9];
        this.payType = (TextView) bindings[16];
        this.price = (TextView) bindings[13];
        this.realMoney = (TextView) bindings[17];
        this.scrollview = (ScrollView) bindings[3];
        this.switchButton = (UISwitchButton) bindings[15];
        this.time = (TextView) bindings[8];
        this.title = (TextView) bindings[11];
        // Attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x4, so the next pass pushes the model and refreshes the
            // title include.
            mDirtyFlags = 0x4L;
        }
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
        // Pending work in the title include counts as pending for this binding too.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 17 is accepted. Other ids return false and leave state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Generated binding variable id
        if (17 == variableId) {
            setOrderDetailVModel((OrderDetailVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the model under local field 0, stores it, sets bit 0x1, notifies property 17 and
     * requests a rebind.
     */
    public void setOrderDetailVModel(@Nullable OrderDetailVModel OrderDetailVModel) {
        updateRegistration(0, OrderDetailVModel);
        this.orderDetailVModel = OrderDetailVModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Local field ids outside 0 and 1 return false, so they trigger no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetailVModel((OrderDetailVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole object changed
    private boolean onChangeOrderDetailVModel(OrderDetailVModel OrderDetailVModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x2. Other ids return false.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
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
        // Reading and clearing the flags under one lock keeps bits raised during this pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailVModel orderDetailVModel = this.orderDetailVModel;
        // Example: the constructor leaves 0x4, and 0x4 & 0x5 is nonzero, so the first pass gives
        // the title binding the current model, even if that model is still null. A title-only
        // change (0x2) yields 0 and skips the push.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(orderDetailVModel);
        }
        // Always executes the title binding's pending work, whether or not the model was pushed.
        executeBindingsOn(baseTitle);
    }

    /**
     * Throws a RuntimeException quoting the found tag when it is not this layout's key, which
     * includes a null tag.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a String ID.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
