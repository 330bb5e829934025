/*
 * Binds a TabTKVModel to a tab screen whose title bar is an included, nested binding. It exposes
 * the screen's other views: two progress views with their count and total texts, an alarm image, a
 * banner pager, a header grid pager, an indicator and a content pager inside a scroll view. In the
 * dirty mask, bit 1 is the view model, 2 the title binding and 4 invalidateAll. executeBindings
 * passes the view model to the title only for bit 1 or 4, then always runs the title's pending
 * bindings; it writes to no other view.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.tools.widget.MyViewPager;
import com.tk.education.viewModel.TabTKVModel;

import library.tools.viewWidget.MyProgressView;
import library.tools.viewWidget.autoViewPager.AutoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabTkBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView alarmClock;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final RelativeLayout layoutViewpager;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final MyProgressView coralProgress;
    @NonNull
    public final TextView nowRightTm;
    @NonNull
    public final TextView nowRightTmnum;
    @NonNull
    public final TextView nowTotalTm;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final MyProgressView pinkProgress;
    @NonNull
    public final TextView rightTm;
    @NonNull
    public final TextView rightTmnum;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ViewPager tkHeaderGrid;
    @NonNull
    public final LinearLayout tkLeft;
    @NonNull
    public final TextView totalTm;
    @NonNull
    public final View viewInterval;
    @NonNull
    public final AutoScrollViewPager viewpager;
    @NonNull
    public final MyViewPager problemPager;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private TabTKVModel viewModel;

    static {
        sIncludes = new IncludedLayouts(20);
        // Twenty slots: the root in slot 0, base_title included in slot 1, and the 18 ids below in
        // slots 2 to 19.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.tk_left, 3);
        sViewsWithIds.put(R.id.totalTm, 4);
        sViewsWithIds.put(R.id.rightTm, 5);
        // Field names differ from ids here: the progress id in slot 6 becomes pinkProgress, and
        // nowProgress in slot 10 becomes coralProgress.
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.rightTmnum, 7);
        sViewsWithIds.put(R.id.nowTotalTm, 8);
        sViewsWithIds.put(R.id.nowRightTm, 9);
        sViewsWithIds.put(R.id.nowProgress, 10);
        sViewsWithIds.put(R.id.nowRightTmnum, 11);
        sViewsWithIds.put(R.id.alarm_clock, 12);
        // pager_layout in slot 13 becomes bannerLayout, viewPager in slot 14 becomes viewpager,
        // and vipagerFragment in slot 19 becomes problemPager.
        sViewsWithIds.put(R.id.pager_layout, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.layoutViewpager, 15);
        sViewsWithIds.put(R.id.tkHeaderGrid, 16);
        sViewsWithIds.put(R.id.viewInterval, 17);
        sViewsWithIds.put(R.id.magic_indicator, 18);
        sViewsWithIds.put(R.id.vipagerFragment, 19);
    }

    public TabTkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, matching onFieldChange: the view model at index 0 and
        // baseTitle at index 1.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.alarmClock = (ImageView) bindings[12];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Links the include so its rebind requests are forwarded to this binding.
        setContainedBinding(this.baseTitle);
        this.layoutViewpager = (RelativeLayout) bindings[15];
        this.magicIndicator = (MagicIndicator) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coralProgress = (MyProgressView) bindings[10];
        this.nowRightTm = (TextView) bindings[9];
        this.nowRightTmnum = (TextView) bindings[11];
        this.nowTotalTm = (TextView) bindings[8];
        this.bannerLayout = (RelativeLayout) bindings[13];
        this.pinkProgress = (MyProgressView) bindings[6];
        this.rightTm = (TextView) bindings[5];
        this.rightTmnum = (TextView) bindings[7];
        this.scrollView = (NestedScrollView) bindings[2];
        this.tkHeaderGrid = (ViewPager) bindings[16];
        this.tkLeft = (LinearLayout) bindings[3];
        this.totalTm = (TextView) bindings[4];
        this.viewInterval = (View) bindings[17];
        this.viewpager = (AutoScrollViewPager) bindings[14];
        this.problemPager = (MyViewPager) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The include is invalidated as well, so the first pass refreshes the title bar.
        this.baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending while the title include still has work, even when its own mask is
        // clear.
        if (this.baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted and routed to setViewModel; any other id returns false.
        if (17 == variableId) {
            setViewModel((TabTKVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TabTKVModel viewModel) {
        // Moves the change listener from the previous model to this one, so a later whole-model
        // change from it marks bit 1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 17 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TabTKVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TabTKVModel ViewModel, int fieldId) {
        // Only field id 0, the whole model changing, sets bit 1; single-property changes are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        // A change reported by the include sets bit 2, which the mask 5 below does not test; the
        // include applies it in its own pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and reset under the lock, so changes arriving mid-bind set fresh
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TabTKVModel viewModel = this.viewModel;
        // Example: the mask 4 from construction gives 4 & 5 = 4, so baseTitle receives the model,
        // which is null until setViewModel runs. A mask of 2 alone gives 0 and skips this.
        if ((dirtyFlags & 5) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        // This always runs, so the title bar applies its own pending bindings in the same pass.
        executeBindingsOn(this.baseTitle);
    }

    @NonNull
    public static TabTkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from this tagged layout are rejected with a RuntimeException.
        if ("layout/tab_tk_0".equals(view.getTag())) {
            return new TabTkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
