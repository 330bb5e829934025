/*
 * Binds the questions_item layout to a QuestionsYearVModel. The constructor gathers 30 views into
 * public fields, clears the root's layout tag and attaches itself to the root. Dirty state lives
 * in one long guarded by this object: invalidateAll writes 2, a whole-model change ORs in 1, and
 * executeBindings swaps it to 0. Its slots differ from those of the problem item binding, with
 * line, question, answerLl and problemDtk taking the places of that layout's info and select lines
 * and extra answer views, so slot numbers cannot be copied between the two.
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

import com.tk.education.R;

import library.tools.ratingStar.XLHRatingBar;

public class QuestionsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Twenty-nine ids fill slots 1 to 29 and the root takes 0, so 30 is passed to mapBindings. For
     * instance, answerLayout sits at 7 here but at 9 in the problem item binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.problemTypt, 1);
        sViewsWithIds.put(R.id.problemNum, 2);
        sViewsWithIds.put(R.id.scrollLayout, 3);
        sViewsWithIds.put(R.id.problemContent, 4);
        sViewsWithIds.put(R.id.problemInfo, 5);
        sViewsWithIds.put(R.id.selectLayout, 6);
        sViewsWithIds.put(R.id.answerLayout, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.problemAnswerStata, 9);
        sViewsWithIds.put(R.id.question, 10);
        sViewsWithIds.put(R.id.answerLl, 11);
        sViewsWithIds.put(R.id.rightAnswerTitle, 12);
        sViewsWithIds.put(R.id.rightAnswer, 13);
        sViewsWithIds.put(R.id.myAnswerTitle, 14);
        sViewsWithIds.put(R.id.myAnswer, 15);
        sViewsWithIds.put(R.id.problenHard, 16);
        sViewsWithIds.put(R.id.ratingBar, 17);
        sViewsWithIds.put(R.id.problenSjtj, 18);
        sViewsWithIds.put(R.id.problenSjtjValue, 19);
        sViewsWithIds.put(R.id.problenCkjx, 20);
        sViewsWithIds.put(R.id.testjx, 21);
        sViewsWithIds.put(R.id.vediojx, 22);
        sViewsWithIds.put(R.id.vedioImgJj, 23);
        sViewsWithIds.put(R.id.textJj, 24);
        sViewsWithIds.put(R.id.bg_submit, 25);
        sViewsWithIds.put(R.id.left, 26);
        sViewsWithIds.put(R.id.problemDtk, 27);
        sViewsWithIds.put(R.id.problemAnswer, 28);
        sViewsWithIds.put(R.id.right, 29);
    }

    /**
     * Every bit is set at the start. Value 1 marks a model change and value 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stored by setViewModel and may be null.
     */
    @Nullable
    private com.tk.education.viewModel.QuestionsYearVModel viewModel;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final LinearLayout answerLl;

    @NonNull
    public final TextView bgSubmit;

    /**
     * Public here, so callers can reach the root LinearLayout directly.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView left;
    @NonNull
    public final View line;


    @NonNull
    public final TextView myAnswer;

    @NonNull
    public final TextView myAnswerTitle;

    @NonNull
    public final TextView problemAnswer;

    @NonNull
    public final TextView problemAnswerStata;

    @NonNull
    public final TextView problemContent;

    @NonNull
    public final TextView problemDtk;

    @NonNull
    public final TextView problemInfo;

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
    public final TextView question;

    @NonNull
    public final XLHRatingBar ratingBar;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView rightAnswer;

    @NonNull
    public final TextView rightAnswerTitle;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final LinearLayout selectLayout;

    @NonNull
    public final TextView testjx;

    @NonNull
    public final TextView textJj;

    @NonNull
    public final ImageView vedioImgJj;

    @NonNull
    public final TextView vediojx;

    public QuestionsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, for the model at local id 0.
        super(bindingComponent, root, 1);
        // Each cast below must match the class of the view in that slot, or construction fails
        // with ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.answerLayout = (LinearLayout) bindings[7];
        this.answerLl = (LinearLayout) bindings[11];
        this.bgSubmit = (TextView) bindings[25];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.left = (TextView) bindings[26];
        this.myAnswer = (TextView) bindings[15];
        this.myAnswerTitle = (TextView) bindings[14];
        this.problemAnswer = (TextView) bindings[28];
        this.problemAnswerStata = (TextView) bindings[9];
        this.problemContent = (TextView) bindings[4];
        this.problemDtk = (TextView) bindings[27];
        this.problemInfo = (TextView) bindings[5];
        this.problemNum = (TextView) bindings[2];
        this.problemTypt = (TextView) bindings[1];
        this.problenCkjx = (TextView) bindings[20];
        this.problenHard = (TextView) bindings[16];
        this.problenSjtj = (TextView) bindings[18];
        this.problenSjtjValue = (TextView) bindings[19];
        this.question = (TextView) bindings[10];
        this.ratingBar = (XLHRatingBar) bindings[17];
        this.right = (TextView) bindings[29];
        this.rightAnswer = (TextView) bindings[13];
        this.rightAnswerTitle = (TextView) bindings[12];
        this.scrollLayout = (ScrollView) bindings[3];
        this.selectLayout = (LinearLayout) bindings[6];
        this.testjx = (TextView) bindings[21];
        this.textJj = (TextView) bindings[24];
        this.vedioImgJj = (ImageView) bindings[23];
        this.vediojx = (TextView) bindings[22];
        // Assigned last, but still before setRootTag and invalidateAll, so every field is set by
        // the time the first rebind is requested.
        this.line= (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QuestionsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/questions_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionsItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment discards a pending bit 1, so flags of 3 become 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a binding pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 17 is accepted, cast to QuestionsYearVModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.tk.education.viewModel.QuestionsYearVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Storing the model is not followed by a dirty bit or a rebind request.
     */
    public void setViewModel(@Nullable com.tk.education.viewModel.QuestionsYearVModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only local field 0 exists; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.tk.education.viewModel.QuestionsYearVModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1, turning flags of 2 into 3 or 0 into 1, and returns true to ask for a
     * rebind. Other ids return false.
     */
    private boolean onChangeViewModel(com.tk.education.viewModel.QuestionsYearVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing in one locked step means a change that arrives during the pass
        // leaves a fresh bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
