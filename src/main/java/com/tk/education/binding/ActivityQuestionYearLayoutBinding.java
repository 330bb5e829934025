/*
 * Exposes the root and nine id-marked views of activity_questionyear_layout as fields: back,
 * title, six single-digit countdown texts and the question pager. It also holds a
 * QuestionsYearVModel for the binding framework. The constructor runs mapBindings into a ten-slot
 * array, casts each slot to its field and queues a first pass through invalidateAll. setViewModel
 * keeps the reference without registering or flagging it. Dirty bits come only from invalidateAll
 * and onFieldChange, and executeBindings clears them under the lock.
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
import com.tk.education.viewModel.QuestionsYearVModel;

/**
 * Binding for activity_questionyear_layout: title bar with back, title and the six countdown
 * digits, and the question pager; id-mapped views only, no binding expressions.
 */
public class ActivityQuestionYearLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView backView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView hourTensText;
    @NonNull
    public final TextView hourUnitsText;
    @NonNull
    public final TextView minuteTensText;
    @NonNull
    public final TextView minuteUnitsText;
    @NonNull
    public final TextView secondTensText;
    @NonNull
    public final TextView secondUnitsText;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private QuestionsYearVModel viewModel;

    static {
        sIncludes = null;
        // Layout ids and field names differ here. For example, R.id.hourTens goes to slot 3, which
        // the constructor casts into hourTensText, so a rename must follow the slot, not the name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.hourTens, 3);
        sViewsWithIds.put(R.id.hourUnits, 4);
        sViewsWithIds.put(R.id.minuteTens, 5);
        sViewsWithIds.put(R.id.minuteUnits, 6);
        sViewsWithIds.put(R.id.secondTens, 7);
        sViewsWithIds.put(R.id.secondUnits, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    public ActivityQuestionYearLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten slots: the root at 0 and the nine ids at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag bind verified; setRootTag then ties this binding to the root.
        this.rootLayout.setTag(null);
        this.backView = (TextView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.hourTensText = (TextView) bindings[3];
        this.hourUnitsText = (TextView) bindings[4];
        this.minuteTensText = (TextView) bindings[5];
        this.minuteUnitsText = (TextView) bindings[6];
        this.secondTensText = (TextView) bindings[7];
        this.secondUnitsText = (TextView) bindings[8];
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-refresh bit 0x2 instead of adding to them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit remains; the constructor leaves 0x2 set until the
        // first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 maps to the view model. Other ids return false, and a wrong-typed value
        // throws ClassCastException at the cast.
        if (17 == variableId) {
            setViewModel((QuestionsYearVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QuestionsYearVModel viewModel) {
        // Only the field is updated. Nothing is observed, no bit is set and no rebind is
        // requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QuestionsYearVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionsYearVModel viewModel, int fieldId) {
        // A whole-object change (field 0) sets 0x1 and returns true, which asks the framework for
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so hasPendingBindings turns false once
        // this runs.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQuestionYearLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, null included, throws RuntimeException.
        if (!"layout/activity_questionyear_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionYearLayoutBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
