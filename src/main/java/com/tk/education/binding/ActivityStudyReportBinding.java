/*
 * Binds the study report screen. The root includes a base_title binding, a content layout includes
 * a com_mylistview binding, and nine text views are found by id, all taken from a thirteen-slot
 * array. Dirty bits are 0x1 for the list binding, 0x2 for the view model, 0x4 for the title
 * binding and 0x8 for invalidate-all. setViewModel registers the StudyReportVModel as local field
 * 1, sets 0x2 and requests a rebind. executeBindings then hands the model to the title binding
 * when 0x2 or 0x8 is set, and it always executes both children. invalidateAll and
 * hasPendingBindings also reach both children.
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
import com.tk.education.viewModel.StudyReportVModel;

public class ActivityStudyReportBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ComMyListViewBinding comListView;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    private final LinearLayout contentLayout;
    // variables
    @Nullable
    private StudyReportVModel viewModel;

    static {
        // Thirteen slots: 0 is the root, 1 the content layout, 2 the title include, 3 the list
        // include, and 4 to 12 the id-mapped text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument is the slot of the view that does the including. So the list layout
        // sits in the content layout in slot 1, while the title sits in the root in slot 0.
        sIncludes.setIncludes(
            1, new String[]{"com_mylistview"}, new int[]{3}, new int[]{R.layout.com_mylistview});
        sIncludes.setIncludes(
            0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.examTitle, 4);
        sViewsWithIds.put(R.id.subjectTitle, 5);
        sViewsWithIds.put(R.id.studyAnalyNum, 6);
        sViewsWithIds.put(R.id.studyAnalyRightP, 7);
        sViewsWithIds.put(R.id.studyAnalyWnum, 8);
        sViewsWithIds.put(R.id.studyAnaly_numTitleUp, 9);
        sViewsWithIds.put(R.id.studyAnaly_rightpUp, 10);
        sViewsWithIds.put(R.id.studyAnaly_wNumUp, 11);
        sViewsWithIds.put(R.id.studyTitle, 12);
    }

    @NonNull
    public final TextView examTitle;
    @NonNull
    public final TextView studyAnalyNum;
    @NonNull
    public final TextView studyAnalyNumTitleUp;
    @NonNull
    public final TextView studyAnalyRightP;
    @NonNull
    public final TextView studyAnalyRightPUp;
    @NonNull
    public final TextView studyAnalyWNumUp;
    @NonNull
    public final TextView studyAnalyWNum;
    @NonNull
    public final TextView studyTitle;
    @NonNull
    public final TextView subjectTitle;

    public ActivityStudyReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local fields: 0 for the list binding, 1 for the view model and 2 for the title
        // binding, in the order onFieldChange switches on.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[2];
        // Both included bindings become children, so invalidateAll, hasPendingBindings and
        // executeBindings can forward to them.
        setContainedBinding(this.baseTitle);
        this.comListView = (ComMyListViewBinding) bindings[3];
        setContainedBinding(this.comListView);
        this.examTitle = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and the content layout carried binding tags, which are cleared here. The
        // id-mapped text views had none.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.studyAnalyNum = (TextView) bindings[6];
        // The field names follow the layout ids only loosely. studyAnalyNumTitleUp comes from
        // R.id.studyAnaly_numTitleUp in slot 9, and studyAnalyWNum from R.id.studyAnalyWnum in
        // slot 8.
        this.studyAnalyNumTitleUp = (TextView) bindings[9];
        this.studyAnalyRightP = (TextView) bindings[7];
        this.studyAnalyRightPUp = (TextView) bindings[10];
        this.studyAnalyWNumUp = (TextView) bindings[11];
        this.studyAnalyWNum = (TextView) bindings[8];
        this.studyTitle = (TextView) bindings[12];
        this.subjectTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit, and it replaces whatever was pending, including the
            // all-ones initial value.
            mDirtyFlags = 0x8L;
        }
        baseTitle.invalidateAll();
        comListView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only after this binding's own flags are found zero. The title
        // binding is checked first, then the list binding.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (comListView.hasPendingBindings()) {
            return true;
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
        // Local field 1 is the model's slot, matching case 1 in onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListView((ComMyListViewBinding) object, fieldId);
            case 1:
                return onChangeViewModel((StudyReportVModel) object, fieldId);
            case 2:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListView(ComMyListViewBinding viewModel, int fieldId) {
        // Field id 0 of the list binding sets 0x1. executeBindings does not test that bit, so the
        // change only leads to executing the list child.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(StudyReportVModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding viewModel, int fieldId) {
        // Field id 0 of the title binding sets 0x4, which is also outside the 0xa mask and only
        // leads to executing that child.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock, so bits set during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tk.education.viewModel.StudyReportVModel viewModel = this.viewModel;

        // 0xa is 0x8 | 0x2. A fresh setViewModel leaves 0x2, and 0x2 & 0xa = 2, so the title
        // binding gets the new model. A list-only change gives 0x1 & 0xa = 0 and skips it.
        if ((dirtyFlags & 0xaL) != 0) {

                this.baseTitle.setViewModel(viewModel);
        }
        // Both children are executed on every pass, whether or not a bit here was set.
        executeBindingsOn(baseTitle);
        executeBindingsOn(comListView);
    }

    @NonNull
    public static ActivityStudyReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, including null, ends in a RuntimeException.
        if (!"layout/activity_study_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudyReportBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
