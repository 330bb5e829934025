/*
 * Looks up the practice tab's title, recycler list and empty-state views once and exposes them as
 * public fields for the calling code to drive. No variables or observable fields take part:
 * setVariable accepts every id without storing anything, onFieldChange ignores every notification,
 * and executeBindings only clears the dirty flags.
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

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class TabPracticeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 1 is used, set by invalidateAll; -1 keeps the binding pending until then.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView emptyInfo;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final XRecyclerView recyclerView;

    static {
        viewIdMap.put(R.id.titleText, 1);
        viewIdMap.put(R.id.xRecyclerView, 2);
        viewIdMap.put(R.id.emptyLayout, 3);
        viewIdMap.put(R.id.emptyImg, 4);
        viewIdMap.put(R.id.emptyInfo, 5);
    }

    public TabPracticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped IDs; the casts below depend on those indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.emptyImg = (ImageView) bindings[4];
        this.emptyInfo = (TextView) bindings[5];
        this.emptyLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.recyclerView = (XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and reset under the lock as the other bindings do; there are no expressions to
            // apply afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TabPracticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root tag for this exact layout; any other tag throws a RuntimeException
        // naming it.
        if ("layout/tab_practice_0".equals(view.getTag())) {
            return new TabPracticeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
