/*
 * Holds typed references to the views of a find-content list row and binds no data to them. All
 * seven child views are found by resource ID through viewsMap, and the root by its binding tag.
 * executeBindings only clears the dirty flags, so hasPendingBindings is true from construction
 * until the first pass runs. There are no variables and no observed fields, so callers reach the
 * views directly through the public fields.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;

public class FindContentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap = new SparseIntArray();
    static {
        viewsMap.put(R.id.newPic, 1);
        viewsMap.put(R.id.find_img_item, 2);
        viewsMap.put(R.id.content, 3);
        viewsMap.put(R.id.find_time_item, 4);
        viewsMap.put(R.id.find_recommended_item, 5);
        viewsMap.put(R.id.find_hot_item, 6);
        viewsMap.put(R.id.line_divider_style, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView newPicImage;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView recommendedText;
    @NonNull
    public final TextView hotText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView findImage;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is the whole pass. No view is written, and hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public FindContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots: nothing here is registered for change events.
        super(bindingComponent, root, 0);
        // Eight slots. Only the root at slot 0 has its binding tag cleared, because the children
        // were found by ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsMap);
        this.contentText = (TextView) bindings[3];
        this.hotText = (TextView) bindings[6];
        this.findImage = (ImageView) bindings[2];
        this.recommendedText = (TextView) bindings[5];
        this.timeText = (TextView) bindings[4];
        this.dividerLine = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPicImage = (ImageView) bindings[1];
        setRootTag(root);
        // Leaves flag 0x1 set and requests a rebind, though the pass itself only resets the flags.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }
    @NonNull
    public static FindContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's tag string. Any other view throws a
        // RuntimeException.
        if (!"layout/tab_find_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindContentItemBinding(bindingComponent, view);
    }
}
