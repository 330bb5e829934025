/*
 * Holds a single ImageView under a LinearLayout root for a note image item. It has no variables
 * and observes no fields, so all its binding work is setting bit 0x1 in invalidateAll and clearing
 * it in executeBindings.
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

import com.tk.education.R;

public class TkNoteImgitemBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The image is found by resource id at slot 1; slot 0 is the root, whose tag the
        // constructor clears.
        viewIdMap.put(R.id.img, 1);
    }
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public TkNoteImgitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        // The array has two slots: the root (0) and the image (1).
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; it makes hasPendingBindings true until the next
            // executeBindings.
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
            // Only clears the flag under the lock; no view is written.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TkNoteImgitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged "layout/tk_note_imgitem_0"; any other tag, including
        // null, throws a RuntimeException whose message shows the tag.
        if (!"layout/tk_note_imgitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TkNoteImgitemBinding(bindingComponent, view);
    }
}
