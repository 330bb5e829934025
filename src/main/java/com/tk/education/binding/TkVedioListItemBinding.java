/*
 * Holds the views of a video list item: an info TextView and an ImageView under a LinearLayout
 * root. It has no variables and observes no fields. invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings only clears the bit, so the two public views must be filled from
 * outside this binding.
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

public class TkVedioListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The info text is in slot 1 and the image in slot 2; slot 0 is the root, whose tag the
        // constructor clears.
        viewIdMap.put(R.id.info, 1);
        viewIdMap.put(R.id.img, 2);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView infoText;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public TkVedioListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The array has three slots; the casts below rely on the slot numbers in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.imageView = (ImageView) bindings[2];
        this.infoText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit, which hasPendingBindings reports until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag under the lock is the whole pass; no view is written.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TkVedioListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged "layout/tk_vediolist_item_0"; any other tag, including
        // null, throws a RuntimeException whose message shows the tag.
        if (!"layout/tk_vediolist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TkVedioListItemBinding(bindingComponent, view);
    }
}
