/*
 * Binds the views of the year topic item layout to typed fields, without any variables or
 * expressions. The constructor has mapBindings fill six slots, root in slot 0 and the five mapped
 * ids after it, and copies each slot into its field. invalidateAll marks a rebind pending,
 * hasPendingBindings reports it and executeBindings clears it.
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

public class ItemYearTopicLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView collectionCount;
    @NonNull
    public final TextView hasBeenDone;
    @NonNull
    public final ImageView image;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    static {
        sIncludes = null;
        // Holds the same five ids in the same slots as DayPracticeItemBinding; only the layout tag
        // accepted in bind differs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hasBeenDone, 2);
        sViewsWithIds.put(R.id.collectionCount, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.image, 5);
    }

    public ItemYearTopicLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.collectionCount = (TextView) bindings[3];
        this.hasBeenDone = (TextView) bindings[2];
        // Slot 5 comes from R.id.image and must be an ImageView, or the cast throws during
        // construction.
        this.image = (ImageView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is cleared so setRootTag can store this binding on it.
        this.root.setTag(null);
        this.time = (TextView) bindings[4];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        // Starts dirty so hasPendingBindings returns true until the scheduled rebind runs.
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
        // Reads under the lock shared with invalidateAll and executeBindings, so the value matches
        // the latest write from either.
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
            // No variables exist, so the rebind only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemYearTopicLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this exact layout tag is accepted; any other tag, including
        // null, throws with the tag in the message.
        if ("layout/item_year_topic_layout_0".equals(view.getTag())) {
            return new ItemYearTopicLayoutBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
