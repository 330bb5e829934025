/*
 * Connects the activity_comm_problem layout to a CommonProblemVModel. The constructor pulls the
 * root, the base_title include, six clickable rows and eight count texts out of one slot array,
 * then invalidateAll schedules a first pass. setViewModel and the change callbacks raise bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, hands the view model to
 * the title binding and gives each row a cached listener that forwards its click to one view model
 * method. The title binding's own pass always runs last.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.CommonProblemVModel;

/**
 * Binding for activity_comm_problem: the base_title include, the per-type count texts and the six
 * question-type rows, each wired to its CommonProblemVModel launcher. The undefined-choice and
 * short-answer rows are the two that setView hides for wrong questions.
 */
public class ActivityCommProblemBinding extends ViewDataBinding {

    /**
     * Describes the single include: inside the view in slot 0, base_title is bound into slot 1 as
     * a BaseTitleBinding rather than a plain view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place views that it finds by resource id instead of by binding tag; only
     * the count texts are located this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every method below uses this field without a null check, so the layout must supply the
     * base_title include.
     */
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final RelativeLayout singleLayout;
    @NonNull
    public final RelativeLayout mulLayout;
    @NonNull
    public final RelativeLayout nonErrorRow;
    @NonNull
    public final RelativeLayout rnLayout;
    @NonNull
    public final RelativeLayout nonErrorRowSecond;
    @NonNull
    public final RelativeLayout shiWuLayout;
    /**
     * executeBindings never writes to the eight count texts, so anything they show is set from
     * outside this class.
     */
    @NonNull
    public final TextView tvSingleCount;
    @NonNull
    public final TextView tvSingleTrue;
    @NonNull
    public final TextView tvDoubleCount;
    @NonNull
    public final TextView tvDoubleTrue;
    @NonNull
    public final TextView tvNonCount;
    @NonNull
    public final TextView tvNonTrue;
    @NonNull
    public final TextView tvBigCount;
    @NonNull
    public final TextView tvBigTrue;
    // variables
    @Nullable
    private CommonProblemVModel viewModel;
    // cached listener stubs, reused across rebinds
    private GetSingleListener mGetSingleListener;
    /**
     * Built lazily the first time executeBindings sees a non-null view model; later passes only
     * replace the view model each stub holds.
     */
    private GetMulListener mGetMulListener;
    private GetUnDefineListener mGetUnDefineListener;
    private GetRNListener mGetRNListener;
    private GetJDListener mGetJDListener;
    private GetShiWuListener mGetShiWuListener;

    static {
        // Slot 0 is the root, 1 the base_title include, 2 to 7 the tagged views and 8 to 15 the views with ids.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the constructor; a mismatch ends in a
        // ClassCastException there.
        sViewsWithIds.put(R.id.tvSingleCount, 8);
        sViewsWithIds.put(R.id.tvSingleTrue, 9);
        sViewsWithIds.put(R.id.tvDoubleCount, 10);
        sViewsWithIds.put(R.id.tvDoubleTrue, 11);
        sViewsWithIds.put(R.id.tvNonCount, 12);
        sViewsWithIds.put(R.id.tvNonTrue, 13);
        sViewsWithIds.put(R.id.tvBigCount, 14);
        sViewsWithIds.put(R.id.tvBigTrue, 15);
    }

