/*
 * Binds the test paper detail screen. Four text views show the paper's name, year, type name and
 * extend2 value from a PaperInfoModel, and three buttons forward clicks to the view model's
 * doLook, doTest and doExam. Setters mark bits in dirtyFlags and request a rebind; executeBindings
 * reads and clears them and updates only the views whose inputs changed. The included title
 * binding is a child that is invalidated, checked and executed with this one and receives the same
 * view model. The scroll view, list, score views and time view are exposed as fields only and
 * receive nothing from this binding.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.PaperInfoModel;
import com.tk.education.tools.widget.MyListView;
import com.tk.education.viewModel.TestPaperDetailVModel;

public class ActivityTestPaperDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView paperNameText;
    @NonNull
    private final TextView paperYearText;
    @NonNull
    private final TextView paperTypeText;
    @NonNull
    private final TextView extend2Text;
    @NonNull
    private final TextView doLookButton;
    @NonNull
    private final TextView doTestButton;
    @NonNull
    private final TextView doExamButton;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final MyListView examList;
    @NonNull
    public final TextView pagerTimeText;
    @NonNull
    public final TextView passCoreText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView sumCoreText;
    /**
     * The three listeners are created lazily on the first pass that has a non-null view model and
     * are reused on later passes.
     */
    private ActivityTestPaperDetailBinding.LookListener lookListener;
    private ActivityTestPaperDetailBinding.TestListener testListener;
    private ActivityTestPaperDetailBinding.ExamListener examListener;
    @Nullable
    private TestPaperDetailVModel viewModel;
    @Nullable
    private PaperInfoModel paperInfo;
    /**
     * Bit map: 1 view model, 2 paper info, 4 title child, 8 full refresh. The constructor's
     * invalidateAll replaces the -1 start value with 8.
     */
    private long dirtyFlags = -1L;

    public ActivityTestPaperDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 view model, 1 paper info, 2 title child, matching
        // onFieldChange.
        super(bindingComponent, root, 3);
        // 14 slots: 0 to 7 hold tagged views, 8 the included title, and 9 to 13 views found by id
        // through viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[8];
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paperNameText = (TextView) bindings[1];
        this.paperNameText.setTag(null);
        this.paperYearText = (TextView) bindings[2];
        this.paperYearText.setTag(null);
        this.paperTypeText = (TextView) bindings[3];
        this.paperTypeText.setTag(null);
        this.extend2Text = (TextView) bindings[4];
        this.extend2Text.setTag(null);
        this.doLookButton = (TextView) bindings[5];
        this.doLookButton.setTag(null);
        this.doTestButton = (TextView) bindings[6];
        this.doTestButton.setTag(null);
        this.doExamButton = (TextView) bindings[7];
        this.doExamButton.setTag(null);
        // Slots 9 to 13 are found by id, not by binding tag, so their tags are not cleared.
        this.examList = (MyListView) bindings[13];
        this.pagerTimeText = (TextView) bindings[12];
        this.passCoreText = (TextView) bindings[10];
        this.scrollView = (ScrollView) bindings[9];
        this.sumCoreText = (TextView) bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 8 alone meets both masks 9 and 10 in executeBindings, so the next pass refreshes
            // every text and listener.
            this.dirtyFlags = 8L;
        }

        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock before asking the title child.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.baseTitle.hasPendingBindings();
    }

    /**
     * Variable id 17 goes to the view model and 7 to the paper info; any other id returns false
     * and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.setViewModel((com.tk.education.viewModel.TestPaperDetailVModel)variable);
        } else if (7 == variableId) {
            this.setPaperInfo((PaperInfoModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TestPaperDetailVModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setPaperInfo(@Nullable PaperInfoModel PaperInfo) {
        // Slot 1 routes this model's change notifications to onChangePaperInfo, and bit 2 marks
        // the four text views for the next pass.
        this.updateRegistration(1, PaperInfo);
        this.paperInfo = PaperInfo;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot: 0 view model, 1 paper info, 2 title child. An unknown slot
     * returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((TestPaperDetailVModel)object, fieldId);
            case 1:
                return this.onChangePaperInfo((PaperInfoModel)object, fieldId);
            case 2:
                return this.onChangeBaseTitle((BaseTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TestPaperDetailVModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePaperInfo(PaperInfoModel PaperInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 4 is not tested by mask 9 or mask 10, so it only makes the binding report
                // pending work.
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and reset under the lock, so changes made during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TestPaperDetailVModel viewModel = this.viewModel;
        PaperInfoModel paperInfo = this.paperInfo;
        String paperName = null;
        String paperYear = null;
        String paperTypeName = null;
        String extend2 = null;
        View.OnClickListener viewModelDoLookAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelDoTestAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelDoExamAndroidViewViewOnClickListener = null;
        // Mask 9 is view model (1) or full refresh (8). If the view model is null, all three
        // listeners stay null and the buttons lose their click handlers.
        if ((dirtyFlags & 9L) != 0L) {
            if (viewModel != null) {
                if (this.lookListener == null) {
                    this.lookListener = new LookListener();
                }

                viewModelDoLookAndroidViewViewOnClickListener = this.lookListener.setViewModel(viewModel);
                if (this.testListener == null) {
                    this.testListener = new TestListener();
                }

                viewModelDoTestAndroidViewViewOnClickListener = this.testListener.setViewModel(viewModel);
                if (this.examListener == null) {
                    this.examListener = new ExamListener();
                }

                viewModelDoExamAndroidViewViewOnClickListener = this.examListener.setViewModel(viewModel);
            }
        }

        // Mask 10 is paper info (2) or full refresh (8). A null paper info leaves all four strings
        // null, which empties the text views.
        if ((dirtyFlags & 10L) != 0L) {
            if (paperInfo != null) {
                paperYear = paperInfo.getPaperYear();
                paperName = paperInfo.getPaperName();
                extend2 = paperInfo.getExtend2();
                paperTypeName = paperInfo.getPaperTypeName();
            }
        }

        if ((dirtyFlags & 9L) != 0L) {
            // The title child gets the same view model whenever this binding's view model changes.
            this.baseTitle.setViewModel(viewModel);
            this.doLookButton.setOnClickListener(viewModelDoLookAndroidViewViewOnClickListener);
            this.doTestButton.setOnClickListener(viewModelDoTestAndroidViewViewOnClickListener);
            this.doExamButton.setOnClickListener(viewModelDoExamAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.paperNameText, paperName);
            TextViewBindingAdapter.setText(this.paperYearText, paperYear);
            TextViewBindingAdapter.setText(this.paperTypeText, paperTypeName);
            TextViewBindingAdapter.setText(this.extend2Text, extend2);
        }

        // The title child runs its pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(this.baseTitle);
    }

    @NonNull
    public static ActivityTestPaperDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with the paper detail layout is accepted; any other tag throws.
        if (!"layout/activity_test_paper_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTestPaperDetailBinding(bindingComponent, view);
        }
    }

    static {
        // 14 slots, matching mapBindings. The title is included in the root (index 0) and placed
        // in slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{8}, new int[]{R.layout.base_title});
        // These five views are mapped by id to slots 9 to 13, matching the casts in the
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollview, 9);
        viewsWithIds.put(R.id.passCore, 10);
        viewsWithIds.put(R.id.sumCore, 11);
        viewsWithIds.put(R.id.pagerTime, 12);
        viewsWithIds.put(R.id.myListview, 13);
    }

    /**
     * Forwards clicks to the view model's doExam. It keeps whichever view model was set last.
     */
    public static class ExamListener implements View.OnClickListener {
        private TestPaperDetailVModel viewModel;

        public ExamListener() {
        }

        public ActivityTestPaperDetailBinding.ExamListener setViewModel(TestPaperDetailVModel value) {
            this.viewModel = value;
            // Returning null for a null view model lets executeBindings remove the button's click
            // handler.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.doExam(arg0);
        }
    }

    /**
     * Same pattern as ExamListener, but forwards to doTest.
     */
    public static class TestListener implements View.OnClickListener {
        private TestPaperDetailVModel viewModel;

        public TestListener() {
        }

        public ActivityTestPaperDetailBinding.TestListener setViewModel(TestPaperDetailVModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.doTest(arg0);
        }
    }

    /**
     * Same pattern again, but forwards to doLook.
     */
    public static class LookListener implements View.OnClickListener {
        private TestPaperDetailVModel viewModel;

        public LookListener() {
        }

        public ActivityTestPaperDetailBinding.LookListener setViewModel(TestPaperDetailVModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.doLook(arg0);
        }
    }
}
