/*
 * Exposes the empty-list placeholder's root, image and text after empty_layout is inflated. One
 * observed slot is reserved for a view model, and onFieldChange sets bit 0x1 when the object in
 * slot 0 reports field 0. setViewModel, however, only stores the reference: it registers nothing,
 * sets no bit and schedules no rebind. invalidateAll sets bit 0x2, and executeBindings only clears
 * the flags, so the placeholder's look comes entirely from the layout and the calling code.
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
import library.viewModel.BaseVModel;

/**
 * Binding for empty_layout, the empty-list placeholder: its root (emptyView), image and text.
 */
public class EmptyLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout emptyView;
    // variables
    @Nullable
    private BaseVModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // empty_image goes to slot 1 and empty_text to slot 2; the root needs no id because
        // mapBindings always puts it in slot 0.
        sViewsWithIds.put(R.id.empty_image, 1);
        sViewsWithIds.put(R.id.empty_text, 2);
    }

    public EmptyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument reserves one observed slot, which is slot 0 as read by onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (LinearLayout) bindings[0];
        // The root is kept as the public emptyView, so callers can show or hide the whole
        // placeholder through it.
        this.emptyView.setTag(null);
        this.emptyImage = (ImageView) bindings[1];
        this.emptyText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; 0x1 is left for model changes.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 17: view model
        if (17 == variableId) {
            setViewModel((BaseVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseVModel viewModel) {
        // Only the field is set; this binding has no dirty bit or rebind request tied to it, and
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only case handled; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BaseVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BaseVModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed; other field ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No view takes a bound value; a pass only clears the flags.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the empty_layout root tag throws an exception that names the tag it
        // found.
        if (!"layout/empty_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
