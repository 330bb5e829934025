/*
 * Binds the my-course activity layout: under a root LinearLayout it has an included title bar, a
 * MagicIndicator and a ViewPager, and it hands a MyCourseVModel to the title binding.
 * setMyCourseVModel and the change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and passes the model to the title
 * binding when bit 0x1 or 0x4 is set. It then lets the title binding apply its own pending work.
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
import com.tk.education.viewModel.MyCourseVModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMyCourseBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root is slot 0, and base_title is included into slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        // The indicator and the pager are located by id into slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.vipagerFragment, 3);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private MyCourseVModel myCourseVModel;
    /**
     * Bits are 0x1 for the course model, 0x2 for the title include and 0x4 for full invalidation.
     * The value stays -1 only until the constructor resets it.
     */
    private long mDirtyFlags = -1;

    public ActivityMyCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local field ids: 0 for the model and 1 for the title include, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Entries: 0 is the root, 1 the title binding, 2 the indicator and 3 the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Makes the title include a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.baseTitle);
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag that bind required, after mapping has used it.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing into them. 0x4 on its own is enough for
            // executeBindings to push the model again.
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
        // A clean parent still has work pending while the title include does.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 17 is accepted. Other ids return false with no state change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Generated binding variable id
        if (17 == variableId) {
            setMyCourseVModel((MyCourseVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the new model as local field 0, stores it, marks bit 0x1, notifies property 17 and
     * then asks for a rebind.
     */
    public void setMyCourseVModel(@Nullable MyCourseVModel MyCourseVModel) {
        updateRegistration(0, MyCourseVModel);
        this.myCourseVModel = MyCourseVModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Ids other than 0 and 1 are ignored and return false, so no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyCourseVModel((MyCourseVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole object changed
    private boolean onChangeMyCourseVModel(MyCourseVModel MyCourseVModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field ids other than 0 leave the flags untouched and return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps bits set during the pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCourseVModel myCourseVModel = this.myCourseVModel;
        // Mask 0x5 covers a model change (0x1) and full invalidation (0x4). A title-only change
        // gives 0x2 & 0x5 = 0, so the title keeps the model it already has.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(myCourseVModel);
        }
        // Always runs, so the title binding's own pending bits are applied even when no model was
        // pushed.
        executeBindingsOn(baseTitle);
    }

    /**
     * Throws a RuntimeException that names the found tag unless it equals this layout's key. A
     * null tag fails as well.
     */
    @NonNull
    public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a String ID.
        if (!"layout/activity_mycourse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCourseBinding(bindingComponent, view);
    }
}
