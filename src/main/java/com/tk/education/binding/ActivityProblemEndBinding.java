/*
 * Maps the activity_problemend layout into fields and keeps a PaySuccess-style record of whether a
 * pass is pending for its ProblemEndVModel. The nine views come from view ids only, and there is
 * no include, so this binding's own mDirtyFlags is the whole of its pending state. setViewModel
 * and an all-properties notice set 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears those bits but writes nothing to the views, so the fields are filled in by other code
 * that holds the binding.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.ProblemEndVModel;

/**
 * Binding for activity_problemend: its own title bar, the accuracy, comment and picture of the
 * result, the two lists and the again / exit buttons. The activity sets the click listeners.
 */
public class ActivityProblemEndBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layout; mapBindings then only uses the id table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Gives slots 1 to 8 by view id; none of these views is tagged, so only the root has its tag
     * cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView baseLeft;
    @NonNull
    public final TextView accuracyText;
    @NonNull
    public final ImageView expressionImage;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final ListView titleList;
    @NonNull
    public final GridView upList;
    @NonNull
    public final LinearLayout problemNextLayout;
    @NonNull
    public final TextView problemExit;
    // variables
    @Nullable
    private ProblemEndVModel viewModel;

    static {
        // Slot 0 is the root, 1 to 8 the views with ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_left, 1);
        sViewsWithIds.put(R.id.accuracyText, 2);
        sViewsWithIds.put(R.id.expressionImage, 3);
        sViewsWithIds.put(R.id.commentText, 4);
        sViewsWithIds.put(R.id.titleList, 5);
        sViewsWithIds.put(R.id.upList, 6);
        sViewsWithIds.put(R.id.problemNextLayout, 7);
        sViewsWithIds.put(R.id.problemExit, 8);
    }

    public ActivityProblemEndBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, the view model, under id 0.
        super(bindingComponent, root, 1);
        // Nine slots: the root plus the eight views with ids, in the order the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseLeft = (TextView) bindings[1];
        this.accuracyText = (TextView) bindings[2];
        this.expressionImage = (ImageView) bindings[3];
        this.commentText = (TextView) bindings[4];
        this.titleList = (ListView) bindings[5];
        this.upList = (GridView) bindings[6];
        this.problemNextLayout = (LinearLayout) bindings[7];
        this.problemExit = (TextView) bindings[8];
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // pass.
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
            // With no include, the flags alone decide; after setViewModel leaves 0x1, this stays
            // true until the next pass clears it.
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
            setViewModel((ProblemEndVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProblemEndVModel viewModel) {
        // Moves the property callback of slot 0 to the new model; its notices then reach
        // onFieldChange, and a null model leaves nothing observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new model right away; the scheduled pass follows
        // later.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot, so any other id falls through to false.
                return onChangeViewModel((ProblemEndVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProblemEndVModel viewModel, int fieldId) {
        // Only field id 0, the all-properties id, marks the model dirty; a notice about one named
        // property returns false.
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
        // Clearing the flags under the lock is what makes hasPendingBindings turn false after a
        // pass, while a bit set afterwards is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProblemEndVModel viewModel = this.viewModel;
    }

    @NonNull
    public static ActivityProblemEndBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from activity_problemend carries this tag. Any other view would not
        // match the slot casts, so this throws.
        if (!"layout/activity_problemend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProblemEndBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
