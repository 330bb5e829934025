/*
 * Binds the favourites screen layout to a CollectionVModel, which is only handed on to the
 * base_title include. Three dirty bits record the cause of a rebind: 0x1 for a new or changed
 * model, 0x2 for a change reported on the title slot, and 0x4 for invalidateAll. executeBindings
 * reads and clears these bits under the lock and forwards the model to the title on 0x1 or 0x4. It
 * then always runs the title's own pending bindings. The indicator and pager are public fields for
 * the screen to configure.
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
import com.tk.education.viewModel.CollectionVModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_collection: the base_title include, the tab indicator and the pager of
 * the two favourite lists.
 */
public class ActivityCollectionBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    /**
     * No binding expression touches magicIndicator or viewPager; they are only looked up by id.
     */
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private CollectionVModel viewModel;

    static {
        // Slot 0 is the root, 1 the base_title include, 2 to 3 the views with ids.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ActivityCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 the view model, 1 the base title, matching onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Queues a first full bind; the model is still null at this point, so the title first
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full refresh bit.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its own views are redrawn in the same pass.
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
        // The include's pending work counts because executeBindings always runs it.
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
            setViewModel((CollectionVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CollectionVModel viewModel) {
        // Registering the model in slot 0 routes its later change notices to onChangeViewModel.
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
                return onChangeViewModel((CollectionVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CollectionVModel viewModel, int fieldId) {
        // Only field id 0, a change of the whole object, is handled; changes to single properties
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // executeBindings never tests 0x2, so a title change only leads to the include's
                // own bindings being run.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets flags raised during the bind survive for the next pass.
            mDirtyFlags = 0;
        }
        CollectionVModel viewModel = this.viewModel;
        // Example: flags 0x2 give 0x2 & 0x5 = 0 and skip the setter, while 0x1 or 0x4 pass the
        // model, null included, to the title.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(this.baseTitle);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from this layout, which is detected by its root
        // tag.
        if (!"layout/activity_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectionBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
