/*
 * Binds one exam's name into a switch-exam grid cell. The host calls setModel, which stores the
 * model, sets bit 1 and schedules a rebind; invalidateAll sets bit 2. executeBindings copies and
 * clears the flags, and if either bit is set it writes model.getExamName() into nameText, or null
 * when the model is null. The model is not registered as observed, so a later change inside it
 * reaches the view only through another setModel or invalidateAll call.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.model.ExamSelectItemModel;

/**
 * Binding for examnew_select_item: one exam of the switch-exam grid, its name bound from
 * model.examName. Dirty bits: 1 = model, 2 = full rebind.
 */
public class ExamNewSelectItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The root is public so the adapter can handle clicks on the whole cell.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @Nullable
    private ExamSelectItemModel model;
    /**
     * All bits start set, so the first pass after construction always writes the text.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
    }

    public ExamNewSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Without an id map, both views are found by their binding tags: the root at slot 0 and
        // the bound name text at slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        // The name text carried a binding tag only so that mapping could find it; the tag is
        // cleared once it is found.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind, and it passes the 3L test in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7: model
        if (7 == variableId) {
            setModel((ExamSelectItemModel) variable);
            return true;
        }
        // Any id other than 7 is rejected.
        return false;
    }

    public void setModel(@Nullable ExamSelectItemModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 1 marks a new model; the next pass sees 1 & 3 != 0 and rewrites the name.
            mDirtyFlags |= 1L;
        }
        // This tells observers of the binding that variable 7 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is observed, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamSelectItemModel model = this.model;
        String modelExamName = null;
        // 3L covers both bits. After construction the flags hold 2, and 2 & 3 = 2, so the text is
        // written even before any model is set.
        if ((dirtyFlags & 3L) != 0) {
            if (model != null) {
                // read model.examName
                modelExamName = model.getExamName();
            }
            // This runs whether or not the model is null, so clearing the model clears the text.
            TextViewBindingAdapter.setText(this.nameText, modelExamName);
        }
    }

    @NonNull
    public static ExamNewSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tagged root of examnew_select_item is accepted; any other view throws.
        if (!"layout/examnew_select_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamNewSelectItemBinding(bindingComponent, view);
    }
}