    /**
     * bind checks the root tag before reaching this constructor. setRootTag and invalidateAll run
     * last, after every field is assigned, so the first pass sees a fully built binding.
     */
    public ActivityCommProblemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 the view model, 1 the base title, matching onFieldChange.
        super(bindingComponent, root, 2);
        // The 16 must equal the count given to IncludedLayouts. The returned array holds views,
        // except slot 1, which holds the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Views found by tag have their tag cleared once mapped; the count texts, found by id,
        // keep theirs.
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Registers the include as a child binding; its own bindings are run from executeBindings
        // through executeBindingsOn.
        setContainedBinding(this.baseTitle);
        this.singleLayout = (RelativeLayout) bindings[2];
        this.singleLayout.setTag(null);
        this.mulLayout = (RelativeLayout) bindings[3];
        this.mulLayout.setTag(null);
        this.nonErrorRow = (RelativeLayout) bindings[4];
        this.nonErrorRow.setTag(null);
        this.rnLayout = (RelativeLayout) bindings[5];
        this.rnLayout.setTag(null);
        this.nonErrorRowSecond = (RelativeLayout) bindings[6];
        this.nonErrorRowSecond.setTag(null);
        this.shiWuLayout = (RelativeLayout) bindings[7];
        this.shiWuLayout.setTag(null);
        this.tvSingleCount = (TextView) bindings[8];
        this.tvSingleTrue = (TextView) bindings[9];
        this.tvDoubleCount = (TextView) bindings[10];
        this.tvDoubleTrue = (TextView) bindings[11];
        this.tvNonCount = (TextView) bindings[12];
        this.tvNonTrue = (TextView) bindings[13];
        this.tvBigCount = (TextView) bindings[14];
        this.tvBigTrue = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than adds to the bits. The title is invalidated too, because its dirty state
     * is kept apart and hasPendingBindings checks it on its own.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full refresh bit.
            mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any bit set or the title has bindings waiting;
     * either one means a pass is still due.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: binding variable id of the view model
        if (17 == variableId) {
            setViewModel((CommonProblemVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the view model in slot 0, which replaces the old registration, and schedules a
     * pass. A null view model is accepted; on the next pass it clears every row listener and hands
     * null to the title.
     */
    public void setViewModel(@Nullable CommonProblemVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Slot 0 is the view model and slot 1 the title. Returning true requests a rebind; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CommonProblemVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a whole-object change, counts. Other property ids return false, since the
     * rows depend only on the view model reference.
     */
    private boolean onChangeViewModel(CommonProblemVModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x2, which executeBindings does not test, so a title change only reaches the screen
     * through the executeBindingsOn call at the end of the pass.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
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
        // Copying and then clearing the bits under the lock means a change made during the pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonProblemVModel viewModel = this.viewModel;
        GetSingleListener viewModelGetSingleListener = null;
        GetMulListener viewModelGetMulListener = null;
        GetUnDefineListener viewModelGetUnDefineListener = null;
        GetRNListener viewModelGetRNListener = null;
        GetJDListener viewModelGetJDListener = null;
        GetShiWuListener viewModelGetShiWuListener = null;

        // 0x5: the view model was replaced or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null view model every listener local stays null, so each row below loses its
            // click handler. The cached stubs keep their old target but are not attached.
            if (viewModel != null) {
                // read viewModel::getSingle
                viewModelGetSingleListener = (((mGetSingleListener == null) ? (mGetSingleListener = new GetSingleListener()) : mGetSingleListener).setValue(viewModel));
                // read viewModel::getMul
                viewModelGetMulListener = (((mGetMulListener == null) ? (mGetMulListener = new GetMulListener()) : mGetMulListener).setValue(viewModel));
                // read viewModel::getUnDefine
                viewModelGetUnDefineListener = (((mGetUnDefineListener == null) ? (mGetUnDefineListener = new GetUnDefineListener()) : mGetUnDefineListener).setValue(viewModel));
                // read viewModel::getRN
                viewModelGetRNListener = (((mGetRNListener == null) ? (mGetRNListener = new GetRNListener()) : mGetRNListener).setValue(viewModel));
                // read viewModel::getJD
                viewModelGetJDListener = (((mGetJDListener == null) ? (mGetJDListener = new GetJDListener()) : mGetJDListener).setValue(viewModel));
                // read viewModel::getShiWu
                viewModelGetShiWuListener = (((mGetShiWuListener == null) ? (mGetShiWuListener = new GetShiWuListener()) : mGetShiWuListener).setValue(viewModel));
            }
        }
        // Uses the same mask as the block above. Example: after setViewModel the bits are 0x1, and
        // 0x1 & 0x5 is 1, so the title and all six rows are reassigned together. A title-only
        // change leaves 0x2, 0x2 & 0x5 is 0, and only executeBindingsOn runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(viewModel);
            // Each row always gets the same view model method; a null argument removes the row's
            // handler.
            this.singleLayout.setOnClickListener(viewModelGetSingleListener);
            this.mulLayout.setOnClickListener(viewModelGetMulListener);
            this.nonErrorRow.setOnClickListener(viewModelGetUnDefineListener);
            this.rnLayout.setOnClickListener(viewModelGetRNListener);
            this.nonErrorRowSecond.setOnClickListener(viewModelGetJDListener);
            this.shiWuLayout.setOnClickListener(viewModelGetShiWuListener);
        }
        // Runs the title's pending bindings after its view model was set above, so the title works
        // from the same view model as the rows.
        executeBindingsOn(this.baseTitle);
    }

    /**
     * Forwards a click to getSingle on the held view model. setValue returns null for a null view
     * model, so executeBindings can pass its result straight to setOnClickListener. onClick calls
     * the stored value without a check, which relies on a stub being attached only when setValue
     * returned it.
     */
    public static class GetSingleListener implements View.OnClickListener {
        private CommonProblemVModel value;

        public GetSingleListener setValue(CommonProblemVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getSingle(arg0);
        }
    }

    /**
     * Same pattern as GetSingleListener, forwarding to getMul.
     */
    public static class GetMulListener implements View.OnClickListener {
        private CommonProblemVModel value;

        public GetMulListener setValue(CommonProblemVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getMul(arg0);
        }
    }

    /**
     * Same pattern, forwarding to getUnDefine.
     */
    public static class GetUnDefineListener implements View.OnClickListener {
        private CommonProblemVModel value;

        public GetUnDefineListener setValue(CommonProblemVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getUnDefine(arg0);
        }
    }

    /**
     * Same pattern, forwarding to getRN.
     */
    public static class GetRNListener implements View.OnClickListener {
        private CommonProblemVModel value;

        public GetRNListener setValue(CommonProblemVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getRN(arg0);
        }
    }

    /**
     * Same pattern, forwarding to getJD.
     */
    public static class GetJDListener implements View.OnClickListener {
        private CommonProblemVModel value;

        public GetJDListener setValue(CommonProblemVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getJD(arg0);
        }
    }

    /**
     * Same pattern, forwarding to getShiWu.
     */
    public static class GetShiWuListener implements View.OnClickListener {
        private CommonProblemVModel value;

        public GetShiWuListener setValue(CommonProblemVModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getShiWu(arg0);
        }
    }

    /**
     * Builds the binding for an already inflated view. The root tag must equal this layout's tag
     * ending in _0; otherwise a RuntimeException naming the tag actually found is thrown and
     * nothing is bound.
     */
    @NonNull
    public static ActivityCommProblemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_comm_problem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommProblemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
