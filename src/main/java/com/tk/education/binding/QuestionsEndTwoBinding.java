/*
 * Shows one paper's result: six texts take the paper name and five counts from the result model,
 * while the other views are exposed for the caller to fill. Two locals are observed, 0 for the
 * view model and 1 for the model. Their dirty bits are 0x1 and 0x2, and 0x4 stands for a full
 * refresh. setModel registers the model, sets 0x2 and asks for a rebind, and a change the model
 * reports later sets the same bit through onChangeModel. executeBindings then reads the model once
 * and writes all six texts whenever bit 0x2 or 0x4 is set.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.QuestionTwoEndModel;
import com.tk.education.viewModel.QuestionsEndTwoVModel;

/**
 * Binding for activity_questionsend_two, the paper result screen: six texts bound to the result
 * model, the per-type list and the two leave buttons (handled by the activity's onClick).
 */
public class QuestionsEndTwoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView paperNameText;
    @NonNull
    private final TextView totalScoreText;
    @NonNull
    private final TextView paperScoresText;
    @NonNull
    private final TextView allTureText;
    @NonNull
    private final TextView allFalseText;
    @NonNull
    private final TextView totalDoneText;
    @NonNull
    public final TextView baseLeft;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView expressionImage;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView problemExit;
    @NonNull
    public final LinearLayout problemNextLayout;
    @Nullable
    private QuestionsEndTwoVModel viewModel;
    @Nullable
    private QuestionTwoEndModel model;

    static {
        // Only the unbound views are listed here. The six model-bound texts take slots 1 to 6 from
        // their binding tags in the layout, so the id slots begin at 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_left, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.expressionImage, 9);
        sViewsWithIds.put(R.id.commentText, 10);
        sViewsWithIds.put(R.id.detailLayout, 11);
        sViewsWithIds.put(R.id.listView, 12);
        sViewsWithIds.put(R.id.problemExit, 13);
        sViewsWithIds.put(R.id.problemNextLayout, 14);
    }

    public QuestionsEndTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed locals: index 0 for the view model and index 1 for the result model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paperNameText = (TextView) bindings[1];
        // Each bound text loses its binding tag once mapped, as the root does; the id-only views
        // below keep their tags.
        this.paperNameText.setTag(null);
        this.totalScoreText = (TextView) bindings[2];
        this.totalScoreText.setTag(null);
        this.paperScoresText = (TextView) bindings[3];
        this.paperScoresText.setTag(null);
        this.allTureText = (TextView) bindings[4];
        this.allTureText.setTag(null);
        this.allFalseText = (TextView) bindings[5];
        this.allFalseText.setTag(null);
        this.totalDoneText = (TextView) bindings[6];
        this.totalDoneText.setTag(null);
        this.baseLeft = (TextView) bindings[7];
        this.scrollView = (ScrollView) bindings[8];
        this.expressionImage = (ImageView) bindings[9];
        this.commentText = (TextView) bindings[10];
        this.detailLayout = (LinearLayout) bindings[11];
        this.listView = (ListView) bindings[12];
        this.problemExit = (TextView) bindings[13];
        this.problemNextLayout = (LinearLayout) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the all bit 0x4. The next pass sees 0x4 & 0x6 = 0x4 and rewrites every
            // text from the current model.
            mDirtyFlags = 0x4L;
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
        // 17: view model, 7: result model
        if (17 == variableId) {
            setViewModel((QuestionsEndTwoVModel) variable);
        } else if (7 == variableId) {
            setModel((QuestionTwoEndModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QuestionsEndTwoVModel viewModel) {
        // Stores the view model without registration or a rebind request, so this call alone
        // changes nothing on screen.
        this.viewModel = viewModel;
    }

    public void setModel(@Nullable QuestionTwoEndModel model) {
        // Moves the change listener from the previous model to this one; a null model just removes
        // the old listener.
        updateRegistration(1, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on the binding itself that variable 7 changed; the rebind requested next
        // writes the texts on a later pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the view model and 1 the model. Each handler returns true only for field id
        // 0, and true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QuestionsEndTwoVModel) object, fieldId);
            case 1:
                return onChangeModel((QuestionTwoEndModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionsEndTwoVModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(QuestionTwoEndModel model, int fieldId) {
        // Any whole-model change sets the same bit as replacing the model, so all six texts are
        // read again in full.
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
        // Read once into a local, so the whole pass uses one model even if setModel runs
        // meanwhile.
        QuestionTwoEndModel model = this.model;
        String modelPaperName = null;
        String stringValueOfModelTotalScore = null;
        String stringValueOfModelPaperScores = null;
        String stringValueOfModelAllTure = null;
        String stringValueOfModelAllFalse = null;
        String stringValueOfModelTotalDone = null;

        // 0x6 covers a model replacement or a full refresh; a null model shows zeros.
        if ((dirtyFlags & 0x6L) != 0) {
            // The counts are ints, so String.valueOf gives plain digits: a total score of 85 shows
            // as "85". The paper name stays null when the model is null.
            int modelTotalScore = 0;
            int modelPaperScores = 0;
            int modelAllTure = 0;
            int modelAllFalse = 0;
            int modelTotalDone = 0;
            if (model != null) {
                modelPaperName = model.getPaperName();
                modelTotalScore = model.getTotalScore();
                modelPaperScores = model.getPaperScores();
                modelAllTure = model.getAllTure();
                modelAllFalse = model.getAllFalse();
                modelTotalDone = model.getTotalDone();
            }
            stringValueOfModelTotalScore = String.valueOf(modelTotalScore);
            stringValueOfModelPaperScores = String.valueOf(modelPaperScores);
            stringValueOfModelAllTure = String.valueOf(modelAllTure);
            stringValueOfModelAllFalse = String.valueOf(modelAllFalse);
            stringValueOfModelTotalDone = String.valueOf(modelTotalDone);
        }
        // Uses the same mask as above, so text is written exactly when the values were computed. A
        // pass caused only by the view model bit gives 0x1 & 0x6 = 0 and leaves every text as it
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.paperNameText, modelPaperName);
            TextViewBindingAdapter.setText(this.totalScoreText, stringValueOfModelTotalScore);
            TextViewBindingAdapter.setText(this.paperScoresText, stringValueOfModelPaperScores);
            TextViewBindingAdapter.setText(this.allTureText, stringValueOfModelAllTure);
            TextViewBindingAdapter.setText(this.allFalseText, stringValueOfModelAllFalse);
            TextViewBindingAdapter.setText(this.totalDoneText, stringValueOfModelTotalDone);
        }
    }

    @NonNull
    public static QuestionsEndTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged from activity_questionsend_two passes; any other tag, or none, throws
        // before a binding is built.
        if (!"layout/activity_questionsend_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionsEndTwoBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
