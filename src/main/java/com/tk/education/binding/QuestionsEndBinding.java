/*
 * Exposes the views of the older paper result screen as typed fields: score texts for base exams
 * and papers, a comment image and text, two lists, a hidden panel and the leave buttons. The
 * constructor maps the view tree into a 14-slot array and schedules a first pass. The base class
 * is told of one observed local, slot 0 for the view model; onFieldChange routes its changes to
 * onChangeViewModel, which sets bit 0x1. setViewModel only stores the reference, and
 * executeBindings writes no view, so every pass only clears the bits.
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
import android.widget.ListView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.QuestionsEndVModel;

/**
 * Binding for activity_questionsend, the older paper result screen: score texts for base exams and
 * papers, accuracy and trend lists and the leave buttons; id-mapped views only.
 */
public class QuestionsEndBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView baseLeft;
    @NonNull
    public final ImageView expressionImage;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final LinearLayout baseExamLayout;
    @NonNull
    public final TextView baseScoreText;
    @NonNull
    public final LinearLayout paperLayout;
    @NonNull
    public final TextView paperScoreText;
    @NonNull
    public final TextView totalDoneText;
    @NonNull
    public final ListView titleListView;
    @NonNull
    public final LinearLayout hiddenView;
    @NonNull
    public final ListView upListView;
    @NonNull
    public final TextView problemExit;
    @NonNull
    public final LinearLayout problemNextLayout;
    @Nullable
    private QuestionsEndVModel viewModel;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 13 in the order of the constructor's casts; some R.id names differ
        // from the fields they feed, such as baseScore filling baseScoreText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_left, 1);
        sViewsWithIds.put(R.id.expressionImage, 2);
        sViewsWithIds.put(R.id.commentText, 3);
        sViewsWithIds.put(R.id.baseExamLayout, 4);
        sViewsWithIds.put(R.id.baseScore, 5);
        sViewsWithIds.put(R.id.paperLayout, 6);
        sViewsWithIds.put(R.id.paperScore, 7);
        sViewsWithIds.put(R.id.totalDone, 8);
        sViewsWithIds.put(R.id.titleListView, 9);
        sViewsWithIds.put(R.id.hiddenView, 10);
        sViewsWithIds.put(R.id.upListView, 11);
        sViewsWithIds.put(R.id.problemExit, 12);
        sViewsWithIds.put(R.id.problemNextLayout, 13);
    }

    public QuestionsEndBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-local slot, index 0, which the case in onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        // 14 slots: the root at 0 plus the 13 id-mapped views. An id absent from the inflated
        // layout leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseLeft = (TextView) bindings[1];
        this.expressionImage = (ImageView) bindings[2];
        this.commentText = (TextView) bindings[3];
        this.baseExamLayout = (LinearLayout) bindings[4];
        this.baseScoreText = (TextView) bindings[5];
        this.paperLayout = (LinearLayout) bindings[6];
        this.paperScoreText = (TextView) bindings[7];
        this.totalDoneText = (TextView) bindings[8];
        this.titleListView = (ListView) bindings[9];
        this.hiddenView = (LinearLayout) bindings[10];
        this.upListView = (ListView) bindings[11];
        this.problemExit = (TextView) bindings[12];
        this.problemNextLayout = (LinearLayout) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all bit and 0x1 the view model bit. Assigning the field outright drops
            // any older bits, since a full pass covers them.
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
        // 17 is the binding variable id of the view model. Other ids return false, and a value of
        // another type fails the cast with ClassCastException.
        if (17 == variableId) {
            setViewModel((QuestionsEndVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no registration, no dirty bit and no rebind request follow.
     */
    public void setViewModel(@Nullable QuestionsEndVModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local 0 is the view model slot. Any other index returns false, so the base class
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QuestionsEndVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionsEndVModel viewModel, int fieldId) {
        // Field id 0 is the whole-object change. On it the view model bit is set, and returning
        // true has the base class request a rebind; other ids are ignored.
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
            // Reads and clears the flags together under the lock; no view is bound from them, so
            // the copy goes no further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static QuestionsEndBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_questionsend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionsEndBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
