/*
 * Holds the views of a teacher detail footer: a rating bar, a filter flow layout and a WebView
 * under a LinearLayout root. It has no variables and observes no fields. invalidateAll sets bit
 * 0x1 and requests a rebind, and executeBindings only clears that bit, so hasPendingBindings is
 * true only between the two calls.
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

import com.tk.education.R;
import com.tk.education.tools.widget.FilterFlowLayout;

import library.tools.ratingStar.XLHRatingBar;

public class TeacherDetailFooterLayoutBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 3 are found by resource id; slot 0 is the root, whose tag is cleared after
        // mapping.
        viewIdMap.put(R.id.ratingBar, 1);
        viewIdMap.put(R.id.flowlayout, 2);
        viewIdMap.put(R.id.infomation, 3);
    }
    @NonNull
    public final FilterFlowLayout flowLayout;
    @NonNull
    public final WebView infoWebView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final XLHRatingBar ratingBar;
    private long dirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public TeacherDetailFooterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The array has 4 slots; the casts below must match the slots set in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.flowLayout = (FilterFlowLayout) bindings[2];
        this.infoWebView = (WebView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (XLHRatingBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this binding's only dirty bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is all this pass does; no view is written.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TeacherDetailFooterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged "layout/teacher_detail_footer_layout_0"; any other tag
        // throws a RuntimeException whose message shows the tag.
        if (!"layout/teacher_detail_footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherDetailFooterLayoutBinding(bindingComponent, view);
    }
}
