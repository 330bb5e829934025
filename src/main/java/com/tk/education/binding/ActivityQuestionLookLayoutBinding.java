/*
 * Maps the root and nine id-marked views of activity_questionlook_layout to public fields, and
 * carries a QuestionsLookVModel for the binding framework. Construction runs mapBindings over a
 * ten-slot array keyed by the static id table, casts each slot, then calls invalidateAll so one
 * pass is queued. The only bit sources are invalidateAll (0x2) and onFieldChange (0x1), because
 * setViewModel just stores the reference. executeBindings consumes the flags under the object
 * lock. bind guards construction with a check of the root's layout tag.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.QuestionsLookVModel;

/**
 * Binding for activity_questionlook_layout: its own title bar (back, title, settings), the question pager and the
 * empty view; id-mapped views only, no binding expressions.
 */
public class ActivityQuestionLookLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView baseLeft;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout submitView;
    @NonNull
    public final TextView baseRight;
    @NonNull
    public final View popupAnchor;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final TextView emptyText;
    @Nullable
    private QuestionsLookVModel viewModel;

    static {
        sIncludes = null;
        // The value is the slot the view lands in. It pairs with the cast at the same index in the
        // constructor, for example viewPager at 7 is cast to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_left, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.submitView, 3);
        sViewsWithIds.put(R.id.base_right, 4);
        sViewsWithIds.put(R.id.popupAnchor, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.emptyText, 9);
    }

    public ActivityQuestionLookLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten is one more than the highest slot, 9, counting the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is dropped once mapped; setRootTag then stores this binding on it.
        this.rootLayout.setTag(null);
        this.baseLeft = (TextView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.submitView = (FrameLayout) bindings[3];
        this.baseRight = (TextView) bindings[4];
        this.popupAnchor = (View) bindings[5];
        this.contentLayout = (FrameLayout) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        this.emptyView = (LinearLayout) bindings[8];
        this.emptyText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, so 0x2 alone stands for a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, starting with 0x2 from the constructor until
        // executeBindings clears it.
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
        // Only variable id 17 is recognised; a value that is not a QuestionsLookVModel throws
        // ClassCastException at the cast below.
        if (17 == variableId) {
            setViewModel((QuestionsLookVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QuestionsLookVModel viewModel) {
        // Stores the reference only, with no observer registration, dirty bit or rebind request.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from any slot other than 0 return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QuestionsLookVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionsLookVModel viewModel, int fieldId) {
        // Field 0 is a whole-object change, which sets 0x1; any specific property id returns
        // false.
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
        // The read and the reset share one lock, so a bit set by another thread after the reset
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQuestionLookLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, or with a null tag, is refused with a
        // RuntimeException.
        if (!"layout/activity_questionlook_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionLookLayoutBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
