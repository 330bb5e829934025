/*
 * Holds typed references to the main tab screen's content frame, bottom frame, radio group and
 * four badge tab buttons. It binds no variables, so dirtyFlags only records whether a rebind was
 * requested. invalidateAll sets the single bit, and executeBindings clears it without updating any
 * view.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.tk.education.R;

import library.tools.BadgeView.BadgeRadioBtnView;

public class ActivityMainTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final BadgeRadioBtnView findTab;
    @NonNull
    public final BadgeRadioBtnView myTab;
    @NonNull
    public final BadgeRadioBtnView studyTab;
    @NonNull
    public final RadioGroup tabGroup;
    @NonNull
    public final BadgeRadioBtnView tkTab;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityMainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0);
        // Eight entries: the root at index 0, then the seven ids mapped in the static block at
        // indexes 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabGroup = (RadioGroup) bindings[3];
        this.bottomLayout = (FrameLayout) bindings[2];
        this.contentLayout = (FrameLayout) bindings[1];
        this.findTab = (BadgeRadioBtnView) bindings[6];
        this.myTab = (BadgeRadioBtnView) bindings[7];
        this.studyTab = (BadgeRadioBtnView) bindings[5];
        this.tkTab = (BadgeRadioBtnView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMainTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/activity_main_tab_0".equals(view.getTag())) {
            return new ActivityMainTabBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is used; any non-zero value counts as pending.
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
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // With no registered fields, no change callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and cleared under the lock; there are no expressions to apply
            // afterwards.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each index here must match the cast for the same index in the constructor. Moving an id
        // means updating both places.
        sparseIntArray.put(R.id.tab_content, 1);
        sViewsWithIds.put(R.id.tab_bottom_layout, 2);
        sViewsWithIds.put(R.id.rgs, 3);
        sViewsWithIds.put(R.id.tab_tk, 4);
        sViewsWithIds.put(R.id.tab_study, 5);
        sViewsWithIds.put(R.id.tab_find, 6);
        sViewsWithIds.put(R.id.tab_my, 7);
    }
}
