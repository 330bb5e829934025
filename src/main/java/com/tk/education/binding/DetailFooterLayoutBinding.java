/*
 * Binds the detail footer layout: a LinearLayout root in slot 0 and four views found by id in
 * slots 1 to 4, namely a TextView, an XLHRatingBar, a FilterFlowLayout and a WebView. It declares
 * no variables and observes nothing. Its invalidateAll and executeBindings, which DetailBinding
 * drives as the including layout, only set and clear one bit; callers fill the exposed views
 * themselves.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.tools.widget.FilterFlowLayout;

import library.tools.ratingStar.XLHRatingBar;

public class DetailFooterLayoutBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classSelect, 1);
        sViewsWithIds.put(R.id.ratingBar, 2);
        sViewsWithIds.put(R.id.flowlayout, 3);
        // Every child is located by id; only the root carries a binding tag.
        sViewsWithIds.put(R.id.infomation, 4);
    }
    @NonNull
    public final TextView classSelectView;
    @NonNull
    public final FilterFlowLayout flowLayout;
    @NonNull
    public final WebView infomationView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final XLHRatingBar ratingBar;

    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it. The starting
     * value of -1 reports pending work until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1;

    public DetailFooterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves no observer slots.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.classSelectView = (TextView) bindings[1];
        this.flowLayout = (FilterFlowLayout) bindings[3];
        this.infomationView = (WebView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag; the children were found by id.
        this.rootLayout.setTag(null);
        this.ratingBar = (XLHRatingBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so there are no observed fields and a rebind is never requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static DetailFooterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag is the footer layout marker string.
        if (!"layout/detail_footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailFooterLayoutBinding(bindingComponent, view);
    }
}
