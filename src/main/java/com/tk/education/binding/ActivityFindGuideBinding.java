/*
 * Holds the guide screen, which has a horizontal category grid, an included title bar, an article
 * list and a web page. Two bound variables feed it: the FindGuideVModel goes to the title and the
 * ListAdapter goes to the grid. The setters raise bits 1 and 2 and ask for a rebind.
 * executeBindings takes and clears all bits at once and applies each variable only when its own
 * bit or the full-rebind bit 4 is set. The list and the web view are mapped for other code to use,
 * and this binding writes nothing to them.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tk.education.R;
import com.tk.education.viewModel.FindGuideVModel;

/**
 * Binding for activity_find_guide: the category strip (its adapter is the variable "adapter"), the
 * article list and the article page.
 */
public class ActivityFindGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final GridView horListView;
    @NonNull
    public final ListView verListView;
    @NonNull
    public final WebView webView;
    @Nullable
    private FindGuideVModel viewModel;
    @Nullable
    private ListAdapter adapter;
    /**
     * Dirty bits: 0x1 view model, 0x2 adapter, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in slot 2 because the grid, reached by its binding tag, takes slot 1;
        // the list and the web view are found by id and placed in slots 3 and 4.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verListView, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    public ActivityFindGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots are read by position, not by field order, so the include comes from index 2 and
        // the grid from index 1.
        this.baseTitle = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.horListView = (GridView) bindings[1];
        this.horListView.setTag(null);
        this.verListView = (ListView) bindings[3];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Resetting the include as well makes the first pass fill the title too.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((FindGuideVModel) variable);
        } else if (1 == variableId) {
            // Variable id 1 is the adapter, and any ListAdapter implementation is accepted.
            setAdapter((ListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FindGuideVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ListAdapter adapter) {
        // The adapter is stored but not observed; only another setAdapter call or a full refresh
        // applies it again.
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindGuideVModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        // Example: after setAdapter alone dirtyFlags is 2, so 2 & 5 is 0 and the title is skipped,
        // while 2 & 6 is 2 and the grid gets the adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.horListView.setAdapter(this.adapter);
        }
        // Runs on every pass so the title's own pending changes are applied even when this
        // binding's bits were clear.
        executeBindingsOn(baseTitle);
    }

    @NonNull
    public static ActivityFindGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is bound; any other view throws RuntimeException.
        if (!"layout/activity_find_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindGuideBinding(bindingComponent, view);
    }
}
