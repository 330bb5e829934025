/*
 * Writes one ReturnListBean's question name, correct count, error count and percent into four
 * TextViews. setReturnListBean stores the bean, sets dirty bit 0x1, notifies listeners of property
 * 7 and asks for a rebind. executeBindings then takes and clears the flags under the lock, reads
 * the four getters and pushes the values into the views. Construction sets bit 0x2, so the first
 * pass runs before any bean is set and writes null to every text.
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

import com.tk.education.model.QuestionTwoEndModel;

/**
 * Binding for item_question_two_end: one question type of the result list, four texts bound to
 * the row's ReturnListBean (variable 7).
 */
public class ItemQuestionTwoEndBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table the four TextViews are found through their binding tags, not through ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView questionNameText;
    @NonNull
    private final TextView correctNumText;
    @NonNull
    private final TextView errorNumText;
    @NonNull
    private final TextView percentText;
    @Nullable
    private QuestionTwoEndModel.ReturnListBean returnListBean;

    public ItemQuestionTwoEndBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root in slot 0 and the four tagged texts in slots 1 to 4, in the order the
        // constructor casts them.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionNameText = (TextView) bindings[1];
        // Each child's binding tag is cleared once the lookup has used it.
        this.questionNameText.setTag(null);
        this.correctNumText = (TextView) bindings[2];
        this.correctNumText.setTag(null);
        this.errorNumText = (TextView) bindings[3];
        this.errorNumText.setTag(null);
        this.percentText = (TextView) bindings[4];
        this.percentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything dirty, while 0x1 marks only the bean; executeBindings acts on
            // either bit.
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
            // A non-null value of another type throws ClassCastException; null goes through and
            // blanks all four texts on the next pass.
            setReturnListBean((QuestionTwoEndModel.ReturnListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReturnListBean(@Nullable QuestionTwoEndModel.ReturnListBean returnListBean) {
        this.returnListBean = returnListBean;
        synchronized (this) {
            // OR keeps any bit already pending; if 0x2 was set, the flags become 0x3 and the next
            // pass still runs once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners that property 7 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionTwoEndModel.ReturnListBean returnListBean = this.returnListBean;
        String returnListBeanQuestionName = null;
        String returnListBeanCorrectNum = null;
        String returnListBeanErrorNum = null;
        String returnListBeanPercent = null;
        // 0x3 covers both bits. For example, flags of 0x1 from setReturnListBean give 0x1 & 0x3 =
        // 1, so the texts are rewritten; flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the four locals stay null, and each text is set to null.
            if (returnListBean != null) {
                returnListBeanQuestionName = returnListBean.getQuestionName();
                returnListBeanCorrectNum = returnListBean.getCorrectNum();
                returnListBeanErrorNum = returnListBean.getErrorNum();
                returnListBeanPercent = returnListBean.getPercent();
            }
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // rewriting all four texts costs little.
            TextViewBindingAdapter.setText(this.questionNameText, returnListBeanQuestionName);
            TextViewBindingAdapter.setText(this.correctNumText, returnListBeanCorrectNum);
            TextViewBindingAdapter.setText(this.errorNumText, returnListBeanErrorNum);
            TextViewBindingAdapter.setText(this.percentText, returnListBeanPercent);
        }
    }

    @NonNull
    public static ItemQuestionTwoEndBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the item_question_two_end tag; otherwise a RuntimeException
        // names the tag that was found.
        if (!"layout/item_question_two_end_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestionTwoEndBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
