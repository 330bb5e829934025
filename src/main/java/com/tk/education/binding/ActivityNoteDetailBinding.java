/*
 * Binds the note-detail activity layout: an included title bar, a ListView and an empty-state
 * group made of a LinearLayout with an image and a text view, all under a root LinearLayout. A
 * TabNoteDetailVModel set here is observed, stored and marked as bit 0x1 in mDirtyFlags, and a
 * rebind is requested. executeBindings takes the bits under the lock and gives the model to the
 * title binding when bit 0x1 or 0x4 is set. It then runs the title binding's pending work. The
 * list and empty-state views are exposed only as fields, and nothing here binds data into them.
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
import android.widget.ListView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.TabNoteDetailVModel;

public class ActivityNoteDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root is slot 0, and it includes base_title in slot 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{1},
                new int[]{R.layout.base_title});
        // The list, the empty container, the image and the text are found by id into slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.emptyLayout, 3);
        sViewsWithIds.put(R.id.emptyImg, 4);
        sViewsWithIds.put(R.id.emptyInfo, 5);
    }

    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final ImageView emptyImg;
    @NonNull
    public final TextView emptyInfo;
    /**
     * Here emptyLayout is a plain LinearLayout found by id, not an included binding, so it has no
     * model of its own.
     */
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ListView listView;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private TabNoteDetailVModel tabNoteDetailVModel;
    /**
     * Bit 0x1 marks the note-detail model, 0x2 the title include and 0x4 full invalidation. It
     * starts at -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityNoteDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field ids are observed: 0 for the model and 1 for the title include.
        super(bindingComponent, root, 2);
        // Each cast below must match the view type that mapBindings put in that slot, for example
        // the ListView in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.emptyImg = (ImageView) bindings[4];
        this.emptyInfo = (TextView) bindings[5];
        this.emptyLayout = (LinearLayout) bindings[3];
        this.listView = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind tested, after mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which is enough for the next pass to push the model to
            // the title binding.
            mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the title include has some.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 17 is the only variable handled. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Generated binding variable id
        if (17 == variableId) {
            setTabNoteDetailVModel((TabNoteDetailVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the model as local field 0, stores it, sets bit 0x1, notifies property 17 and
     * requests a rebind.
     */
    public void setTabNoteDetailVModel(@Nullable TabNoteDetailVModel TabNoteDetailVModel) {
        updateRegistration(0, TabNoteDetailVModel);
        this.tabNoteDetailVModel = TabNoteDetailVModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Local field ids other than 0 and 1 are ignored with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabNoteDetailVModel((TabNoteDetailVModel) object, fieldId);
            case 1:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole object changed
    private boolean onChangeTabNoteDetailVModel(TabNoteDetailVModel TabNoteDetailVModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change of the title include sets bit 0x2. Other field ids are ignored.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits raised during the pass
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabNoteDetailVModel tabNoteDetailVModel = this.tabNoteDetailVModel;
        // Example: after setTabNoteDetailVModel the flags are 0x1, and 0x1 & 0x5 is nonzero, so
        // the title gets the model. With only 0x2 set the result is 0 and the title keeps its old
        // model.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseTitle.setViewModel(tabNoteDetailVModel);
        }
        // Runs on every pass so the title binding's own changes are applied.
        executeBindingsOn(baseTitle);
    }

    /**
     * Throws a RuntimeException with the found tag unless it matches this layout's key. A null tag
     * also fails.
     */
    @NonNull
    public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a String ID.
        if (!"layout/activity_note_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoteDetailBinding(bindingComponent, view);
    }
}
