/*
 * Connects a HotClassVModel to a layout holding a video player, an indicator, a pager and a bottom
 * bar, and routes clicks on one text view to the model's nowGet method. setViewModel registers the
 * model as observed field 0, stores it, sets dirty bit 1 and requests a rebind; invalidateAll
 * instead sets bit 2. executeBindings snapshots and clears the bits and, if either is set,
 * attaches a listener that forwards clicks to the current model, or removes the listener when no
 * model is set. A whole-object change reported by the model sets bit 1 again, so the listener is
 * refreshed on the next pass.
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
import com.tk.education.viewModel.HotClassVModel;

import library.tools.viewWidget.JzVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout buyLayout;
    @NonNull
    public final LinearLayout bottomll;
    /**
     * Kept across rebinds, so each pass swaps the model inside one listener instead of allocating
     * a new one.
     */
    private HotClassClickListener clickHandler;
    @NonNull
    private final TextView clickableText;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * Bit value 1 means the view model changed and bit value 2 means a full invalidation; the
     * initial -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final JzVideoView videoPlayer;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private HotClassVModel viewModel;

    static {
        sIncludes = null;
        // Slot 1 is absent from this table; that view is found through the binding tag it carries
        // for its click expression, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.bottomLayout, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.bottomll, 6);
        sViewsWithIds.put(R.id.allPrice, 7);
    }

    public HotClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, used as local field 0 for the view
        // model.
        super(bindingComponent, root, 1);
        // Eight slots: the root in slot 0, the tagged text view in slot 1 and the six mapped ids
        // in slots 2 to 7.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.priceText = (TextView) bindings[7];
        this.buyLayout = (LinearLayout) bindings[3];
        this.bottomll = (LinearLayout) bindings[6];
        this.magicIndicator = (MagicIndicator) bindings[4];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.clickableText = (TextView) bindings[1];
        // Clearing the tag after the slot is filled leaves the view's tag free for other use.
        this.clickableText.setTag(null);
        this.videoPlayer = (JzVideoView) bindings[2];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 lies inside mask 3 tested in executeBindings, so a full invalidation rebinds
            // the click listener even when no model bit is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the generated id of the view model variable
        if (17 == variableId) {
            // A variable of another type here throws ClassCastException.
            setViewModel((HotClassVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HotClassVModel viewModel2) {
        // Registers the new model as local field 0, replacing any earlier registration, so its
        // change notifications reach onFieldChange; passing null leaves no model observed.
        updateRegistration(0, viewModel2);
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 17 changed, then schedules the rebind that
        // runs executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HotClassVModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(HotClassVModel hotClassVModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the model dirty; a notification for a
        // single property returns false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        HotClassClickListener hotClassClickListener;
        long localDirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a change arriving while bindings run
            // sets fresh bits and causes another pass instead of being lost.
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HotClassVModel viewModel2 = this.viewModel;
        HotClassClickListener viewModelNowGetAndroidViewViewOnClickListener = null;
        // Example: after setViewModel with a non-null model the flags are 1, 1 & 3 is nonzero, and
        // the listener is pointed at that model; with a null model the listener stays null.
        if ((localDirtyFlags & 3) != 0 && viewModel2 != null) {
            if (this.clickHandler == null) {
                hotClassClickListener = new HotClassClickListener();
                this.clickHandler = hotClassClickListener;
            } else {
                hotClassClickListener = this.clickHandler;
            }
            viewModelNowGetAndroidViewViewOnClickListener = hotClassClickListener.withViewModel(viewModel2);
        }
        if ((localDirtyFlags & 3) != 0) {
            // Passing null removes any earlier click listener, so clearing the model also stops
            // clicks on this text from reaching a model.
            this.clickableText.setOnClickListener(viewModelNowGetAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static HotClassBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this exact layout tag is accepted; any other tag, including
        // null, throws.
        if ("layout/activity_assistant_detail_0".equals(view.getTag())) {
            return new HotClassBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class HotClassClickListener implements View.OnClickListener {
        private HotClassVModel viewModel;

        @Override
        public void onClick(View arg0) {
            // Relies on withViewModel having been given a non-null model; executeBindings only
            // attaches this listener in that case.
            this.viewModel.nowGet(arg0);
        }

        public HotClassClickListener withViewModel(HotClassVModel value) {
            this.viewModel = value;
            // Returns null for a null model so the result can go straight to setOnClickListener
            // and clear the click handler.
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}
