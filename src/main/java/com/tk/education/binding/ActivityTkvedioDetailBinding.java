/*
 * Binds the video detail screen. Its only data is a TkVedioVModel, which it hands to the included
 * list binding inside the content layout. Setting the view model marks bit 1 and requests a
 * rebind; executeBindings then passes the model to the list child and runs that child's pending
 * bindings. The video player view is exposed as a field only and receives nothing from this
 * binding.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.viewModel.TkVedioVModel;

import library.tools.viewWidget.JzVideoView;

public class ActivityTkvedioDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final ComListViewBinding comListView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final JzVideoView videoPlayer;
    @Nullable
    private TkVedioVModel viewModel;
    /**
     * Bit map: 1 view model, 2 list child, 4 full refresh. The constructor's invalidateAll
     * replaces the -1 start value with 4.
     */
    private long dirtyFlags = -1L;

    public ActivityTkvedioDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 view model, 1 list child.
        super(bindingComponent, root, 2);
        // Four slots: 0 root, 1 content layout, 2 included list binding, 3 the video player found
        // by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.comListView = (ComListViewBinding) bindings[2];
        this.setContainedBinding(this.comListView);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The player is found by id, so its tag is left as it is.
        this.videoPlayer = (JzVideoView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 4 alone meets mask 5, so the next pass hands the view model to the child again.
            this.dirtyFlags = 4L;
        }

        this.comListView.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.comListView.hasPendingBindings();
    }

    /**
     * Only variable id 17 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.setViewModel((TkVedioVModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TkVedioVModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((TkVedioVModel)object, fieldId);
            case 1:
                return this.onChangeComListView((ComListViewBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TkVedioVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeComListView(ComListViewBinding ComListView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 is not tested by mask 5, so it only makes the binding report pending work.
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TkVedioVModel viewModel = this.viewModel;
        // Mask 5 is view model (1) or full refresh (4). A null view model is passed on to the
        // child as null.
        if ((dirtyFlags & 5L) != 0L) {
            this.comListView.setViewModel(viewModel);
        }

        // The child runs its pending bindings after every pass, even when no bit of this binding
        // was set.
        executeBindingsOn(this.comListView);
    }

    @NonNull
    public static ActivityTkvedioDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_tkvedio_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTkvedioDetailBinding(bindingComponent, view);
        }
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The list layout is included inside the content layout (index 1) and placed in slot 2.
        includedLayouts.setIncludes(1, new String[]{"com_listview"}, new int[]{2}, new int[]{R.layout.com_listview});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.videoView, 3);
    }
}
