/*
 * Gives typed access to a list layout: a recycler list and an empty-state panel with an image and
 * a text, all under a frame root. bind checks the root's layout tag, then the constructor copies
 * each mapped view out of an index array into its field. A lock-guarded long of dirty bits tracks
 * pending rebinds: invalidateAll sets bit 1, a field-0 change on the model sets bit 0, and
 * executeBindings clears both.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.MyCourseTestVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MyCourseClassHasBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array from mapBindings; slot 0 is the root, so the
     * constructor's casts by index rely on these numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xRecyclerView, 1);
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.emptyImg, 3);
        sViewsWithIds.put(R.id.emptyInfo, 4);
    }
    // views
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final XRecyclerView recyclerView;
    // variables
    @Nullable
    private MyCourseTestVModel viewModel;
    /**
     * All bits start set; the constructor's invalidateAll replaces this with 0x2, so
     * hasPendingBindings stays true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a bit raised concurrently falls
        // into either this pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public MyCourseClassHasBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyImg = (ImageView)bindings[3];
        this.emptyText = (TextView)bindings[4];
        this.emptyLayout = (LinearLayout)bindings[2];
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView)bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending bit 0 is replaced by bit 1; the value
                // stays nonzero either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is taken; other ids return false, and a value of the wrong type under id 17
        // throws ClassCastException.
        if (17 == variableId) {
            setViewModel((MyCourseTestVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyCourseTestVModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MyCourseTestVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MyCourseTestVModel ViewModel, int fieldId) {
        // Only field id 0 raises bit 0 and returns true, which asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 1 << 0
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static MyCourseClassHasBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag, or one from another layout, fails this check and throws.
        if (!"layout/mycourse_classhas_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MyCourseClassHasBinding(bindingComponent, root);
    }
}
