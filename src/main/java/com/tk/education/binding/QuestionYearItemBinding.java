/*
 * Holds typed references to the 17 views of a per-year question item, layout
 * "layout/questionsyear_item_0". The static table sets the slot of each id-bearing view, and the
 * constructor casts each slot to its field. bind checks the root's tag before building. A
 * QuestionsYearVModel can be stored and a dirty-flag word tracks pending passes, but
 * executeBindings writes no view.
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

public class QuestionYearItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 16 and the root takes slot 0, matching the 17 slots passed to
     * mapBindings. The ids overlap those in QuestionViewHolder but their slot numbers differ, so
     * the two tables cannot be swapped.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tk.education.R.id.problemTypt, 1);
        sViewsWithIds.put(com.tk.education.R.id.problemNum, 2);
        sViewsWithIds.put(com.tk.education.R.id.scrollLayout, 3);
        sViewsWithIds.put(com.tk.education.R.id.problemContent, 4);
        sViewsWithIds.put(com.tk.education.R.id.problemInfo, 5);
        sViewsWithIds.put(com.tk.education.R.id.selectLayout, 6);
        sViewsWithIds.put(com.tk.education.R.id.answerLayout, 7);
        sViewsWithIds.put(com.tk.education.R.id.problemAnswerStata, 8);
        sViewsWithIds.put(com.tk.education.R.id.question, 9);
        sViewsWithIds.put(com.tk.education.R.id.problenCkjx, 10);
        sViewsWithIds.put(com.tk.education.R.id.testjx, 11);
        sViewsWithIds.put(com.tk.education.R.id.vediojx, 12);
        sViewsWithIds.put(com.tk.education.R.id.vedioImgJj, 13);
        sViewsWithIds.put(com.tk.education.R.id.textJj, 14);
        sViewsWithIds.put(com.tk.education.R.id.problemDtk, 15);
        sViewsWithIds.put(com.tk.education.R.id.problemSubmit, 16);
    }
    // views
    @NonNull
    public final LinearLayout answerLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView problemAnswerStata;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView problemDtk;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView problemNum;
    @NonNull
    public final TextView problemSubmit;
    @NonNull
    public final TextView problemTypt;
    @NonNull
    public final TextView problenCkjx;
    @NonNull
    public final TextView question;
    @NonNull
    public final ScrollView scrollLayout;
    @NonNull
    public final LinearLayout optionContainer;
    @NonNull
    public final TextView testjx;
    @NonNull
    public final TextView textJj;
    @NonNull
    public final ImageView vedioImgJj;
    @NonNull
    public final TextView vediojx;
    // variables
    @Nullable
    private QuestionsYearVModel viewModel;
    private long mDirtyFlags = -1L;

    public QuestionYearItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Three fields are renamed: descriptionText is problemContent, titleText is problemInfo
        // and optionContainer is selectLayout. The rest keep their id names.
        this.answerLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.problemAnswerStata = (TextView) bindings[8];
        this.descriptionText = (TextView) bindings[4];
        this.problemDtk = (TextView) bindings[15];
        this.titleText = (TextView) bindings[5];
        this.problemNum = (TextView) bindings[2];
        this.problemSubmit = (TextView) bindings[16];
        this.problemTypt = (TextView) bindings[1];
        this.problenCkjx = (TextView) bindings[10];
        this.question = (TextView) bindings[9];
        this.scrollLayout = (ScrollView) bindings[3];
        this.optionContainer = (LinearLayout) bindings[6];
        this.testjx = (TextView) bindings[11];
        this.textJj = (TextView) bindings[14];
        this.vedioImgJj = (ImageView) bindings[13];
        this.vediojx = (TextView) bindings[12];
        setRootTag(root);
        // Sets the refresh bit 0x2 and schedules a pass, which only clears the flags.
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
        // Variable id 17 is the only one accepted; the cast throws ClassCastException if a
        // non-null value is not a QuestionsYearVModel.
        if (17 == variableId) {
            setViewModel((QuestionsYearVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QuestionsYearVModel viewModel) {
        // Stores the model only; nothing is registered and no pass is scheduled.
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
        // Field id 0 marks bit 0x1 and returns true; other ids return false.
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
        // Reads and zeroes the flags under the lock so hasPendingBindings turns false; no view is
        // written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static QuestionYearItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Throws a RuntimeException naming the found tag when the root is not tagged for this
        // layout.
        if (!"layout/questionsyear_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new QuestionYearItemBinding(bindingComponent, view);
    }
}
