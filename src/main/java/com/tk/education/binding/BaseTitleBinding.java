/*
 * Drives the base_title bar from any BaseVModel: it looks up the bar's RelativeLayout root, a
 * FrameLayout, the left and right TextView buttons and the title text. Setting the model, or a
 * change reported by it, ORs bits into mDirtyFlags, as mapped in the note at the end.
 * executeBindings snapshots and clears them, reads the title and both button flags once from the
 * model, then writes the text for any bit and the visibility and title click listener only for 0x1
 * or 0x4. Parent bindings push their own view model in through setViewModel and then run this pass
 * themselves.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;

import library.viewModel.BaseVModel;

/**
 * Binding for base_title, the title bar included by most screens: the title text follows the view
 * model's baseTilte, and the left and right buttons show as its isLeftBtnShow/isRightBtnShow say.
 * The left button calls the activity's onBackBtnClick (android:onClick in the layout).
 */
public class BaseTitleBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final TextView baseLeft;
    @NonNull
    public final RelativeLayout baseLayoutTop;
    @NonNull
    public final TextView baseRight;
    @NonNull
    public final FrameLayout circleView;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private BaseVModel viewModel;

    static {
        sIncludes = null;
        // Five slots: 0 the root, then the FrameLayout, left button, title text and right button,
        // all found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_view, 1);
        sViewsWithIds.put(R.id.base_left, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.base_right, 4);
    }

    public BaseTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.baseLayoutTop = (RelativeLayout) bindings[0];
        this.baseLayoutTop.setTag(null);
        this.circleView = (FrameLayout) bindings[1];
        this.baseLeft = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.baseRight = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-rebind bit, which both masks in executeBindings
            // include.
            mDirtyFlags = 0x4L;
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
        // 17: view model
        if (17 == variableId) {
            setViewModel((BaseVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseVModel viewModel) {
        // Observes the new model in slot 0 in place of the old one, so onChangeViewModel only
        // hears from the current model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; other slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BaseVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BaseVModel viewModel, int fieldId) {
        // 0: every property; 3: baseTilte
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 3) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVModel viewModel = this.viewModel;
        // Defaults used when the model is null: no title text and both buttons GONE.
        String viewModelBaseTilte = null;
        int viewModelLeftBtnShowVisible = View.GONE;
        int viewModelRightBtnShowVisible = View.GONE;
        // For example, flags 0x2 give 0x2 & 0x7 = 2, so all three values are read; the model
        // itself is read only when it is not null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.baseTilte
                viewModelBaseTilte = viewModel.getBaseTilte();
                // read viewModel.leftBtnShow ? View.VISIBLE : View.GONE
                viewModelLeftBtnShowVisible = viewModel.isLeftBtnShow() ? View.VISIBLE : View.GONE;
                // read viewModel.rightBtnShow ? View.VISIBLE : View.GONE
                viewModelRightBtnShowVisible = viewModel.isRightBtnShow() ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Text is written for every bit, so a null model clears the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBaseTilte);
        }
        // Flags 0x1 or 0x4 pass this test; 0x2 alone gives 0x2 & 0x5 = 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.baseLeft.setVisibility(viewModelLeftBtnShowVisible);
            this.baseRight.setVisibility(viewModelRightBtnShowVisible);
            // the title calls viewModel.onTitleBtnClick
            this.titleText.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls the model captured by this pass; a model set later is used only after
                    // its own pass installs a new listener.
                    viewModel.onTitleBtnClick(view);
                }
            });
        }
    }

    @NonNull
    public static BaseTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or untagged, throws.
        if (!"layout/base_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseTitleBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.baseTilte
        flag 2 (0x4L): null
    flag mapping end*/
}
