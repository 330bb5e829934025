/*
 * Gives typed access to an image and a text view inside an item layout whose root is a
 * LinearLayout; nothing is bound from data. mapBindings fills three slots, root first, then
 * R.id.img in slot 1 and R.id.tv_content in slot 2, and the constructor copies them into fields
 * before marking a rebind pending. executeBindings only clears that pending flag.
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

public class ItemUpVersionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView img;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvContent;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        // Slot 2 is read into tvContent; the id and field names differ.
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public ItemUpVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root plus the two mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Clearing the layout tag lets setRootTag store this binding on the root instead.
        this.root.setTag(null);
        this.tvContent = (TextView) bindings[2];
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled rebind clears the flag.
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
            // Nothing is bound, so the rebind only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemUpVersionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this exact layout tag is accepted; any other tag, including
        // null, throws.
        if ("layout/item_upversion_0".equals(view.getTag())) {
            return new ItemUpVersionBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
