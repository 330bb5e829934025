/*
 * Binds a detail screen: a ScrollView root holds a LinearLayout that includes a header and a
 * footer layout, and a ListView is found by id. The constructor gets both child bindings from
 * mapBindings and registers them as contained bindings. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flags and then pass through to both children.
 * setDetailModel stores a DetailModel that executeBindings does not read.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.tk.education.R;
import com.tk.education.model.DetailModel;

public class DetailBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(5) matches the five binding slots. setIncludes(1, ...) puts the header
        // and footer bindings, inflated from the two named layouts, into slots 2 and 3, inside the
        // layout at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"detail_header_layout", "detail_footer_layout"},
            new int[] {2, 3},
            new int[] {R.layout.detail_header_layout, R.layout.detail_footer_layout});
        sViewsWithIds = new SparseIntArray();
        // The ListView carries no binding tag, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.listview, 4);
    }
    /**
     * invalidateAll, hasPendingBindings and executeBindings use both child bindings directly,
     * which relies on mapBindings having created them from sIncludes.
     */
    @Nullable
    public final DetailFooterLayoutBinding footerLayout;
    @Nullable
    public final DetailHeaderLayoutBinding headerLayout;
    @NonNull
    public final ListView listView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    @Nullable
    private DetailModel detailModel;

    /**
     * Bits 0x1, 0x2 and 0x4 mark header, footer and model changes from onFieldChange, and 0x8
     * marks a full invalidation.
     */
    private long dirtyFlags = -1;

    public DetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three observer slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.footerLayout = (DetailFooterLayoutBinding) bindings[3];
        // Links the child binding to this one as its container.
        setContainedBinding(this.footerLayout);
        this.headerLayout = (DetailHeaderLayoutBinding) bindings[2];
        setContainedBinding(this.headerLayout);
        this.listView = (ListView) bindings[4];
        // Only rootLayout and scrollView have their marker tags cleared; listView was found by id
        // and the includes are separate bindings.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8, then invalidates both children so the whole tree
                // rebinds.
                dirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work here; the children are checked after
        // this binding's own flags.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only accepted variable, and its value must be a DetailModel or the cast
        // throws.
        if (7 == variableId) {
            setDetailModel((DetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: it registers no observer, sets no dirty bit and requests no rebind.
     */
    public void setDetailModel(@Nullable DetailModel detailModel) {
        this.detailModel = detailModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((DetailHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onFooterChanged((DetailFooterLayoutBinding) object, fieldId);
            case 2 :
                return onDetailModelChanged((DetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(DetailHeaderLayoutBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFooterChanged(DetailFooterLayoutBinding Footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetailModelChanged(DetailModel DetailModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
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
        // The snapshot is not consulted: both children run every time this binding executes,
        // header first, then footer.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }
    @NonNull
    public static DetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailBinding(bindingComponent, view);
    }
}
