/*
 * Gives typed access to an industry row: its root layout, left and right icons, a title and a
 * nested ListView. Unlike the other row bindings it exposes the root as a public field. The
 * constructor maps the four children by id, tags the root with this binding and asks for one
 * rebind. That pass binds no values and only clears the flags.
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
import android.widget.ListView;
import android.widget.TextView;

import com.tk.education.R;

/**
 * Binding for item_industry: one industry row of the welcome picker (icon, name, arrow) with its
 * list of exams, shown when the row is expanded. The adapter fills the views.
 */
public class ItemIndustryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ListView childListView;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 4 follow the order of the casts in the constructor; the ListView, for
        // example, must stay in slot 4.
        sViewsWithIds.put(R.id.imgLeft, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.imgRight, 3);
        sViewsWithIds.put(R.id.childListView, 4);
    }

    public ItemIndustryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in slot 0 and the four mapped children in slots 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked on this root.
        this.rootLayout.setTag(null);
        this.imgLeft = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.imgRight = (ImageView) bindings[3];
        this.childListView = (ListView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The binding declares no variables, so it never accepts one.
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
    public static ItemIndustryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that lacks the item_industry tag, such as a recycled view from another layout,
        // throws here.
        if (!"layout/item_industry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndustryBinding(bindingComponent, view);
    }
}
