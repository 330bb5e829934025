/*
 * Binds the find tab, "layout/tab_find_0", whose root holds a title include, an empty-state
 * include, a banner pager, a grid and an XRecyclerView. setViewModel registers the TabFindVModel
 * in slot 0, raises bit 0x1 and schedules a pass. executeBindings then hands the model to the
 * title binding and runs both included bindings. invalidateAll, hasPendingBindings and
 * executeBindings each reach into the two includes, so parent and children refresh together.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tk.education.viewModel.TabFindVModel;

import library.tools.viewWidget.autoViewPager.AutoScrollViewPager;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;

/**
 * Binding for "layout/tab_find_0". It holds a TabFindVModel and two included bindings, includedTitle
 * and emptyLayout, which it keeps in step with its own passes.
 */
public class TabFindBinding extends ViewDataBinding {
    /**
     * Eight slots: 0 root, 1 body, 2 and 3 for the includes, 4 to 7 for views found by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument is the parent's slot. base_title sits in the root (slot 0) and lands
        // in slot 2; empty_layout sits in the body layout (slot 1) and lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {2},
            new int[] {com.tk.education.R.layout.base_title});
        sIncludes.setIncludes(1, 
            new String[] {"empty_layout"},
            new int[] {3},
            new int[] {com.tk.education.R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        // Two field names differ from their ids: bannerLayout is pager_layout and horizontalList
        // is horizonList.
        sViewsWithIds.put(com.tk.education.R.id.pager_layout, 4);
        sViewsWithIds.put(com.tk.education.R.id.viewPager, 5);
        sViewsWithIds.put(com.tk.education.R.id.horizonList, 6);
        sViewsWithIds.put(com.tk.education.R.id.xRecyclerView, 7);
    }
    // views
    @Nullable
    public final BaseTitleBinding includedTitle;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final GridView horizontalList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout bodyLayout;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final AutoScrollViewPager viewPager;
    @NonNull
    public final XRecyclerView recyclerView;
    // variables
    @Nullable
    private TabFindVModel viewModel;
    private long mDirtyFlags = -1L;

    public TabFindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed slots: 0 for the view model, 1 for includedTitle and 2 for emptyLayout. These
        // match the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includedTitle = (BaseTitleBinding) bindings[2];
        // Marks the include as a child of this binding, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.includedTitle);
        this.emptyLayout = (EmptyLayoutBinding) bindings[3];
        setContainedBinding(this.emptyLayout);
        this.horizontalList = (GridView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.bannerLayout = (RelativeLayout) bindings[4];
        this.viewPager = (AutoScrollViewPager) bindings[5];
        this.recyclerView = (XRecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 view model, 0x2 includedTitle, 0x4 emptyLayout, 0x8 full rebind.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so the next pass rewrites them as well as this binding.
        includedTitle.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so the tab reports pending until both children
        // have run.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((TabFindVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TabFindVModel viewModel) {
        // Moves the slot 0 listener to the new model, so later notices from it reach
        // onChangeViewModel; a null model just unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 17 as changed to any listener of this binding, then schedules a pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TabFindVModel) object, fieldId);
            case 1 :
                // Slots 1 and 2 are the includes. Their notices set bits 0x2 and 0x4, which make
                // hasPendingBindings true and are cleared by the next pass. executeBindings does
                // not test them because it runs both includes every time.
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TabFindVModel viewModel, int fieldId) {
        // Field id 0 sets 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(EmptyLayoutBinding emptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabFindVModel viewModel = this.viewModel;
        // 0x9 is the view-model bit 0x1 plus the refresh bit 0x8. Example: after setViewModel only
        // 0x1 is set, and 0x1 & 0x9 is 1, so the title receives the model. A pass caused only by
        // 0x4 skips this step.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includedTitle.setViewModel(viewModel);
        }
        // Both includes run on every pass, after the title has its model, so their pending changes
        // land together with this binding's.
        executeBindingsOn(includedTitle);
        executeBindingsOn(emptyLayout);
    }
    @NonNull
    public static TabFindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Throws RuntimeException naming the found tag when the root is not tagged for this
        // layout.
        if (!"layout/tab_find_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new TabFindBinding(bindingComponent, view);
    }
}
