/*
 * Holds the exercises screen, which has an included title bar and two text entries whose clicks go
 * to the ExercisesVModel. When the model is replaced or a full refresh is requested,
 * executeBindings passes the model to the title and points two cached click listeners at it. A
 * null model clears both click handlers. Bits 1 and 2 come from slots 0 and 1 in onFieldChange,
 * bit 4 comes from invalidateAll, and all of them are read and cleared together under the object's
 * lock.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.ExercisesVModel;

/**
 * Binding for activity_exercises_layout: the base_title include and the basic and practical
 * entries wired to the ExercisesVModel handlers.
 */
public class ActivityExercisesLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final TextView baseLayout;
    @NonNull
    public final TextView practiceLayout;
    // variables
    @Nullable
    private ExercisesVModel viewModel;
    // cached listener stubs, reused across rebinds
    private CickBaseListener mCickBaseListener;
    private ClickPracticeListener mClickPracticeListener;

    static {
        // Slot 0 is the root, 1 the base_title include, 2 to 3 the tagged views.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // The two text views are found through their binding tags, so no id is put in this map.
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityExercisesLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 the view model, 1 the base title, matching onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Links the include to this binding as its container.
        setContainedBinding(this.baseTitle);
        this.baseLayout = (TextView) bindings[2];
        this.baseLayout.setTag(null);
        this.practiceLayout = (TextView) bindings[3];
        this.practiceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full refresh bit.
            mDirtyFlags = 0x4L;
        }
        // The include keeps separate flags and must be reset as well, or its first pass would have
        // nothing to apply.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: binding variable id of the view model
        if (17 == variableId) {
            setViewModel((ExercisesVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ExercisesVModel viewModel) {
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ExercisesVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ExercisesVModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 2, which executeBindings never tests: 2 & 5 is 0, so this change only leads to a
     * pass in which the include runs its own bindings.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExercisesVModel viewModel = this.viewModel;
        // Both stay null unless the model is non-null, so a null model clears the two click
        // handlers below.
        CickBaseListener viewModelCickBaseListener = null;
        ClickPracticeListener viewModelClickPracticeListener = null;

        // 0x5: the view model was replaced or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each listener object is created once and only pointed at a new model afterwards, and
            // setValue returns that same instance, so repeated passes attach the same listener
            // objects.
            if (viewModel != null) {
                // read viewModel::cickBase
                viewModelCickBaseListener = (((mCickBaseListener == null) ? (mCickBaseListener = new CickBaseListener()) : mCickBaseListener).setValue(viewModel));
                // read viewModel::clickPractice
                viewModelClickPracticeListener = (((mClickPracticeListener == null) ? (mClickPracticeListener = new ClickPracticeListener()) : mClickPracticeListener).setValue(viewModel));
            }
        }
        // Example: after invalidateAll dirtyFlags is 4, and 4 & 5 is 4, so the title and both
        // entries are rebound; with only bit 2 set, 2 & 5 is 0 and they are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(viewModel);
            this.baseLayout.setOnClickListener(viewModelCickBaseListener);
            this.practiceLayout.setOnClickListener(viewModelClickPracticeListener);
        }
        // Runs on every pass so the include applies its own pending bits even when this binding
        // had none.
        executeBindingsOn(this.baseTitle);
    }

    /**
     * Forwards each click to cickBase of the model held in value.
     */
    public static class CickBaseListener implements View.OnClickListener {
        private ExercisesVModel value;

        /**
         * Stores the model and returns this listener, or null when the model is null, so the
         * result can go straight to setOnClickListener.
         */
        public CickBaseListener setValue(ExercisesVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // calls setValue with a non-null model.
            this.value.cickBase(arg0);
        }
    }

    /**
     * Same pattern as CickBaseListener, but it forwards to clickPractice.
     */
    public static class ClickPracticeListener implements View.OnClickListener {
        private ExercisesVModel value;

        public ClickPracticeListener setValue(ExercisesVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clickPractice(arg0);
        }
    }

    @NonNull
    public static ActivityExercisesLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws RuntimeException before the constructor runs.
        if (!"layout/activity_exercises_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExercisesLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
