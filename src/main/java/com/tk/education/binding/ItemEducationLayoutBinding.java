/*
 * Gives typed access to one answer row of a consultation question: a root layout and the
 * education_select TextView. It also keeps an EducationItemModel that nothing reads. The
 * constructor maps the text view by id, stores the binding on the root and schedules a rebind,
 * which only clears the flags. Variable 7 is routed to setModel; every other id is refused.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.EducationItemModel;

/**
 * Binding for item_education_layout: one answer of a consultation question. EducationAdapter
 * writes its name and checked mark itself, so the model is only kept.
 */
public class ItemEducationLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView educationSelect;
    @Nullable
    private EducationItemModel model;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The layout id is education_select while the field is educationSelect; slot 1 ties them
        // together.
        sViewsWithIds.put(R.id.education_select, 1);
    }

    public ItemEducationLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two slots: the root in slot 0 and education_select in slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.educationSelect = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x2 is the value that marks the whole binding dirty. setModel sets no bit, so
            // only construction or an explicit invalidateAll leaves a pass pending.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            // null clears the model; a value of another type throws ClassCastException.
            setModel((EducationItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable EducationItemModel model) {
        // Stores the model without setting flags or asking for a rebind, so the text view is never
        // changed by this binding.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view takes a bound value, so the pass only empties the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemEducationLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_education_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEducationLayoutBinding(bindingComponent, view);
    }
}
