/*
 * Holds typed references to the 23 views of a question-viewing item, layout
 * "layout/questionslook_item_0", so callers reach them through fields instead of id lookups. The
 * static table gives each id-bearing view a fixed slot, and the constructor casts each slot to its
 * field. A QuestionsYearVModel can be stored through setVariable or setViewModel, and a dirty-flag
 * word tracks pending passes. However, executeBindings only clears that word and writes no view
 * itself.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.tk.education.viewModel.QuestionsYearVModel;

import library.tools.ratingStar.XLHRatingBar;

public class QuestionViewHolder extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 1 through 22; slot 0 is left for the tagged root view, which
     * makes the 23 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tk.education.R.id.problemTypt, 1);
        sViewsWithIds.put(com.tk.education.R.id.problemNum, 2);
        sViewsWithIds.put(com.tk.education.R.id.scrollLayout, 3);
        sViewsWithIds.put(com.tk.education.R.id.problemContent, 4);
        sViewsWithIds.put(com.tk.education.R.id.infoLine, 5);
        sViewsWithIds.put(com.tk.education.R.id.problemInfo, 6);
        sViewsWithIds.put(com.tk.education.R.id.selectLayout, 7);
        sViewsWithIds.put(com.tk.education.R.id.answerLayout, 8);
        sViewsWithIds.put(com.tk.education.R.id.problenHard, 9);
        sViewsWithIds.put(com.tk.education.R.id.ratingBar, 10);
        sViewsWithIds.put(com.tk.education.R.id.rightAnswerTitle, 11);
        sViewsWithIds.put(com.tk.education.R.id.rightAnswer, 12);
        sViewsWithIds.put(com.tk.education.R.id.problenSjtj, 13);
        sViewsWithIds.put(com.tk.education.R.id.problenSjtjValue, 14);
        sViewsWithIds.put(com.tk.education.R.id.problenCkjx, 15);
        sViewsWithIds.put(com.tk.education.R.id.testjx, 16);
        sViewsWithIds.put(com.tk.education.R.id.vediojx, 17);
        sViewsWithIds.put(com.tk.education.R.id.vedioImgJj, 18);
        sViewsWithIds.put(com.tk.education.R.id.textJj, 19);
        sViewsWithIds.put(com.tk.education.R.id.bg_submit, 20);
        sViewsWithIds.put(com.tk.education.R.id.left, 21);
        sViewsWithIds.put(com.tk.education.R.id.right, 22);
    }
    // views
    @NonNull
    public final LinearLayout answerLayout;
    @NonNull
    public final TextView bgSubmit;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View infoLine;
    @NonNull
    public final TextView previousButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView problemNum;
    @NonNull
    public final TextView problemTypt;
    @NonNull
    public final TextView problenCkjx;
    @NonNull
    public final TextView problenHard;
    @NonNull
    public final TextView problenSjtj;
    @NonNull
    public final TextView problenSjtjValue;
    @NonNull
    public final XLHRatingBar ratingBar;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView rightAnswerTitle;
    @NonNull
    public final ScrollView scrollLayout;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final TextView analysisTab;
    @NonNull
    public final TextView textJj;
    @NonNull
    public final ImageView vedioImgJj;
    @NonNull
    public final TextView otherAnalysisTab;
    // variables
    @Nullable
    private QuestionsYearVModel viewModel;
    private long mDirtyFlags = -1L;

    public QuestionViewHolder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Several fields are named differently from their layout ids. descriptionText is
        // problemContent, titleText is problemInfo, optionsLayout is selectLayout, answerText is
        // rightAnswer, and analysisTab is testjx. otherAnalysisTab is vediojx, previousButton is
        // left and nextButton is right. Any slot number changed here must match the table above.
        this.answerLayout = (LinearLayout) bindings[8];
        this.bgSubmit = (TextView) bindings[20];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views' tags are left as they are.
        this.rootLayout.setTag(null);
        this.infoLine = (View) bindings[5];
        this.previousButton = (TextView) bindings[21];
        this.descriptionText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[6];
        this.problemNum = (TextView) bindings[2];
        this.problemTypt = (TextView) bindings[1];
        this.problenCkjx = (TextView) bindings[15];
        this.problenHard = (TextView) bindings[9];
        this.problenSjtj = (TextView) bindings[13];
        this.problenSjtjValue = (TextView) bindings[14];
        this.ratingBar = (XLHRatingBar) bindings[10];
        this.nextButton = (TextView) bindings[22];
        this.answerText = (TextView) bindings[12];
        this.rightAnswerTitle = (TextView) bindings[11];
        this.scrollLayout = (ScrollView) bindings[3];
        this.optionsLayout = (LinearLayout) bindings[7];
        this.analysisTab = (TextView) bindings[16];
        this.textJj = (TextView) bindings[19];
        this.vedioImgJj = (ImageView) bindings[18];
        this.otherAnalysisTab = (TextView) bindings[17];
        setRootTag(root);
        // Sets the full-refresh bit and schedules a pass; with no binding expressions that pass
        // only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 17; other ids return false, and a non-null value of another
        // type throws ClassCastException at the cast.
        if (17 == variableId) {
            setViewModel((QuestionsYearVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QuestionsYearVModel viewModel) {
        // Only stores the model. No listener is registered in slot 0, and no dirty bit or rebind
        // follows, so setting it changes no view.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((QuestionsYearVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(QuestionsYearVModel viewModel, int fieldId) {
        // A field id of 0 sets bit 0x1 and reports the change handled; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no bit is tested afterward, so a pass writes
        // nothing to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static QuestionViewHolder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Accepts only a root tagged with this layout's string; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/questionslook_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new QuestionViewHolder(bindingComponent, view);
    }
}
