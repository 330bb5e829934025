/*
 * Gives typed access to the study tab header views: a banner pager inside its layout and a
 * horizontal list container. A TabStudyVModel can be handed in through setVariable or
 * setViewModel, but it is only stored. executeBindings resets the dirty mask without writing to
 * any view.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.viewModel.TabStudyVModel;

import library.tools.viewWidget.autoViewPager.AutoScrollViewPager;

public class TabStudyHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout horizonList;
    @NonNull
    public final RelativeLayout pagerLayout;
    @NonNull
    public final AutoScrollViewPager viewPager;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private TabStudyVModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; pager_layout, viewPager and horizonList fill slots 1 to 3.
        sViewsWithIds.put(R.id.pager_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.horizonList, 3);
    }

    public TabStudyHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, index 0, which onFieldChange treats as the view
        // model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.horizonList = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pagerLayout = (RelativeLayout) bindings[1];
        this.viewPager = (AutoScrollViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; only onChangeViewModel sets bit 1.
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Only id 17 is accepted and routed to setViewModel; any other id returns false.
        if (17 == variableId) {
            setViewModel((TabStudyVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TabStudyVModel viewModel) {
        // Only stores the reference: no listener is registered, no bit is set and no rebind is
        // requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TabStudyVModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TabStudyVModel ViewModel, int fieldId) {
        // A whole-model change (field id 0) marks bit 1; other field ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask makes hasPendingBindings return false; no view is updated.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TabStudyHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from this tagged layout are rejected with a RuntimeException.
        if ("layout/tab_study_header_0".equals(view.getTag())) {
            return new TabStudyHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
