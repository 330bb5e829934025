/*
 * Gives typed access to the views of the exam_select_pop layout and does nothing more. The
 * constructor finds the title, the list and the selection row by id, then requests one pass. No
 * expression is bound, so that pass and every later one only clear the dirty flag. setVariable
 * accepts no variable, so callers fill the list and the text through the public fields.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tk.education.R;

/**
 * Binding for exam_select_pop, the drop-down under the title bar: a title, the list and the "change exam" row.
 */
public class ExamSelectPopBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ListView comList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout selectLayout;
    @NonNull
    public final TextView selectTitle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectTitle, 1);
        sViewsWithIds.put(R.id.com_list, 2);
        sViewsWithIds.put(R.id.selectLayout, 3);
    }

    public ExamSelectPopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, found by its binding tag; 1 to 3 come from the ids registered
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared; the other three views
        // were found by id.
        this.rootLayout.setTag(null);
        this.selectTitle = (TextView) bindings[1];
        this.comList = (ListView) bindings[2];
        this.selectLayout = (LinearLayout) bindings[3];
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
        // Returns false for every id, which tells callers that this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No view takes a bound value; a pass only clears the flags.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag makes hasPendingBindings report false until invalidateAll is
            // called again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExamSelectPopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/exam_select_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamSelectPopBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
