/*
 * Wraps an inflated chapter row so code can reach its title, expand icons, divider and nested
 * section list as typed fields. The constructor maps the view tree once, then invalidateAll marks
 * the binding dirty and asks for a rebind. executeBindings only clears that mark, since no view
 * reads the model. The model given through setVariable or setModel is kept but not observed, so
 * changes to it never trigger a rebind. bind is the checked entry point for a view that is already
 * inflated.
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
import com.tk.education.model.ShiTingModel;
import com.tk.education.tools.widget.MyListView;

/**
 * Binding for one chapter row of the course catalogue: the chapter title, the expand icons and the
 * list of its sections; ShiKanAdapter fills the views.
 */
public class ItemShikanBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView imgUnfurled;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View line;
    @NonNull
    public final MyListView myListView;
    // variables
    @Nullable
    private ShiTingModel model;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is always the
        // root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgUnfurled, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.myListView, 5);
    }

    public ItemShikanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed locals, so onFieldChange is never
        // reached with a real field.
        super(bindingComponent, root, 0);
        // 6 is the array size: the root plus the five id-mapped views. An id missing from the
        // inflated layout leaves its slot null, and the cast then stores null in that field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag below links the root
        // back to this binding instead.
        this.rootLayout.setTag(null);
        this.imgUnfurled = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.image = (ImageView) bindings[3];
        this.line = (View) bindings[4];
        this.myListView = (MyListView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the all bit; the row is filled by its adapter, so no view is updated here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at all ones, but the constructor's invalidateAll lowers it to 0x1;
            // any non-zero value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7: binding variable id of the row's model
        if (7 == variableId) {
            setModel((ShiTingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the row's model only; the adapter fills the views.
     */
    public void setModel(@Nullable ShiTingModel model) {
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock, so a bit set during the pass survives for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemShikanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout: the tag must equal this string exactly, and
        // a null tag also fails and throws.
        if (!"layout/item_shikan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShikanBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
