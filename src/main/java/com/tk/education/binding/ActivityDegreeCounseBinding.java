/*
 * Connects activity_degree_counse to a DegreeCounseVModel. mapBindings fills seven slots with the
 * root, the submit button, the base_title include and four views found by id. Only the view model
 * is observed: setViewModel or a whole-object change sets bit 0x1. On 0x1 or the full-rebind bit
 * 0x2, executeBindings hands the view model to the title and points the submit button at a cached
 * CompleteListener. The title binding's own pass runs at the end of every pass.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.DegreeCounseVModel;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;

/**
 * Binding for activity_degree_counse: the level question with its answers as a list, the major
 * question with its input, and the submit button that calls DegreeCounseVModel.complete.
 */
public class ActivityDegreeCounseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    /**
     * The only tagged view besides the root; its one binding is the click listener set in
     * executeBindings.
     */
    @NonNull
    private final TextView submitButton;
    @NonNull
    public final TextView tvEducationQuestion;
    @NonNull
    public final XRecyclerView recyclerView;
    /**
     * The question texts, the list and the input are found by id and receive nothing from
     * executeBindings.
     */
    @NonNull
    public final TextView tvMajorQuestion;
    @NonNull
    public final EditText etMajor;
    @Nullable
    private DegreeCounseVModel viewModel;
    private CompleteListener mCompleteListener;
    /**
     * Dirty bits: 0x1 view model, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Unlike the other screens, the include lands in slot 2, because the submit button holds
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_education_question, 3);
        sViewsWithIds.put(R.id.xRecyclerView, 4);
        sViewsWithIds.put(R.id.tv_major_question, 5);
        sViewsWithIds.put(R.id.et_major, 6);
    }

    public ActivityDegreeCounseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.submitButton = (TextView) bindings[1];
        this.submitButton.setTag(null);
        this.tvEducationQuestion = (TextView) bindings[3];
        this.recyclerView = (XRecyclerView) bindings[4];
        this.tvMajorQuestion = (TextView) bindings[5];
        this.etMajor = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. The 0x3 mask in executeBindings accepts it, so the
            // first pass sets the title and the submit listener even before a view model arrives.
            mDirtyFlags = 0x2L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or the title has bindings of its
        // own waiting.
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
        if (17 == variableId) {
            setViewModel((DegreeCounseVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DegreeCounseVModel viewModel) {
        // Moves observation to the new view model. Null is allowed and, on the next pass, removes
        // the submit handler.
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
        // Only slot 0, the view model, is observed; a whole-object change (field 0) rebinds.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DegreeCounseVModel viewModel = this.viewModel;
        CompleteListener completeClick = null;
        // The stub is built once and then reused. Example: construction leaves 0x2, so with no
        // view model completeClick stays null and the button gets no handler. A later setViewModel
        // adds 0x1, and the next pass attaches the stub holding that view model.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mCompleteListener == null) {
                mCompleteListener = new CompleteListener();
            }
            completeClick = mCompleteListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title and the submit button are updated under one mask, so both refer to the
            // same view model after each pass.
            this.baseTitle.setViewModel(viewModel);
            this.submitButton.setOnClickListener(completeClick);
        }
        executeBindingsOn(baseTitle);
    }

    @NonNull
    public static ActivityDegreeCounseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag before any mapping runs.
        if (!"layout/activity_degree_counse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDegreeCounseBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to complete on the held view model. setValue returns null for null, so
     * executeBindings can pass its result straight to setOnClickListener. onClick relies on being
     * attached only with a non-null value.
     */
    public static class CompleteListener implements View.OnClickListener {
        private DegreeCounseVModel value;

        public CompleteListener setValue(DegreeCounseVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.complete(arg0);
        }
    }
}
