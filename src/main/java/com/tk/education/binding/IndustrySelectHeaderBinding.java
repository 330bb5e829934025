/*
 * Gives typed access to the header views of the industry picker: a root layout, the back button,
 * the welcome text, the hot label and a FilterFlowLayout. The constructor maps them by id, tags
 * the root with this binding and marks it dirty. Because the binding has no variables and no
 * expressions, a rebind pass only clears the flags.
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
import com.tk.education.tools.widget.FilterFlowLayout;

/**
 * Binding for industry_select_header: back button, welcome line and the popular-exam tags of the
 * welcome picker. The view model fills the views.
 */
public class IndustrySelectHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView welcomeText;
    @NonNull
    public final TextView hotLabel;
    @NonNull
    public final FilterFlowLayout flowLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.welcomeText, 2);
        sViewsWithIds.put(R.id.hotLabel, 3);
        // The flow layout takes slot 4, so it is cast from bindings[4]; every index must stay in
        // step with the casts in the constructor.
        sViewsWithIds.put(R.id.flowLayout, 4);
    }

    public IndustrySelectHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root in slot 0 and the four mapped ids in slots 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.welcomeText = (TextView) bindings[2];
        this.hotLabel = (TextView) bindings[3];
        this.flowLayout = (FilterFlowLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit in use; any non-zero value makes hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused and callers that set one through the
        // generic API get false back.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags that invalidateAll set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IndustrySelectHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry its layout tag; a view inflated from another layout throws
        // RuntimeException here.
        if (!"layout/industry_select_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustrySelectHeaderBinding(bindingComponent, view);
    }
}
