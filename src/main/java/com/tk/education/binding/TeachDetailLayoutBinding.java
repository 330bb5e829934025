/*
 * Holds the teaching detail layout: a ScrollView root whose LinearLayout contains an included
 * header, an included footer and a ListView. The header and footer bindings are linked as
 * contained bindings, so invalidating this binding also invalidates both, and it has pending work
 * if either does. executeBindings clears this binding's flags and then runs both included
 * bindings. The dirty bits are 0x1 for a header change, 0x2 for a footer change, 0x4 for a
 * DetailModel change and 0x8 for a full invalidation.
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

public class TeachDetailLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Declares that the view in slot 1 includes detail_header_layout at slot 2 and
        // detail_footer_layout at slot 3; mapping puts their bindings in those slots.
        includedLayouts.setIncludes(1,
                new String[]{"detail_header_layout", "detail_footer_layout"},
                new int[]{2, 3},
                new int[]{R.layout.detail_header_layout, R.layout.detail_footer_layout});
        viewIdMap = new SparseIntArray();
        // Only the ListView is found by resource id, at slot 4.
        viewIdMap.put(R.id.listview, 4);
    }

    @Nullable
    public final DetailFooterLayoutBinding footerLayout;
    @Nullable
    public final DetailHeaderLayoutBinding headerLayout;
    @NonNull
    public final ListView listView;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private DetailModel detailModel;

    private long dirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public TeachDetailLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields: local ids 0 (header), 1 (footer) and 2 (detail model), matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.footerLayout = (DetailFooterLayoutBinding) bindings[3];
        // Links the included binding to this one; the header is linked the same way on the next
        // lines.
        setContainedBinding(this.footerLayout);
        this.headerLayout = (DetailHeaderLayoutBinding) bindings[2];
        setContainedBinding(this.headerLayout);
        this.listView = (ListView) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit, replacing any header, footer or model bits that were
            // pending.
            dirtyFlags = 0x8L;
        }
        // Both included bindings are invalidated as well, so their own views are rebound in the
        // same pass.
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding still has work, checking the header
        // before the footer.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted; any other id returns false.
        if (7 == variableId) {
            setDetailModel((DetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailModel(@Nullable DetailModel DetailModel) {
        // Only stores the reference. Unlike setViewModel in the other bindings, it registers no
        // observer, sets no dirty bit and requests no rebind.
        this.detailModel = DetailModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 go to the header, footer and model handlers; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderLayout((DetailHeaderLayoutBinding) object, fieldId);
            case 1:
                return onChangeFooterLayout((DetailFooterLayoutBinding) object, fieldId);
            case 2:
                return onChangeDetailModel((DetailModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderLayout(DetailHeaderLayoutBinding HeaderLayout, int fieldId) {
        // Only field id 0 sets bit 0x1. The footer and model handlers below follow the same rule,
        // with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterLayout(DetailFooterLayoutBinding FooterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailModel(DetailModel DetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clears this binding's flags under the lock; the local copy is not read after this
            // point.
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings before the footer's.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }

    @NonNull
    public static TeachDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged "layout/teach_detail_layout_0"; any other tag throws a
        // RuntimeException whose message shows the tag.
        if (!"layout/teach_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachDetailLayoutBinding(bindingComponent, view);
    }
}
