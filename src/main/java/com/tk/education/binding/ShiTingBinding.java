/*
 * Wraps the layout "layout/shikan_layout_0", a LinearLayout root holding one XRecyclerView, and
 * exposes that list as recyclerView. Title and hint strings can be stored through setVariable.
 * Nothing observes them, and executeBindings only clears the dirty flags, so the binding itself
 * writes no view.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ShiTingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the list has an id entry, in slot 1; the root sits in slot 0, giving the two slots
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tk.education.R.id.xrecycleview, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final XRecyclerView recyclerView;
    // variables
    @Nullable
    private String title;
    @Nullable
    private String hint;
    private long mDirtyFlags = -1L;

    public ShiTingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots: nothing here registers a listener, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is 0x4 here, and no other bit is set anywhere in this
                // class.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 sets the title and id 11 the hint; a non-String value throws ClassCastException at
        // the cast, and any other id returns false.
        if (14 == variableId) {
            setTitle((String) variable);
        }
        else if (11 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String title) {
        // Plain stores: no dirty bit, notification or rebind follows either setter.
        this.title = title;
    }
    public void setHint(@Nullable String hint) {
        this.hint = hint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, as no slot is observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags; neither title nor hint is read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ShiTingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Throws RuntimeException when the root's tag is not this layout's string.
        if (!"layout/shikan_layout_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ShiTingBinding(bindingComponent, view);
    }
}
