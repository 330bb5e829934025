/*
 * Holds references to the time, title and content text views of one message list row. It binds no
 * variables, so callers set the text directly. Its dirty flag only tracks rebind requests, and
 * executeBindings clears it without touching any view.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;

public class ActivityMsgListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityMsgListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four entries: the root at 0, time at 1, title at 2 and content at 3, as mapped in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it is mapped; setRootTag then stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMsgListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects views whose tag comes from a different layout by throwing.
        if ("layout/activity_msglist_item_0".equals(view.getTag())) {
            return new ActivityMsgListItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            // The cleared flags are not used, because no view depends on a variable.
            this.dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The indexes assigned here are the ones the constructor casts, so the two must stay in
        // step.
        sparseIntArray.put(R.id.msgTime, 1);
        sViewsWithIds.put(R.id.msgTitle, 2);
        sViewsWithIds.put(R.id.msgContent, 3);
    }
}
