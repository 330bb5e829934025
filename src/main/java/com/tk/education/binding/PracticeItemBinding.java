/*
 * Gives typed access to a chapter row in a practice list and nests an included list layout as
 * childList, whose binding it drives. The row's own dirty mask carries no data bindings.
 * invalidateAll, hasPendingBindings and executeBindings each handle that mask first, then pass the
 * same call on to childList, so the child is invalidated, queried and rebound together with the
 * row. Several field names differ from the view ids they hold, so the constructor's slot mapping
 * shows which view is which.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;

public class PracticeItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final ImageView statusIcon;
    @Nullable
    public final ComMyListViewBinding childList;
    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final View indicator3;
    @NonNull
    public final TextView chapterTitleText;
    @NonNull
    public final View lineDividerStyle;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Ten slots; the include in slot 1 sits inside the root in slot 0 and is inflated from
        // com_mylistview.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"com_mylistview"}, new int[]{1}, new int[]{R.layout.com_mylistview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.indicator2, 3);
        sViewsWithIds.put(R.id.indicator3, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.doStudy, 7);
        sViewsWithIds.put(R.id.line_divider_style, 8);
        sViewsWithIds.put(R.id.hasFinish, 9);
    }

    public PracticeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, index 0, which onFieldChange handles as the included
        // list binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.content = (RelativeLayout) bindings[5];
        // lockIcon is the view with id doStudy, statusIcon is hasFinish, expandIcon is indicator2,
        // and chapterTitleText is info.
        this.lockIcon = (ImageView) bindings[7];
        this.statusIcon = (ImageView) bindings[9];
        this.indicator = (LinearLayout) bindings[2];
        this.expandIcon = (ImageView) bindings[3];
        this.indicator3 = (View) bindings[4];
        this.chapterTitleText = (TextView) bindings[6];
        this.lineDividerStyle = (View) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.childList = (ComMyListViewBinding) bindings[1];
        // Ties the included binding to this one, so its rebind requests go through this row.
        setContainedBinding(this.childList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated as well, so the next pass refreshes it too.
        this.childList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the row is pending if either its own mask or the child has
        // work.
        if (this.childList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComMylistview((ComMyListViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComMylistview(ComMyListViewBinding ComMyListView, int fieldId) {
        // Only field id 0 marks bit 1; other field ids return false.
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
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass as the row.
        executeBindingsOn(this.childList);
    }

    @NonNull
    public static PracticeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from this tagged layout are rejected with a RuntimeException.
        if ("layout/tab_practice_item_0".equals(view.getTag())) {
            return new PracticeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
