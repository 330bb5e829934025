/*
 * Wraps an inflated chapter_layout tree so callers reach its recycler list and empty-state views
 * as fields. The constructor maps the tree once, then invalidateAll sets dirty bit 0x2 and
 * schedules a rebind. setViewModel observes the model in slot 0 and sets bit 0x1, and
 * onFieldChange sets the same bit when that model reports a whole-object change. executeBindings
 * takes and clears the flags under the lock but writes to no view, so the host code alone decides
 * what the list and the empty views show.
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

import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.viewModel.BaseVModel;

/**
 * Binding for chapter_layout, shared by the lecture and video chapter tabs: the chapter list and
 * its empty view. The view model is stored only; nothing is bound from it.
 */
public class ChapterLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyInfo;
    // variables
    @Nullable
    private BaseVModel viewModel;

    static {
        // Slot 0 is the root, 1 to 4 the views with ids.
        sIncludes = null;
        // Each id maps to the slot its view takes in the array mapBindings returns, and these
        // indexes must match the casts in the constructor: R.id.emptyImage goes to slot 3 and is
        // read back as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xRecyclerView, 1);
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.emptyImage, 3);
        sViewsWithIds.put(R.id.emptyInfo, 4);
    }

    public ChapterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, the view model, under id 0.
        super(bindingComponent, root, 1);
        // 5 is the slot count: the root at slot 0 plus the four ids registered in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once mapping is done, so it is cleared;
        // setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[1];
        this.emptyLayout = (LinearLayout) bindings[2];
        this.emptyImage = (ImageView) bindings[3];
        this.emptyInfo = (TextView) bindings[4];
        setRootTag(root);
        // Called last so that the first rebind runs only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and again after any model change, until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: binding variable id of the view model
        if (17 == variableId) {
            setViewModel((BaseVModel) variable);
        } else {
            // Any other id is rejected with false, so a caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseVModel viewModel) {
        // This runs before the field is stored: it stops listening to the previous model and
        // observes the new one in slot 0, which is the only way onFieldChange hears of changes.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This tells observers of this binding that the view-model variable changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only observed slot, so every other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BaseVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BaseVModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed. Any other field id is ignored, because no
        // expression here reads a single property.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset inside the lock, so a change that arrives during the
            // pass sets fresh bits and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVModel viewModel = this.viewModel;
    }

    @NonNull
    public static ChapterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag from inflation. Any other view, or a view
        // with no tag, throws an exception that names the tag it found.
        if (!"layout/chapter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChapterLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
