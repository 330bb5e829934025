/*
 * Binds the progress layout, a root RelativeLayout with a ProgressBar and a TextView, all exposed
 * as public fields. Like the other bindings without variables, it keeps a single dirty bit that
 * invalidateAll sets and executeBindings clears, both under this object's lock.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;

public class ProgressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * progress goes to slot 1 and textView1 to slot 2; with root slot 0, the array size is 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.textView1, 2);
    }

    /**
     * Starts at -1L, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView textView1;

    public ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable field slots, because no model is bound.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.progress = (ProgressBar) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag lets setRootTag attach this binding in its place.
        this.rootLayout.setTag(null);
        this.textView1 = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1, and requestRebind is then called outside the lock.
            mDirtyFlags = 1;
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

    /**
     * Accepts any id and returns true, but no variable is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag in a single locked step.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
