/*
 * Binds the sheet screen's layout to a SheetVModel. The constructor pulls the views and an
 * included title binding out of one slot array. setViewModel or setVariable stores the model and
 * schedules a rebind. Changes are kept as bits in mDirtyFlags: 0x1 for the model, 0x2 for the
 * title binding and 0x4 for invalidate-all. executeBindings takes and clears these bits under the
 * object lock. When the model bit or the invalidate-all bit is set, it wires the restart and
 * submit buttons to reusable listeners that forward clicks to the model, then hands the model to
 * the title binding and executes that binding as a child.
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
import com.tk.education.viewModel.SheetVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivitySheetBinding extends ViewDataBinding {

    /**
     * Slot 0, the root, includes the base_title layout, and its binding lands in slot 3 of the
     * seven-slot array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 4 to 6, for views found by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * listener
     */
    private RestartListener restartListener;
    /**
     * Like restartListener, this is created on the first bind with a non-null model and then
     * reused, so a rebind only swaps the model held inside.
     */
    private SubmitListener submitListener;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView restartButton;
    @NonNull
    private final TextView submitButton;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout testModelLayout;
    // variables
    @Nullable
    private SheetVModel viewModel;

    static {
        // Seven slots: 0 is the root, 1 and 2 are the two buttons, 3 is the included title, and 4
        // to 6 are the views from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[]{"base_title"}, new int[]{3}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrecycleview, 4);
        sViewsWithIds.put(R.id.testModell, 5);
        sViewsWithIds.put(R.id.practiceMode, 6);
    }

    @NonNull
    public final XRecyclerView recyclerView;

    public ActivitySheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local field ids this binding observes: 0 for the view model and 1
        // for the title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[3];
        // Registers the title binding as a child, so its invalidation, pending state and execution
        // are driven from this binding.
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and both buttons carried binding tags from the layout, and each is cleared once
        // the view is resolved.
        this.rootLayout.setTag(null);
        this.restartButton = (TextView) bindings[1];
        this.restartButton.setTag(null);
        this.submitButton = (TextView) bindings[2];
        this.submitButton.setTag(null);
        // Slot 6 is R.id.practiceMode and slot 5 is R.id.testModell, so these field names do not
        // follow the layout ids.
        this.contentLayout = (LinearLayout) bindings[6];
        this.testModelLayout = (RelativeLayout) bindings[5];
        this.recyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs before this body. invalidateAll then
        // narrows it to the invalidate bit, so the first executeBindings sets up every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending bits rather than adding to them. The 0x5 mask in
            // executeBindings still covers the model work.
            mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after this binding's own flags are zero, so a pending change in
        // the title binding alone still reports true.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: binding variable id of the view model
        if (17 == variableId) {
            setViewModel((SheetVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SheetVModel viewModel) {
        // Registers the model under local field 0, so its change notifications come back through
        // case 0 of onFieldChange.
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SheetVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SheetVModel viewModel, int fieldId) {
        // Only field id 0 marks the model dirty. Any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding viewModel, int fieldId) {
        // Field id 0 sets bit 0x2, which the 0x5 mask in executeBindings does not test. Such a
        // change therefore leads only to executeBindingsOn(baseTitle).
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
            // The flags are copied and zeroed under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitListener viewModelSubmitAndroidViewViewOnClickListener = null;
        com.tk.education.viewModel.SheetVModel viewModel = this.viewModel;
        RestartListener viewModelRestartAndroidViewViewOnClickListener = null;

        // 0x5 is the model bit 0x1 plus the invalidate bit 0x4. After invalidateAll the flags are
        // 0x4, and 0x4 & 0x5 = 4, so this block runs. A title-only change gives 0x2 & 0x5 = 0 and
        // skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model the listener locals stay null, so below both buttons get null
            // click listeners and the title binding receives null.
            if (viewModel != null) {
                if (restartListener == null) {
                    restartListener = new RestartListener();
                }
                viewModelRestartAndroidViewViewOnClickListener = restartListener.setViewModel(viewModel);
                if (submitListener == null) {
                    submitListener = new SubmitListener();
                }
                viewModelSubmitAndroidViewViewOnClickListener = submitListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(viewModel);
            this.restartButton.setOnClickListener(viewModelRestartAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
        // Runs the title binding's pending work after this binding's own updates, on every pass.
        executeBindingsOn(baseTitle);
    }

    @NonNull
    public static ActivitySheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other tag, including null, throws with
        // that tag in the message.
        if (!"layout/activity_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySheetBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;

    public static class SubmitListener implements android.view.View.OnClickListener {
        private SheetVModel viewModel;

        public SubmitListener setViewModel(SheetVModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so one call can also clear a view's click listener.
            // Otherwise it returns the same instance.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's submit method.
            viewModel.submit(arg0);
        }
    }

    public static class RestartListener implements android.view.View.OnClickListener {
        private SheetVModel viewModel;

        /**
         * Same contract as SubmitListener: null for a null value, otherwise this instance holding
         * the new model.
         */
        public RestartListener setViewModel(SheetVModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's restart method.
            viewModel.restart(arg0);
        }
    }
}
