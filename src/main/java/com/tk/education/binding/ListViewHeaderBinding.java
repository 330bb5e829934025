/*
 * Gives typed access to the parts of a list header layout: an ImageView, a RelativeLayout, a
 * LinearLayout, two TextViews and a ProgressBar. The constructor fills seven slots through
 * mapBindings, root in slot 0 and the six mapped ids after it, and reads each field from its slot.
 * Nothing is bound from data; the dirty flag set by invalidateAll only marks a rebind that
 * executeBindings clears.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;

public class ListViewHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final TextView lastRefreshTime;
    @NonNull
    public final LinearLayout headerText;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView refreshStatus;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the field order: for example R.id.last_refresh_time
        // goes to slot 4, read into lastRefreshTime, and R.id.xlistview_header_progressbar to slot
        // 6, read into progressBar.
        sViewsWithIds.put(R.id.listview_header_content, 1);
        sViewsWithIds.put(R.id.listview_header_text, 2);
        sViewsWithIds.put(R.id.refresh_status_textview, 3);
        sViewsWithIds.put(R.id.last_refresh_time, 4);
        sViewsWithIds.put(R.id.listview_header_arrow, 5);
        sViewsWithIds.put(R.id.xlistview_header_progressbar, 6);
    }

    public ListViewHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lastRefreshTime = (TextView) bindings[4];
        this.arrow = (ImageView) bindings[5];
        // The view at R.id.listview_header_content must be a RelativeLayout, or the cast throws
        // during construction.
        this.content = (RelativeLayout) bindings[1];
        this.headerText = (LinearLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is cleared so setRootTag can store this binding on it.
        this.root.setTag(null);
        this.refreshStatus = (TextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[6];
        setRootTag(root);
        // Starts with a rebind pending; hasPendingBindings returns true until executeBindings
        // resets the flag.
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
            // There are no variables, so the rebind only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ListViewHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this exact layout tag is accepted; any other tag, including
        // null, throws.
        if ("layout/listview_header_0".equals(view.getTag())) {
            return new ListViewHeaderBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
