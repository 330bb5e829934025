/*
 * Binds the about-us layout, which holds an included title binding and a content text view, and
 * passes the view model down to the title. Changes set bits in dirtyFlags: 1 for a new view model,
 * 2 for a title-binding change and 4 for full invalidation. executeBindings reads and clears the
 * bits under the lock. It passes the model to the title when bit 1 or bit 4 is set, and then
 * always runs the title's pending bindings.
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

import com.tk.education.R;
import com.tk.education.viewModel.AboutUsVModel;

public class AboutUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTitleBinding titleBinding;
    @NonNull
    public final TextView contentText;
    /**
     * Starts at -1, so every bit is set; the constructor's invalidateAll then narrows it to 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private AboutUsVModel viewModel;

    public AboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model and 1 for the title binding.
        super(bindingComponent, root, 2);
        // Three mapped entries: root at index 0, the included title at 1 and the content text at
        // 2, matching the static tables below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBinding = (BaseTitleBinding) bindings[1];
        // Registers the title as a child so its bindings run together with this binding's.
        setContainedBinding(this.titleBinding);
        this.contentText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag check stops this class from binding a view inflated from a different layout.
        if ("layout/activity_about_us_0".equals(view.getTag())) {
            return new AboutUsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Also invalidates the child, so the title binding fully rebinds as well.
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the title has dirty work.
        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((AboutUsVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AboutUsVModel viewModel) {
        // Registering in slot 0 makes property changes on the model arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AboutUsVModel) object, fieldId);
            case 1:
                return onChangeTitleBinding((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AboutUsVModel aboutUsVModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; other field ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleBinding(BaseTitleBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutUsVModel aboutUsVModel = this.viewModel;
        // Mask 5 covers bits 1 and 4, so a new model or a full invalidation passes the model down.
        // A title-only change (bit 2 alone) skips this step and only re-executes the title.
        if ((flags & 5) != 0) {
            this.titleBinding.setViewModel(aboutUsVModel);
        }
        executeBindingsOn(this.titleBinding);
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        // Slot 1 under the root is filled by the base_title layout.
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The content view id maps to index 2, the TextView cast in the constructor.
        sparseIntArray.put(R.id.content, 2);
    }
}
