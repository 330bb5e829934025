/*
 * Binds the detail header layout: a LinearLayout root in slot 0 and seven views found by id in
 * slots 1 to 7. These are an AutoScrollViewPager, a RelativeLayout, a LinearLayout and four
 * TextViews. With no variables and no observed fields, its bind cycle only sets and clears one
 * dirty bit. DetailBinding, which includes this layout, calls invalidateAll, hasPendingBindings
 * and executeBindings on it.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;

import library.tools.viewWidget.autoViewPager.AutoScrollViewPager;

public class DetailHeaderLayoutBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 7, which fit inside the eight slots the constructor passes to
        // mapBindings.
        sViewsWithIds.put(R.id.pager_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.introduce, 4);
        sViewsWithIds.put(R.id.pricell, 5);
        sViewsWithIds.put(R.id.nowPrice, 6);
        sViewsWithIds.put(R.id.teacherName, 7);
    }
    @NonNull
    public final TextView introduceView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nowPriceView;
    @NonNull
    public final RelativeLayout pagerLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView teacherNameView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AutoScrollViewPager viewPager;

    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it. The starting
     * value of -1 reads as pending until the constructor runs.
     */
    private long dirtyFlags = -1;

    public DetailHeaderLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves no observer slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven id-mapped views. A slot number in sViewsWithIds at
        // or beyond this count would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.introduceView = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the other views were found by id.
        this.rootLayout.setTag(null);
        this.nowPriceView = (TextView) bindings[6];
        this.pagerLayout = (RelativeLayout) bindings[1];
        this.priceLayout = (LinearLayout) bindings[5];
        this.teacherNameView = (TextView) bindings[7];
        this.titleView = (TextView) bindings[3];
        this.viewPager = (AutoScrollViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so a change callback never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static DetailHeaderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/detail_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailHeaderLayoutBinding(bindingComponent, view);
    }
}
