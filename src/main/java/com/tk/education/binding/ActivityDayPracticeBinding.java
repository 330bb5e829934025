/*
 * Connects activity_day_practice to a DayPracticeVModel. The constructor maps the root, the
 * base_title include, the tab indicator and the pager into four slots. The only binding work is
 * passing the view model to the title. The dirty bits follow the same scheme as the other screens:
 * 0x1 for a new view model, 0x2 for a title change and 0x4 for a full refresh. executeBindings
 * acts on 0x5 and then runs the title's own pass.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.viewModel.DayPracticeVModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_day_practice: the included title, the day tabs and the pager of day pages.
 */
public class ActivityDayPracticeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * The indicator and pager are found by id and get no values from executeBindings, so they are
     * set up from outside this class.
     */
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private DayPracticeVModel viewModel;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ActivityDayPracticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two observed slots, 0 for the view model and 1 for the title, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The include is read before the root here. The order is harmless, because every field
        // comes from the already completed slot array.
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Drops any earlier bits and leaves only 0x4, which the 0x5 mask in executeBindings
            // accepts.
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
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 17 returns false and leaves the view model unchanged.
        if (17 == variableId) {
            setViewModel((DayPracticeVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DayPracticeVModel viewModel) {
        // Moves observation to the new view model. A null argument is allowed and passes null to
        // the title on the next pass.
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
                return onChangeViewModel((DayPracticeVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DayPracticeVModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which executeBindings does not test; the pass this triggers only runs the title's
     * own bindings.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DayPracticeVModel viewModel = this.viewModel;
        // Example: right after construction the bits are 0x4, and 0x4 & 0x5 is nonzero, so the
        // title receives the view model even while it is still null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }

    @NonNull
    public static ActivityDayPracticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any root that lacks this layout's tag; the exception message includes the tag
        // found.
        if (!"layout/activity_day_practice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDayPracticeBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor overwrites it with 0x4, because
     * field initializers run before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
