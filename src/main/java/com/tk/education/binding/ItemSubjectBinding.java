/*
 * Binds a subject-select list row, a LinearLayout holding one TextView, to a SelectSubjectsModel
 * and shows its subject name. Either setSubject or a change notice from the model raises a dirty
 * bit. requestRebind then schedules executeBindings, which copies getSubjectName into the text
 * view. mDirtyFlags is read and cleared under the object's lock. Bit 0x1 means the model changed
 * and 0x2 means a full refresh.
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

import com.tk.education.model.SelectSubjectsModel;

public class ItemSubjectBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings fills its two slots only from views that carry binding
     * tags: the root in slot 0 and the text view in slot 1.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subjectName;
    // variables
    @Nullable
    private SelectSubjectsModel subject;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemSubjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed slots; slot 0 is the one setSubject registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subjectName = (TextView) bindings[1];
        this.subjectName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text view even if setSubject is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, which is harmless because
                // executeBindings tests 0x3, covering both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false so the caller learns this
        // layout has no such variable.
        if (7 == variableId) {
            setSubject((SelectSubjectsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubject(@Nullable SelectSubjectsModel subject) {
        // Moves the slot 0 change listener to the new model and drops the old one; a null model
        // only unregisters.
        updateRegistration(0, subject);
        this.subject = subject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 7 changed, then schedules a pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubject((SelectSubjectsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubject(SelectSubjectsModel subject, int fieldId) {
        // Only a field id of 0 dirties the row; any other property change on the model is ignored
        // and reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands during this pass sets fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectSubjectsModel subject = this.subject;
        java.lang.String subjectSubjectName = null;
        // Example: after setSubject only 0x1 is set, and 0x1 & 0x3 is 1, so the name is read. A
        // null subject leaves the name null, and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (subject != null) {
                // read subject.subjectName
                subjectSubjectName = subject.getSubjectName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectName, subjectSubjectName);
        }
    }
    @NonNull
    public static ItemSubjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Rejects a view whose tag does not equal this layout's string, throwing a
        // RuntimeException that names the tag it found.
        if (!"layout/subject_select_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemSubjectBinding(bindingComponent, view);
    }
}
