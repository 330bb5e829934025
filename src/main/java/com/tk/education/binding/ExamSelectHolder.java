/*
 * Keeps one exam_select_item row in step with an ExamSelectModel. The constructor maps the row's
 * views and marks everything dirty. setModel, reached directly or through setVariable, stores a
 * new model, sets its bit and asks for a pass. executeBindings takes and clears the pending bits
 * under the lock and rewrites only nameText, so several changes before a pass collapse into one
 * update. The icon is located but never written here.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.ExamSelectModel;

/**
 * Binding for exam_select_item: one industry of the picker grid, its icon and its name (bound
 * from model.industryName). Dirty bits: 1 = model, 2 = full rebind.
 */
public class ExamSelectHolder extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;
    @Nullable
    private ExamSelectModel model;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }

    public ExamSelectHolder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the name text are found by their binding tags, and the icon by
        // its id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.imageView = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because executeBindings tests mask 3 and
            // bit 2 alone triggers the write.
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
            setModel((ExamSelectModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable ExamSelectModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are swapped out under the lock, so a setModel that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamSelectModel model = this.model;
        String modelIndustryName = null;
        if ((dirtyFlags & 3L) != 0) {
            if (model != null) {
                // read model.industryName
                modelIndustryName = model.getIndustryName();
            }
            // With a null model the text is set to null, which blanks the label instead of keeping
            // the previous name.
            TextViewBindingAdapter.setText(this.nameText, modelIndustryName);
        }
    }

    @NonNull
    public static ExamSelectHolder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from exam_select_item carries this tag; any other view throws here,
        // before the constructor casts its children.
        if (!"layout/exam_select_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExamSelectHolder(bindingComponent, view);
    }
}
