/*
 * Holds the views of activity_guide, which are the relative root and the pager, plus a GuideVModel
 * reference that nothing here reads. The constructor maps both views and requests a pass.
 * setVariable with id 17 only stores the view model, without setting a dirty bit or requesting a
 * pass. executeBindings just clears the flag, so callers drive every view through the public
 * fields.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.viewModel.GuideVModel;

/**
 * Binding for activity_guide: the relative root that hosts the page indicator, and the pager. No
 * expressions are bound.
 */
public class GuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout guideLayout;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private GuideVModel viewModel;
    /**
     * Starts with every bit set, so the binding reads as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public GuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is found by binding tag into slot 0, and the pager by the id mapped to slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.guideLayout = (RelativeLayout) bindings[0];
        this.guideLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; no expression reads it, so the pass that follows only
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17: binding variable id of the view model
        if (17 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for id 17.
            this.viewModel = (GuideVModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideBinding(bindingComponent, view);
    }
}
