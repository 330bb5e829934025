/*
 * Binds one vertical exam-guide entry: the model's ueName becomes the name text and its select
 * flag picks the text colour. setModel registers the model as an observable, so a notification for
 * the whole model or for select alone marks dirty bits. executeBindings later redraws from those
 * bits, with separate masks for the text and the colour so that a select change recolours without
 * rewriting the name.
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

import com.tk.education.model.ExamGuideVerItem;

/**
 * Binding for activity_guide_ver_list_item: one exam-guide article. The model's ueName is the
 * text, red while the article is the selected one.
 */
public class ActivityGuideVerListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @Nullable
    private ExamGuideVerItem model;
    /**
     * Dirty bits: 0x1 model, 0x2 model's select, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityGuideVerListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two slots, both found by binding tag: the root at 0 and the name text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Lookup tags are cleared on both bound views.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within both masks, 0x5 and 0x7, so the first pass sets both the text and
            // the colour.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nothing else is checked because this layout includes no other binding.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((ExamGuideVerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ExamGuideVerItem model) {
        // Observation slot 0 follows the new model, so notifications from the previous model are
        // no longer received.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 7 changed, then schedules the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is ever registered.
        if (localFieldId != 0) {
            return false;
        }
        // field 0: the whole model; 13: select
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a select change arriving
            // during the pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamGuideVerItem model = this.model;
        String modelUeName = null;
        // Stays false when the model is null, which gives the unselected colour.
        boolean modelSelect = false;
        // Mask 0x5 is model or full rebind; ueName has no bit of its own, so its text is refreshed
        // only on model replacement, a field-0 notification or a full rebind.
        if ((dirtyFlags & 0x5L) != 0 && model != null) {
            // read model.ueName
            modelUeName = model.getUeName();
        }
        // Mask 0x7 adds the select bit 0x2, so a select notification alone reaches this read.
        if ((dirtyFlags & 0x7L) != 0 && model != null) {
            // read model.select
            modelSelect = model.isSelect();
        }
        // With a null model and bit 0x1 set, null is passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, modelUeName);
        }
        // Example: when select turns true and is notified, dirtyFlags is 0x2; that fails mask 0x5
        // and passes 0x7, so only the colour changes.
        if ((dirtyFlags & 0x7L) != 0) {
            // model.select ? #E43729 : #242424
            this.nameText.setTextColor(modelSelect ? 0xFFE43729 : 0xFF242424);
        }
    }

    @NonNull
    public static ActivityGuideVerListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout, variant 0.
        if (!"layout/activity_guide_ver_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideVerListItemBinding(bindingComponent, view);
    }
}
