/*
 * Exposes the views of an item layout, an image, three text views, a LinearLayout and a
 * UISwitchButton, as typed fields, with no variables or expressions to bind. The constructor fills
 * a seven-slot array through mapBindings, with the root in slot 0 and each mapped id in its slot,
 * and reads the fields from it. The dirty flag is set by invalidateAll and cleared by
 * executeBindings, which has nothing else to do.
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
import com.tk.education.tools.switchButton.UISwitchButton;

public class ItemProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final TextView tvIntroduce;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final UISwitchButton cbSelect;
    @NonNull
    public final TextView tvProductName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Several fields are named unlike their ids: R.id.img fills slot 1 and becomes ivCover,
        // R.id.incidental fills slot 5 and becomes extraLayout, R.id.switchButton fills slot 6 and
        // becomes cbSelect.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.introduce, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.incidental, 5);
        sViewsWithIds.put(R.id.switchButton, 6);
    }

    public ItemProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        this.extraLayout = (LinearLayout) bindings[5];
        this.tvIntroduce = (TextView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvPrice = (TextView) bindings[4];
        // The view at R.id.switchButton must be a UISwitchButton or subclass, or construction
        // fails with ClassCastException.
        this.cbSelect = (UISwitchButton) bindings[6];
        this.tvProductName = (TextView) bindings[2];
        setRootTag(root);
        // Starts with a rebind pending so hasPendingBindings returns true until executeBindings
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this exact layout tag is accepted; any other tag, including
        // null, throws.
        if ("layout/item_sure_order_0".equals(view.getTag())) {
            return new ItemProductBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
