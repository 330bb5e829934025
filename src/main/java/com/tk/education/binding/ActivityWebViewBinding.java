/*
 * Connects the activity_webview layout to a WebViewVModel: it looks up the root, the included
 * title bar (held as titleBar) and the WebView, and hands the view model to the title binding.
 * setViewModel, or a whole-object change from the observed model, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, pushes the model into titleBar
 * when any bit is set, then runs the title's own pass. The WebView gets no bound value; callers
 * load pages through the public field.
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
import com.tk.education.viewModel.WebViewVModel;

/**
 * Binding for activity_webview: the page under the included title, whose right button collects.
 */
public class ActivityWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding titleBar;
    @NonNull
    public final WebView webView;
    @Nullable
    private WebViewVModel viewModel;
    /**
     * Dirty bits: 0x1 view model, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 root, 1 the base_title binding included inside the root, 2 the WebView
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }

    public ActivityWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots are reserved; only slot 0 is registered, by setViewModel.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (BaseTitleBinding) bindings[1];
        // Makes this binding the title's container, so rebind requests from the title are routed
        // here.
        setContainedBinding(this.titleBar);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit; 0x2 & 0x3 is non-zero, so the
            // next pass re-sends the model.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title's pending work counts too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((WebViewVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WebViewVModel viewModel) {
        // Observes the new model in slot 0 in place of the old one, so only the current model's
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; a whole-object change (field 0) rebinds.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps a change made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewVModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setViewModel(viewModel);
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or untagged, throws.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
