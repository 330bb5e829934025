/*
 * Binds the study report item layout: a root LinearLayout plus a week-day text, a number text and
 * an image, found through a four-slot array by R.id with no includes. It stores a
 * StudyReportVModel through setViewModel or setVariable. Its dirty bits (0x1 for a model change,
 * 0x2 for invalidate-all) are only set, reported by hasPendingBindings and cleared by
 * executeBindings, which pushes no values into the views.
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
import com.tk.education.viewModel.StudyReportVModel;

public class ActivityStudyReportItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private StudyReportVModel viewModel;

    static {
        sIncludes = null;
        // Slots 1 to 3 hold R.id.weekDay, weekDayNum and weekDayDownUp. The fields weekDayNumber
        // and weekDayDownImage take their names from neither id exactly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weekDay, 1);
        sViewsWithIds.put(R.id.weekDayNum, 2);
        sViewsWithIds.put(R.id.weekDayDownUp, 3);
    }

    @NonNull
    public final ImageView weekDayDownImage;
    @NonNull
    public final TextView weekDay;
    @NonNull
    public final TextView weekDayNumber;

    public ActivityStudyReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag to clear. The other three views are found by id.
        this.rootLayout.setTag(null);
        this.weekDay = (TextView) bindings[1];
        this.weekDayDownImage = (ImageView) bindings[3];
        this.weekDayNumber = (TextView) bindings[2];
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs before this body and is then replaced by
        // the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces the initial value and any pending model bit.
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
            setViewModel((StudyReportVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StudyReportVModel viewModel) {
        // Stores the reference only. Nothing is registered, marked dirty or scheduled for rebind
        // here.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((StudyReportVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(StudyReportVModel viewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true. Other ids return false.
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
            // The flags are read and zeroed under the lock, and no view update follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityStudyReportItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws with the found tag when the root does not carry this layout's tag.
        if (!"layout/activity_study_report_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudyReportItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;
}
