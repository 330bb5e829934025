/*
 * Binds the problem_item layout. The constructor walks the inflated view tree once, collects 32
 * views into fixed public fields, then attaches this binding to the root view. A single long,
 * mDirtyFlags, records pending work and is guarded by this object's monitor: invalidateAll writes
 * 2, a change notice from the view model ORs in 1, and executeBindings takes a copy and clears it,
 * after which hasPendingBindings reports false. The view model arrives through setVariable or
 * setViewModel and is kept in the viewModel field.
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

public class ProblemItemBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included sub-layouts with bindings of their own, so
     * mapBindings is given nothing to resolve for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is reserved
     * for the root, so these run from 1 to 31, which is why the constructor passes an array size
     * of 32. Adding or moving an id requires the slot, that size and the constructor's cast to
     * stay in step; otherwise the cast reads the wrong view or the index runs past the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.problemTypt, 1);
        sViewsWithIds.put(R.id.problemNum, 2);
        sViewsWithIds.put(R.id.scrollLayout, 3);
        sViewsWithIds.put(R.id.problemContent, 4);
        sViewsWithIds.put(R.id.infoLine, 5);
        sViewsWithIds.put(R.id.problemInfo, 6);
        sViewsWithIds.put(R.id.selectLine, 7);
        sViewsWithIds.put(R.id.selectLayout, 8);
        sViewsWithIds.put(R.id.answerLayout, 9);
        sViewsWithIds.put(R.id.problemAnswerStata, 10);
        sViewsWithIds.put(R.id.problemAnswerInfo, 11);
        sViewsWithIds.put(R.id.rightAnswerSQA, 12);
        sViewsWithIds.put(R.id.layoutAnswer, 13);
        sViewsWithIds.put(R.id.rightAnswerTitle, 14);
        sViewsWithIds.put(R.id.rightAnswer, 15);
        sViewsWithIds.put(R.id.myAnswerTitle, 16);
        sViewsWithIds.put(R.id.myAnswer, 17);
        sViewsWithIds.put(R.id.problenHard, 18);
        sViewsWithIds.put(R.id.ratingBar, 19);
        sViewsWithIds.put(R.id.problenSjtj, 20);
        sViewsWithIds.put(R.id.problenSjtjValue, 21);
        sViewsWithIds.put(R.id.problenCkjx, 22);
        sViewsWithIds.put(R.id.testjx, 23);
        sViewsWithIds.put(R.id.vediojx, 24);
        sViewsWithIds.put(R.id.vedioImgJj, 25);
        sViewsWithIds.put(R.id.textJj, 26);
        sViewsWithIds.put(R.id.bg_submit, 27);
        sViewsWithIds.put(R.id.left, 28);
        sViewsWithIds.put(R.id.problemAnswer, 29);
        sViewsWithIds.put(R.id.problemCollection, 30);
        sViewsWithIds.put(R.id.right, 31);
    }

    /**
     * Bit field of pending work, read and written only inside synchronized (this). Starting at -1L
     * sets every bit, so a new binding already reports pending work. Bit value 1 marks a
     * view-model change and value 2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    /**
     * Set only by setViewModel, directly or through setVariable with id 17, and may be null.
     */
    @Nullable
    private com.tk.education.viewModel.ProblemVModel viewModel;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final TextView bgSubmit;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View infoLine;

    @NonNull
    public final LinearLayout layoutAnswer;

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView myAnswer;

    @NonNull
    public final TextView myAnswerTitle;

    @NonNull
    public final TextView problemAnswer;

    @NonNull
    public final TextView problemAnswerInfo;

    @NonNull
    public final TextView problemAnswerStata;

    @NonNull
    public final TextView problemCollection;

    @NonNull
    public final TextView problemContent;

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
    public final XLHRatingBar ratingBar;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView rightAnswer;

    @NonNull
    public final TextView rightAnswerSQA;

    @NonNull
    public final TextView rightAnswerTitle;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final LinearLayout selectLayout;
    @NonNull
    public final View selectLine;

    @NonNull
    public final TextView testjx;

    @NonNull
    public final TextView textJj;

    @NonNull
    public final ImageView vedioImgJj;

    @NonNull
    public final TextView vediojx;

    /**
     * The 1 passed to super is the number of observable field slots this binding tracks, matching
     * local field id 0 in onFieldChange. mapBindings puts the root, found by its layout tag, in
     * slot 0 and the views listed in sViewsWithIds in slots 1 to 31. Each cast below must match
     * that view's class in the layout, or construction throws ClassCastException.
     */
    public ProblemItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.answerLayout = (LinearLayout) bindings[9];
        this.bgSubmit = (TextView) bindings[27];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root; setRootTag then stores this binding on the root so
        // it can be found from the view.
        this.rootLayout.setTag(null);
        this.infoLine = (View) bindings[5];
        this.layoutAnswer = (LinearLayout) bindings[13];
        this.left = (TextView) bindings[28];
        this.myAnswer = (TextView) bindings[17];
        this.myAnswerTitle = (TextView) bindings[16];
        this.problemAnswer = (TextView) bindings[29];
        this.problemAnswerInfo = (TextView) bindings[11];
        this.problemAnswerStata = (TextView) bindings[10];
        this.problemCollection = (TextView) bindings[30];
        this.problemContent = (TextView) bindings[4];
        this.problemInfo = (TextView) bindings[6];
        this.problemNum = (TextView) bindings[2];
        this.problemTypt = (TextView) bindings[1];
        this.problenCkjx = (TextView) bindings[22];
        this.problenHard = (TextView) bindings[18];
        this.problenSjtj = (TextView) bindings[20];
        this.problenSjtjValue = (TextView) bindings[21];
        this.ratingBar = (XLHRatingBar) bindings[19];
        this.right = (TextView) bindings[31];
        this.rightAnswer = (TextView) bindings[15];
        this.rightAnswerSQA = (TextView) bindings[12];
        this.rightAnswerTitle = (TextView) bindings[14];
        this.scrollLayout = (ScrollView) bindings[3];
        this.selectLayout = (LinearLayout) bindings[8];
        this.selectLine = (View) bindings[7];
        this.testjx = (TextView) bindings[23];
        this.textJj = (TextView) bindings[26];
        this.vedioImgJj = (ImageView) bindings[25];
        this.vediojx = (TextView) bindings[24];
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Rejects any view whose tag is not exactly the problem_item layout tag. A null tag also fails
     * the equals check and yields the message "view tag isn't correct on view:null".
     */
    @NonNull
    public static ProblemItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/problem_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProblemItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so a pending bit 1 is dropped: flags of 3
            // become 2.
            mDirtyFlags = 2;
        }
        // Called after the lock is released; it schedules executeBindings, which takes the same
        // lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, such as -1 after construction or 2 after invalidateAll. It
        // becomes false only once executeBindings resets the flags to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 17 is accepted and passed to setViewModel; a value of another type under that id
     * throws ClassCastException. Any other id returns false, telling the caller this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.tk.education.viewModel.ProblemVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; it neither sets a dirty bit nor calls requestRebind.
     */
    public void setViewModel(@Nullable com.tk.education.viewModel.ProblemVModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Local field 0 is the only tracked slot, matching the count of 1 given to super. Any other
     * slot returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.tk.education.viewModel.ProblemVModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1 and returns true, asking the framework for a rebind: flags of 0
     * become 1, and flags of 2 become 3. Every other field id is ignored and returns false.
     */
    private boolean onChangeViewModel(com.tk.education.viewModel.ProblemVModel ViewModel, int fieldId) {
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
        // Copies and zeroes the flags in one locked step, so a change arriving during the pass
        // sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
