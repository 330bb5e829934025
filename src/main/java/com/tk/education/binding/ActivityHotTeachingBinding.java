/*
 * Connects the activity_hot_teaching layout to a HotTeachVmodel through the data binding runtime.
 * The constructor maps the inflated views into fields and marks everything dirty. setViewModel and
 * the property callbacks set bits in mDirtyFlags, and executeBindings later reads and clears those
 * bits to decide whether to rewire the buy text and hand the model to the included title binding.
 * The title include keeps its own flags, so pending work is checked and run through both objects.
 * NowGetListener is made once and repointed at each new model.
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
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.HotTeachVmodel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_hot_teaching: title bar, one detail tab and the buy bar, whose button is
 * wired to HotTeachVmodel.nowGet.
 */
public class ActivityHotTeachingBinding extends ViewDataBinding {

    /**
     * Records that the root layout includes base_title, whose binding lands in slot 2 of the
     * seven-slot array that mapBindings builds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 6. Slot 0 is the root and slot 1 the buy text, which is found by
     * its layout tag rather than by an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView buyText;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout buyLayout;
    @NonNull
    public final TextView price;
    // variables
    @Nullable
    private HotTeachVmodel viewModel;
    /**
     * Created on the first pass that has a non-null model and kept after that, so a rebind only
     * changes its target.
     */
    private NowGetListener nowGetListener;

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.buyLayout, 5);
        sViewsWithIds.put(R.id.price, 6);
    }

    public ActivityHotTeachingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observed locals: 0 the view model, 1 the title include.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns the views and the include binding in slot order.
        // The casts below depend on the slot numbers set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags used for mapping leaves them free for app code; the root gets a
        // binding tag again from setRootTag.
        this.rootLayout.setTag(null);
        this.buyText = (TextView) bindings[1];
        this.buyText.setTag(null);
        this.baseTitle = (BaseTitleBinding) bindings[2];
        // Registers the include as a child of this binding, so it is driven through this binding's
        // passes.
        setContainedBinding(this.baseTitle);
        this.magicIndicator = (MagicIndicator) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        this.buyLayout = (LinearLayout) bindings[5];
        this.price = (TextView) bindings[6];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit and schedules
        // the first pass, so views get wired even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all bit; 0x1 is the view model and 0x2 the title include.
            mDirtyFlags = 0x4L;
        }
        // The include tracks its own flags, so it is invalidated separately; without this its
        // views could keep old values after a full refresh.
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
        // Work pending in the include counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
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
            setViewModel((HotTeachVmodel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HotTeachVmodel viewModel) {
        // Moves the property callback for local slot 0 from the old model to the new one. Later
        // changes then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new model before the views change, since
        // requestRebind only schedules the pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HotTeachVmodel) object, fieldId);
            case 1:
                return onChangeTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HotTeachVmodel viewModel, int fieldId) {
        // Field id 0 is the data binding id for a change to all properties. A notice for any
        // single property returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(BaseTitleBinding title, int fieldId) {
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
            // Copying and clearing under the lock means a bit set by another thread after this
            // point stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotTeachVmodel viewModel = this.viewModel;
        NowGetListener viewModelNowGetAndroidViewViewOnClickListener = null;
        // Mask 0x5: the view model was replaced or a full rebind was asked for.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            if (nowGetListener == null) {
                nowGetListener = new NowGetListener();
            }
            viewModelNowGetAndroidViewViewOnClickListener = nowGetListener.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model the local stays null, so this also clears any earlier click
            // handler.
            this.buyText.setOnClickListener(viewModelNowGetAndroidViewViewOnClickListener);
            this.baseTitle.setViewModel(viewModel);
        }
        // Runs the include's own pending bindings in the same pass, whichever bits were set here.
        executeBindingsOn(baseTitle);
    }

    @NonNull
    public static ActivityHotTeachingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag when inflated from activity_hot_teaching; any other tag
        // means the slot casts would not match, so binding stops here.
        if (!"layout/activity_hot_teaching_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotTeachingBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks to nowGet on the current view model; returns null for a null model so no
     * listener is set.
     */
    public static class NowGetListener implements View.OnClickListener {
        private HotTeachVmodel value;

        public NowGetListener setViewModel(HotTeachVmodel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The model is read when the click happens, so a click after a rebind reaches the
            // model set last.
            this.value.nowGet(arg0);
        }
    }
}
