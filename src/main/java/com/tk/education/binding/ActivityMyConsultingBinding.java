/*
 * Binds the my-consulting activity layout: a root LinearLayout that holds two included
 * sub-bindings (a title bar and an empty-state layout) and an XRecyclerView, and it passes a
 * MyConsultingVModel down to both includes. Setters and change callbacks record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock. It pushes the model to the includes when bit 0x1 or 0x10 is set, then
 * runs the includes' own pending bindings. bind wraps an existing view only if the view's tag
 * names this layout.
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
import com.tk.education.viewModel.MyConsultingVModel;
import com.tk.education.viewModel.TabFindVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityMyConsultingBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot table for mapBindings with four slots: slot 0 is the root, and it contains the
        // includes placed in slots 1 and 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"base_title", "empty_layout"},
                new int[]{1, 2},
                new int[]{R.layout.base_title, R.layout.empty_layout});
        // The recycler view is found by its id rather than by a tag, and it lands in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xRecyclerView, 3);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final XRecyclerView xRecyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private MyConsultingVModel myConsultingVModel;
    /**
     * Dirty bits are 0x1 for the consulting model, 0x2 for the title include, 0x4 for the
     * empty-layout include, 0x8 for the tab-find model and 0x10 for full invalidation. The
     * starting value -1 sets every bit until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private TabFindVModel tabFindVModel;

    public ActivityMyConsultingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 matches local field ids 0 to 3, which onFieldChange dispatches.
        super(bindingComponent, root, 4);
        // One entry per slot: 0 is the root layout, 1 and 2 are the included bindings, and 3 is
        // the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the include a child of this binding, so rebind requests from the include go
        // through this one.
        setContainedBinding(this.baseTitle);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so after construction the root no longer
        // carries it.
        this.rootLayout.setTag(null);
        this.xRecyclerView = (XRecyclerView) bindings[3];
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Leaves only the 0x10 bit set and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits collapse into the single
            // full-invalidation bit. The 0x11 mask in executeBindings treats that bit like a model
            // change.
            mDirtyFlags = 0x10L;
        }
        baseTitle.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first. A clean parent still reports pending work while either
        // include has some.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 17 selects the consulting model and id 7 the tab-find model. Any other id
     * returns false and leaves all state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Generated binding variable ids
        if (17 == variableId) {
            setMyConsultingVModel((MyConsultingVModel) variable);
        } else if (7 == variableId) {
            setTabFindVModel((TabFindVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model for observation under local field id 0 before storing it. It then sets
     * bit 0x1, notifies listeners of property 17 and requests a rebind.
     */
    public void setMyConsultingVModel(@Nullable MyConsultingVModel MyConsultingVModel) {
        updateRegistration(0, MyConsultingVModel);
        this.myConsultingVModel = MyConsultingVModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Only stores the reference: it sets no dirty bit, registers no observer and requests no
     * rebind.
     */
    public void setTabFindVModel(@Nullable TabFindVModel TabFindVModel) {
        this.tabFindVModel = TabFindVModel;
    }

    /**
     * Routes a change notification by the local field id it was registered under. Ids outside 0 to
     * 3 fall through and return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyConsultingVModel((MyConsultingVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            case 2:
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
            case 3:
                return onChangeTabFindVModel((TabFindVModel) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole object changed
    private boolean onChangeMyConsultingVModel(MyConsultingVModel MyConsultingVModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change of the title include marks bit 0x2. Other field ids return false
     * and leave the flags alone.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the tab-find model, which marks bit 0x8.
     */
    private boolean onChangeTabFindVModel(TabFindVModel TabFindVModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means bits set by changes that arrive during this
        // pass stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyConsultingVModel myConsultingVModel = this.myConsultingVModel;
        // Example: after setMyConsultingVModel the flags are 0x1, and 0x1 & 0x11 is nonzero, so
        // both includes get the model. If only the title changed, 0x2 & 0x11 is 0 and the push is
        // skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            this.baseTitle.setViewModel(myConsultingVModel);
            this.emptyLayout.setViewModel(myConsultingVModel);
        }
        // Runs whether or not the model was pushed, so the includes' own pending changes are still
        // applied.
        executeBindingsOn(baseTitle);
        executeBindingsOn(emptyLayout);
    }

    /**
     * Throws a RuntimeException that quotes the tag it found unless the view's tag equals this
     * layout's key. A null tag also fails this check.
     */
    @NonNull
    public static ActivityMyConsultingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a String ID.
        if (!"layout/activity_myconsulting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyConsultingBinding(bindingComponent, view);
    }
}
