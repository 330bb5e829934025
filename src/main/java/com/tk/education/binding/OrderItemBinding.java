/*
 * Binds an order list item layout: the constructor looks up the item's views once through the
 * data-binding library and exposes them as public fields for the code that fills them in. An
 * OrderModel can be stored through setVariable or setOrderModel, and the dirty-flag methods record
 * and clear pending work, but executeBindings writes nothing to the views, so texts and images are
 * set by callers directly.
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
import com.tk.education.model.OrderModel;

public class OrderItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks a change reported by the order model and bit 2 a full rebind; -1 keeps every bit
     * pending until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView findImgItem;
    @NonNull
    public final View lineDivider;
    @Nullable
    private OrderModel orderModel;
    @NonNull

    private final LinearLayout rootLayout;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView orderStatusText;
    @NonNull
    public final TextView orderTimeText;
    @NonNull
    public final TextView originPriceText;
    @NonNull
    public final TextView purchasingText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    static {
        viewIdMap.put(R.id.orderNo, 1);
        viewIdMap.put(R.id.orderStatus, 2);
        viewIdMap.put(R.id.orderTime, 3);
        viewIdMap.put(R.id.find_img_item, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.subtitle, 6);
        viewIdMap.put(R.id.originPrice, 7);
        viewIdMap.put(R.id.purchasing, 8);
        viewIdMap.put(R.id.line_divider_style, 9);
    }

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten slots: the root at index 0 plus the nine IDs registered in viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.findImgItem = (ImageView) bindings[4];
        this.lineDivider = (View) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root carried the layout tag that bind matched; it is cleared before setRootTag links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderStatusText = (TextView) bindings[2];
        this.orderTimeText = (TextView) bindings[3];
        this.originPriceText = (TextView) bindings[7];
        this.purchasingText = (TextView) bindings[8];
        this.subtitleText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 7, casting the value to OrderModel; any other id returns false so
     * the caller knows the variable does not belong here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setOrderModel((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderModel(@Nullable OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderModel((OrderModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrderModel(OrderModel orderModel, int fieldId) {
        // Only a notification with field id 0 sets the dirty bit; returning false for other ids
        // tells the framework no rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock so that changes arriving during binding
            // set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag; any other tag, including null, ends in a
        // RuntimeException naming the tag found.
        if ("layout/tab_orderall_item_0".equals(view.getTag())) {
            return new OrderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
