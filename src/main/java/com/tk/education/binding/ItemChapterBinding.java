/*
 * Exposes the views of an item layout, three image views, three plain views, a RelativeLayout and
 * a text view, as typed fields, with no variables or expressions to bind. The constructor fills a
 * nine-slot array through mapBindings, slot 0 being the root and the others following
 * sViewsWithIds, and copies each slot into its field. invalidateAll and executeBindings only set
 * and clear the pending flag that hasPendingBindings reports.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;

public class ItemChapterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView imgUnfurled;
    @NonNull
    public final ImageView isFree;
    @NonNull
    public final View line;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View lineHor;
    @NonNull
    public final RelativeLayout llImage;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvSectionName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Field names differ from the ids: R.id.tv_title fills slot 5 and is read into
        // tvSectionName, and R.id.image fills slot 7 and is read into ivPlay.
        sViewsWithIds.put(R.id.ll_image, 1);
        sViewsWithIds.put(R.id.img_unfurled, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.line_bottom, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.isFree, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.lineHor, 8);
    }

    public ItemChapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root in slot 0 plus the eight mapped ids in slots 1 to 8.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivPlay = (ImageView) bindings[7];
        this.imgUnfurled = (ImageView) bindings[2];
        this.isFree = (ImageView) bindings[6];
        // These three fields are typed as plain View, so the cast succeeds whatever view class the
        // layout uses at those ids.
        this.line = (View) bindings[3];
        this.bottomLine = (View) bindings[4];
        this.lineHor = (View) bindings[8];
        this.llImage = (RelativeLayout) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag is cleared so setRootTag can store this binding on it.
        this.root.setTag(null);
        this.tvSectionName = (TextView) bindings[5];
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind scheduled; the rebind only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemChapterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this exact layout tag is accepted; any other tag, including
        // null, throws with the tag in the message.
        if ("layout/item_shikan_child_0".equals(view.getTag())) {
            return new ItemChapterBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
