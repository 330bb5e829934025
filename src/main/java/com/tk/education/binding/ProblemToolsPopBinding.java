/*
 * Binds the problem_tools_pop layout. mapBindings fills a 16-slot array with the root in slot 0
 * and the ids from sViewsWithIds in slots 1 to 15, and the constructor copies these into fields,
 * keeping the root private. It uses the same flag scheme as the problem item binding, with a
 * TestVModel as its variable: invalidateAll sets mDirtyFlags to 2, a whole-object change from the
 * model ORs in 1, and executeBindings takes and clears the flags under the same lock that
 * hasPendingBindings reads.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.tools.switchButton.UISwitchButton;

public class ProblemToolsPopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These slot numbers index the bindings array in the constructor. Fifteen ids plus root slot 0
     * give the size of 16, so both must change together whenever the layout gains or loses an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_layout, 1);
        sViewsWithIds.put(R.id.light, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
        sViewsWithIds.put(R.id.textSize, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.sizeMax, 6);
        sViewsWithIds.put(R.id.sizeMid, 7);
        sViewsWithIds.put(R.id.sizeMin, 8);
        sViewsWithIds.put(R.id.showAnserLayot, 9);
        sViewsWithIds.put(R.id.showAnser, 10);
        sViewsWithIds.put(R.id.shareLayout, 11);
        sViewsWithIds.put(R.id.wxShare, 12);
        sViewsWithIds.put(R.id.wxFrindShare, 13);
        sViewsWithIds.put(R.id.QQShare, 14);
        sViewsWithIds.put(R.id.QQzShare, 15);
    }

    /**
     * Starts at -1L so hasPendingBindings is true from construction. Value 1 marks a model change
     * and value 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    /**
     * Set by setViewModel and may be null.
     */
    @Nullable
    private library.viewModel.TestVModel viewModel;

    @NonNull
    public final TextView qqShare;

    @NonNull
    public final TextView qqzShare;

    @NonNull
    public final LinearLayout baseLayout;

    @NonNull
    public final TextView light;

    /**
     * Private, unlike the other view fields, so callers reach the root through the base class's
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final UISwitchButton showAnser;

    @NonNull
    public final LinearLayout showAnserLayot;

    @NonNull
    public final RadioButton sizeMax;

    @NonNull
    public final RadioButton sizeMid;

    @NonNull
    public final RadioButton sizeMin;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView wxFrindShare;

    @NonNull
    public final TextView wxShare;

    public ProblemToolsPopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that one observable field slot exists: the model, at local id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.qqShare = (TextView) bindings[14];
        this.qqzShare = (TextView) bindings[15];
        this.baseLayout = (LinearLayout) bindings[1];
        this.light = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[5];
        this.seekBar = (SeekBar) bindings[3];
        this.shareLayout = (LinearLayout) bindings[11];
        this.showAnser = (UISwitchButton) bindings[10];
        this.showAnserLayot = (LinearLayout) bindings[9];
        this.sizeMax = (RadioButton) bindings[6];
        this.sizeMid = (RadioButton) bindings[7];
        this.sizeMin = (RadioButton) bindings[8];
        this.textSize = (TextView) bindings[4];
        this.wxFrindShare = (TextView) bindings[13];
        this.wxShare = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ProblemToolsPopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/problem_tools_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProblemToolsPopBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing, so a pending bit 1 is cleared.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 17 is cast to TestVModel, and a value of the wrong type under that id throws
     * ClassCastException. All other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((library.viewModel.TestVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without marking anything dirty.
     */
    public void setViewModel(@Nullable library.viewModel.TestVModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((library.viewModel.TestVModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1 and returns true; for example, flags of 2 become 3.
     */
    private boolean onChangeViewModel(library.viewModel.TestVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and reset happen together under the lock, so a concurrent change gets its own
        // later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
