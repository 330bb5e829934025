/*
 * Keeps typed references to the root and eight id-marked views of activity_problem_layout, and
 * observes one ProblemVModel for the Android data binding framework. The constructor has
 * mapBindings fill a nine-slot array from the static id table, casts each slot into its field,
 * then calls invalidateAll to schedule a first pass. setViewModel and whole-object changes from
 * the observed model set bit 0x1, and invalidateAll resets the flags to 0x2. executeBindings takes
 * and clears the flags under the lock.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.ProblemVModel;

/**
 * Binding for activity_problem_layout: its own title bar (back, title, settings), the popup
 * anchor, the question pager and the empty view. The activity sets the click listeners.
 */
public class ActivityProblemLayoutBinding extends ViewDataBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView baseLeft;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView baseRight;
    @NonNull
    public final View popupAnchor;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyText;
    // variables
    @Nullable
    private ProblemVModel viewModel;

    static {
        // Slot 0 is the root, 1 to 8 the views with ids.
        sIncludes = null;
        // Each number is an index in the array mapBindings returns, and the constructor casts by
        // the same index. Changing one side alone hands a field the wrong view or throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_left, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.base_right, 3);
        sViewsWithIds.put(R.id.popupAnchor, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.bottomLayout, 6);
        sViewsWithIds.put(R.id.emptyLayout, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
    }

    public ActivityProblemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, the view model, under id 0.
        super(bindingComponent, root, 1);
        // Nine is the root slot plus the eight id slots. It must exceed the highest number in
        // sViewsWithIds, or mapBindings indexes past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.baseLeft = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.baseRight = (TextView) bindings[3];
        this.popupAnchor = (View) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.emptyLayout = (LinearLayout) bindings[7];
        this.emptyText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 is replaced by the single full-refresh bit.
        synchronized (this) {
            // 0x2 is the full refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. Right after construction the flags are 0x2, so this answers true
     * until executeBindings has run.
     */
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
            // A non-null value of another type throws ClassCastException here; null passes and
            // clears the model.
            setViewModel((ProblemVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProblemVModel viewModel) {
        // Moves the slot-0 observer to the new model, or drops it for null, so that model's change
        // notices reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is registered. Any other slot returns false, which tells the framework
        // no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProblemVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProblemVModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed. Notices for single properties return false
        // and leave the flags alone.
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
        // Copies and clears in one locked step, so a bit set while this pass runs schedules
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProblemVModel viewModel = this.viewModel;
    }

    @NonNull
    public static ActivityProblemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag, or one from a different layout, throws before any slot is read.
        if (!"layout/activity_problem_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProblemLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
