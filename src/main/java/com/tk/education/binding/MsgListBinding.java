/*
 * Binds the message list layout, which holds two included bindings (title and empty-state) and a
 * recycler view, and passes one view model to both includes. dirtyFlags uses bit 1 for the view
 * model, bit 2 for the empty-layout child and bit 4 for full invalidation. executeBindings clears
 * the flags under the lock and, when bit 1 or bit 4 is set, gives both children the model. It then
 * runs the title's pending bindings first and the empty layout's second. Invalidation and pending
 * checks cover both children.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.viewModel.MsgListVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class MsgListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public so callers can reach the empty-state views; the title binding stays private.
     */
    @Nullable
    public final EmptyLayoutBinding emptyLayoutBinding;
    @Nullable
    private final BaseTitleBinding titleBinding;
    @NonNull
    public final XRecyclerView recyclerView;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private MsgListVModel viewModel;

    public MsgListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model and 1 routed to the empty-layout handler.
        super(bindingComponent, root, 2);
        // Four entries: the root at 0, the title include at 1, the empty include at 2 and the
        // recycler view at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayoutBinding = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayoutBinding);
        this.titleBinding = (BaseTitleBinding) bindings[1];
        // Both includes are registered as children so that they rebind together with this binding.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MsgListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/activity_msglist_0".equals(view.getTag())) {
            return new MsgListBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 4 only, then cascades the invalidation to both children.
            this.dirtyFlags = 4;
        }
        this.titleBinding.invalidateAll();
        this.emptyLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either child has work, even when this binding's own flags are clear.
        if (this.titleBinding.hasPendingBindings() || this.emptyLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 sets the model; other ids return false.
        if (17 == variableId) {
            setViewModel((MsgListVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MsgListVModel viewModel) {
        // Registered in slot 0, so model property changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MsgListVModel) object, fieldId);
            case 1:
                // Slot 1 is handled as an EmptyLayoutBinding and sets bit 2.
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(MsgListVModel msgListVModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding binding, int fieldId) {
        // Only fieldId 0 marks a change; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MsgListVModel msgListVModel = this.viewModel;
        // Mask 5 covers bits 1 and 4. A change that sets only bit 2 does not pass the model again;
        // both children simply re-execute.
        if ((flags & 5) != 0) {
            this.emptyLayoutBinding.setViewModel(msgListVModel);
            this.titleBinding.setViewModel(msgListVModel);
        }
        // The title runs before the empty layout, and both run on every pass whether or not the
        // model changed.
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.emptyLayoutBinding);
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        // base_title fills slot 1 and empty_layout fills slot 2 under the root, matching the
        // indexes cast in the constructor.
        includedLayouts.setIncludes(0, new String[]{"base_title", "empty_layout"}, new int[]{1, 2}, new int[]{R.layout.base_title, R.layout.empty_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The recycler view id maps to index 3.
        sparseIntArray.put(R.id.recycleview, 3);
    }
}
