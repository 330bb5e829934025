/*
 * Binds a TabStudyVModel to the study tab screen and exposes its scroll view, banner pager,
 * indicator and content pager. The screen includes a title bar and an empty-state layout as nested
 * bindings. In the dirty mask, bit 1 is the view model, 2 the title binding, 4 the empty layout
 * and 8 invalidateAll. executeBindings hands the view model to the title binding only when bit 1
 * or 8 is set, then always runs both nested bindings so their changes apply in their own passes.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.tools.widget.MyViewPager;
import com.tk.education.viewModel.TabStudyVModel;

import library.tools.viewWidget.autoViewPager.AutoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabStudyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final NestedScrollView myScrollView;
    @NonNull
    public final RelativeLayout pagerLayout;
    @NonNull
    public final AutoScrollViewPager viewPager;
    @NonNull
    public final MyViewPager hotPager;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private TabStudyVModel viewModel;

    static {
        sIncludes = new IncludedLayouts(8);
        // Slot 0 is the root; its includes base_title and empty_layout fill slots 1 and 2.
        sIncludes.setIncludes(0, new String[]{"base_title", "empty_layout"}, new int[]{1, 2}, new int[]{R.layout.base_title, R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        // Id myScreollView fills slot 3 and becomes myScrollView; vipagerFragment in slot 7
        // becomes hotPager.
        sViewsWithIds.put(R.id.myScreollView, 3);
        sViewsWithIds.put(R.id.pager_layout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.magic_indicator, 6);
        sViewsWithIds.put(R.id.vipagerFragment, 7);
    }

    public TabStudyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields, matching the cases in onFieldChange: the view model at
        // index 0, baseTitle at 1 and emptyLayout at 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Each include is linked as a contained binding, so its rebind requests are forwarded
        // here.
        setContainedBinding(this.baseTitle);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayout);
        this.magicIndicator = (MagicIndicator) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myScrollView = (NestedScrollView) bindings[3];
        this.pagerLayout = (RelativeLayout) bindings[4];
        this.viewPager = (AutoScrollViewPager) bindings[5];
        this.hotPager = (MyViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Both includes are invalidated too, so the first pass after construction refreshes them
        // along with the screen.
        this.baseTitle.invalidateAll();
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either include still has work, even when its own mask
        // is clear.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted; any other id returns false.
        if (17 == variableId) {
            setViewModel((TabStudyVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TabStudyVModel viewModel) {
        // Moves the change listener to the new model, so a later whole-model change from it
        // arrives as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 17 was replaced; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TabStudyVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            case 2:
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TabStudyVModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // A change reported by the include only marks bit 2, which the mask 9 below does not test;
        // the include rebinds itself through executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TabStudyVModel viewModel = this.viewModel;
        // Example: after construction the mask is 8, and 8 & 9 is nonzero, so baseTitle receives
        // the current model, which is null until setViewModel runs. A mask of only 2 or 4 skips
        // this step.
        if ((dirtyFlags & 9) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        // These run every time, so the included bindings apply their own pending changes in this
        // pass.
        executeBindingsOn(this.baseTitle);
        executeBindingsOn(this.emptyLayout);
    }

    @NonNull
    public static TabStudyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from this tagged layout are rejected with a RuntimeException.
        if ("layout/tab_study_0".equals(view.getTag())) {
            return new TabStudyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
