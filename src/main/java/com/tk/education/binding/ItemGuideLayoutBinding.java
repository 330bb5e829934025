/*
 * Wraps a guide page whose root view is itself the ImageView, with no id table and no variables.
 * The constructor takes the root as the image, clears its layout tag, stores the binding on it and
 * asks for one rebind that only clears the flags.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding for item_guide_layout: one guide page, an image filling the page. No expressions are
 * bound.
 */
public class ItemGuideLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    private long mDirtyFlags = -1L;

    public ItemGuideLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With no include or id tables and a length of 1, the array holds only the root, so
        // bindings[0] is the ImageView itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.image = (ImageView) bindings[0];
        // Clears the layout tag from the root, which is this same ImageView, before setRootTag
        // stores the binding on it.
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemGuideLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still has the item_guide_layout tag passes; any other tag, null
        // included, throws RuntimeException.
        if (!"layout/item_guide_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGuideLayoutBinding(bindingComponent, view);
    }
}
