/*
 * Looks up the practice tab's header views, a frame holding a GIF view and an image plus three
 * exam text views, once and exposes them as public fields. It has no variables or observed fields,
 * so after construction the dirty-flag methods only record and clear the initial rebind, and
 * callers set the header contents on the fields directly.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;

import pl.droidsonroids.gif.GifImageView;

public class TabPracticeHeadBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 until invalidateAll sets bit 1; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView examFinishText;
    @NonNull
    public final TextView examTitleText;
    @NonNull
    public final TextView examTotalText;
    @NonNull
    public final FrameLayout imgLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final GifImageView tabPracticeGif;
    @NonNull
    public final ImageView tabPracticeTreeImg;

    static {
        viewIdMap.put(R.id.imgLayout, 1);
        viewIdMap.put(R.id.tabPracticeImg, 2);
        viewIdMap.put(R.id.tabPracticeTree, 3);
        viewIdMap.put(R.id.examTitle, 4);
        viewIdMap.put(R.id.examTFinish, 5);
        viewIdMap.put(R.id.examTotal, 6);
    }

    public TabPracticeHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 and the six mapped children.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.examFinishText = (TextView) bindings[5];
        this.examTitleText = (TextView) bindings[4];
        this.examTotalText = (TextView) bindings[6];
        this.imgLayout = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the children were found by ID.
        this.rootLayout.setTag(null);
        this.tabPracticeGif = (GifImageView) bindings[2];
        this.tabPracticeTreeImg = (ImageView) bindings[3];
        setRootTag(root);
        // Requests the single initial pass; with no observed fields nothing else in this class
        // marks the binding dirty.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock; nothing follows because no view is driven by an
            // expression.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TabPracticeHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag
        // found.
        if ("layout/tab_practice_head_0".equals(view.getTag())) {
            return new TabPracticeHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
