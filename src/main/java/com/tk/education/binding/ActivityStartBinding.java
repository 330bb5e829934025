/*
 * Holds the start screen's root frame, start image and full-screen video view, found through a
 * three-slot array by R.id only, with no included layouts. setViewModel and setVariable store a
 * StartVModel. executeBindings only takes and clears mDirtyFlags (0x1 for a model change, 0x2 for
 * invalidate-all) and writes nothing to the views, so the public view fields are the way to reach
 * the screen's widgets.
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

import com.tk.education.R;
import com.tk.education.tools.widget.FullScreenVideoView;
import com.tk.education.viewModel.StartVModel;

public class ActivityStartBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImageView startImage;
    @NonNull
    public final FullScreenVideoView videoView;
    // variables
    @Nullable
    private StartVModel viewModel;

    static {
        sIncludes = null;
        // Slot 1 is the video view and slot 2 the start image. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.start_img, 2);
    }

    public ActivityStartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startImage = (ImageView) bindings[2];
        this.videoView = (FullScreenVideoView) bindings[1];
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has already run, and invalidateAll narrows it to
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and assigning it replaces any other pending bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((StartVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StartVModel viewModel) {
        // Only stores the reference. No registration under field 0, no dirty bit and no rebind
        // request follow from this call.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((StartVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(StartVModel viewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true. Any other id returns false.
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
            // The flags are read and zeroed under the lock. No bit is tested afterwards, so a pass
            // only resets the pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root tag other than the start layout's, including a null tag.
        if (!"layout/activity_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;
}
