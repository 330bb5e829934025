/*
 * Gives typed access to one answer-sheet number cell: a FrameLayout root and one TextView. The
 * constructor maps the text by id, stores the binding on the root and requests a rebind. That pass
 * only clears the flags, because nothing here is bound and no variables exist.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tk.education.R;

/**
 * Binding for item_sheep_layout: one question number of the answer sheet; id-mapped view only.
 */
public class ItemSheepLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root is a FrameLayout, so casting slot 0 fails if the layout's root is any other type.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView text;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.text fills slot 1, which becomes the text field.
        sViewsWithIds.put(R.id.text, 1);
    }

    public ItemSheepLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A length of 2 covers the root and the one mapped TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text = (TextView) bindings[1];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; setVariable returns false for any id.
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
    public static ItemSheepLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the item_sheep_layout tag, null included, throws RuntimeException instead
        // of being bound.
        if (!"layout/item_sheep_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSheepLayoutBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
