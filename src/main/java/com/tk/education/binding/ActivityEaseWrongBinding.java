/*
 * Connects activity_ease_wrong to an EaseWrongVModel. The constructor maps the root, the
 * base_title include and four tagged TextViews into six slots, then schedules a first pass.
 * setViewModel and the change callbacks raise bits in mDirtyFlags, and executeBindings takes and
 * clears them under the lock. It then sets the title's view model and gives each TextView a cached
 * stub that forwards its click to whileClick, focusClick, teacherClick or studentClick. The title
 * binding's own pass runs at the end.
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
import com.tk.education.viewModel.EaseWrongVModel;

/**
 * Binding for activity_ease_wrong: the base_title include and the four group buttons wired to
 * the EaseWrongVModel click handlers.
 */
public class ActivityEaseWrongBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Stays empty because every view here is reached by tag, so mapBindings has nothing to locate
     * by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every method below uses this field without a null check, so the layout must provide the
     * include.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;
    /**
     * These are TextViews despite the names; the casts in the constructor must match the view
     * types in slots 2 to 5.
     */
    @NonNull
    public final TextView whileLayout;
    @NonNull
    public final TextView focusLayout;
    @NonNull
    public final TextView teacherLayout;
    @NonNull
    public final TextView studentLayout;
    // variables
    @Nullable
    private EaseWrongVModel viewModel;
    // cached listener stubs, reused across rebinds
    private WhileClickListener mWhileClickListener;
    /**
     * Built lazily the first time executeBindings sees a non-null view model. A later null view
     * model leaves each stub holding its old target but detached from its view.
     */
    private FocusClickListener mFocusClickListener;
    private TeacherClickListener mTeacherClickListener;
    private StudentClickListener mStudentClickListener;

    static {
        // Slot 0 is the root, 1 the base_title include, 2 to 5 the tagged views.
        sIncludes = new IncludedLayouts(6);
        // The index array {1} puts the included binding in slot 1, which the constructor casts to
        // BaseTitleBinding.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityEaseWrongBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 the view model, 1 the base title, matching onFieldChange.
        super(bindingComponent, root, 2);
        // The 6 must equal the count given to IncludedLayouts; the slot numbers read below depend
        // on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the include a child binding, whose pass is driven from executeBindings through
        // executeBindingsOn.
        setContainedBinding(this.baseTitle);
        this.whileLayout = (TextView) bindings[2];
        // Each tagged view has its tag cleared once it has been read from the slot array.
        this.whileLayout.setTag(null);
        this.focusLayout = (TextView) bindings[3];
        this.focusLayout.setTag(null);
        this.teacherLayout = (TextView) bindings[4];
        this.teacherLayout.setTag(null);
        this.studentLayout = (TextView) bindings[5];
        this.studentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full refresh bit.
            mDirtyFlags = 0x4L;
        }
        // The title is invalidated as well, because its dirty state is kept apart and
        // hasPendingBindings checks it on its own.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or the title has bindings waiting;
        // either one means a pass is still due.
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
            setViewModel((EaseWrongVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EaseWrongVModel viewModel) {
        // Observes the new view model in slot 0, which replaces the old registration. Null is
        // accepted and, on the next pass, removes all four click handlers.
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
        // Slot 0 is the view model and slot 1 the title. An unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EaseWrongVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(EaseWrongVModel viewModel, int fieldId) {
        // Only a whole-object change, field id 0, leads to a rebind, because the stubs depend only
        // on the view model reference.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        // Sets 0x2, which lies outside the 0x5 mask, so a title change reaches the screen only
        // through executeBindingsOn at the end of the pass.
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
        // Copying and then clearing under the lock means a change that arrives mid-pass raises
        // fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EaseWrongVModel viewModel = this.viewModel;
        WhileClickListener viewModelWhileClickListener = null;
        FocusClickListener viewModelFocusClickListener = null;
        TeacherClickListener viewModelTeacherClickListener = null;
        StudentClickListener viewModelStudentClickListener = null;

        // 0x5: the view model was replaced or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null view model the four locals stay null, and the text views lose their
            // handlers below.
            if (viewModel != null) {
                // read viewModel::whileClick
                viewModelWhileClickListener = (((mWhileClickListener == null) ? (mWhileClickListener = new WhileClickListener()) : mWhileClickListener).setValue(viewModel));
                // read viewModel::focusClick
                viewModelFocusClickListener = (((mFocusClickListener == null) ? (mFocusClickListener = new FocusClickListener()) : mFocusClickListener).setValue(viewModel));
                // read viewModel::teacherClick
                viewModelTeacherClickListener = (((mTeacherClickListener == null) ? (mTeacherClickListener = new TeacherClickListener()) : mTeacherClickListener).setValue(viewModel));
                // read viewModel::studentClick
                viewModelStudentClickListener = (((mStudentClickListener == null) ? (mStudentClickListener = new StudentClickListener()) : mStudentClickListener).setValue(viewModel));
            }
        }
        // Example: after setViewModel the bits are 0x1, and 0x1 & 0x5 is 1, so the title and all
        // four listeners are reassigned together. With 0x2 alone the result is 0 and this block is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(viewModel);
            this.whileLayout.setOnClickListener(viewModelWhileClickListener);
            this.focusLayout.setOnClickListener(viewModelFocusClickListener);
            this.teacherLayout.setOnClickListener(viewModelTeacherClickListener);
            this.studentLayout.setOnClickListener(viewModelStudentClickListener);
        }
        // Runs the title's pending bindings after its view model was set above.
        executeBindingsOn(this.baseTitle);
    }

    /**
     * Forwards a click to whileClick. setValue returns itself only for a non-null view model, so
     * executeBindings can pass its result straight to setOnClickListener. onClick relies on that,
     * since it calls the stored value without a null check.
     */
    public static class WhileClickListener implements View.OnClickListener {
        private EaseWrongVModel value;

        public WhileClickListener setValue(EaseWrongVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.whileClick(arg0);
        }
    }

    /**
     * Same pattern as WhileClickListener, forwarding to focusClick.
     */
    public static class FocusClickListener implements View.OnClickListener {
        private EaseWrongVModel value;

        public FocusClickListener setValue(EaseWrongVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.focusClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to teacherClick.
     */
    public static class TeacherClickListener implements View.OnClickListener {
        private EaseWrongVModel value;

        public TeacherClickListener setValue(EaseWrongVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.teacherClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to studentClick.
     */
    public static class StudentClickListener implements View.OnClickListener {
        private EaseWrongVModel value;

        public StudentClickListener setValue(EaseWrongVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.studentClick(arg0);
        }
    }

    @NonNull
    public static ActivityEaseWrongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, throwing before any mapping is
        // done.
        if (!"layout/activity_ease_wrong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEaseWrongBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
