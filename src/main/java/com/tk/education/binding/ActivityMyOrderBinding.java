/*
 * Binds the my-order activity layout: a root LinearLayout with an included title bar, a
 * MagicIndicator and a ViewPager, and it feeds a MyOrderVModel into the title binding. Setting the
 * model or getting a whole-object change marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings consumes the bits atomically and hands the model to the title binding when bit
 * 0x1 or 0x4 is present. It then executes the title binding's pending work. The indicator and
 * pager are only exposed as fields and receive no bound values here.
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
import com.tk.education.viewModel.MyOrderVModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMyOrderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, with base_title included from the root into slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        // Slots 2 and 3 are filled by id lookup for the indicator and the pager.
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
    private MyOrderVModel myOrderVModel;
    /**
     * Bit 0x1 marks the order model, 0x2 the title include and 0x4 a full invalidation. The
     * initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityMyOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field ids 0 (model) and 1 (title include) are the two that onFieldChange handles.
        super(bindingComponent, root, 2);
        // Index 0 is the root, 1 the title binding, 2 the indicator and 3 the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Parents the title include to this binding so its rebind requests go through this one.
        setContainedBinding(this.baseTitle);
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag checked by bind, so the root is left without it.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are replaced by 0x4, which the 0x5 mask in executeBindings still
            // treats as a reason to push the model.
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
        // Also reports pending work when only the title include has unapplied changes.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 17. For anything else it returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Generated binding variable id
        if (17 == variableId) {
            setMyOrderVModel((MyOrderVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the model under local field 0, keeps it, sets bit 0x1, notifies property 17 and
     * schedules a rebind.
     */
    public void setMyOrderVModel(@Nullable MyOrderVModel MyOrderVModel) {
        updateRegistration(0, MyOrderVModel);
        this.myOrderVModel = MyOrderVModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Unknown local field ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyOrderVModel((MyOrderVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole object changed
    private boolean onChangeMyOrderVModel(MyOrderVModel MyOrderVModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x2. Any other id returns false.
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
        // Taking and clearing the bits in one locked step leaves changes made during this pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyOrderVModel myOrderVModel = this.myOrderVModel;
        // Example: invalidateAll gives 0x4, and 0x4 & 0x5 is nonzero, so the model is pushed. A
        // title-only change (0x2) gives 0 and skips the push.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(myOrderVModel);
        }
        // Applies the title binding's own pending changes on every pass.
        executeBindingsOn(baseTitle);
    }

    /**
     * A tag other than this layout's key, including null, makes this throw a RuntimeException that
     * quotes the tag.
     */
    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a String ID.
        if (!"layout/activity_myorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOrderBinding(bindingComponent, view);
    }
}
