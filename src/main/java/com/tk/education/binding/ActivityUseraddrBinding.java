/*
 * Binds the user address list screen. The same UserAddrVModel is passed to two included children,
 * the title binding and the empty-state layout, and the recycler view is exposed for other code to
 * fill. Setters and child notifications set bits in dirtyFlags; executeBindings takes and clears
 * them, forwards the view model when needed and then runs both children's bindings. Invalidation
 * and the pending check cover both children as well as this binding.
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

import com.tk.education.viewModel.UserAddrVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityUseraddrBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  public final BaseTitleBinding baseTitle;
  @NonNull
  public final XRecyclerView addrList;
  @Nullable
  public final EmptyLayoutBinding emptyLayout;
  @NonNull
  private final RelativeLayout bodyLayout;
  @Nullable
  private UserAddrVModel viewModel;
  /**
   * Bit map: 1 view model, 2 title child, 4 empty-layout child, 8 full refresh. The -1 start value
   * is replaced by 8 in the constructor.
   */
  private long dirtyFlags = -1;

  public ActivityUseraddrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observable slots: 0 view model, 1 title, 2 empty layout.
    super(bindingComponent, root, 3);
    // Five slots: 0 root, 1 body layout, 2 title, 3 empty layout, 4 the recycler view found by id.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
    this.baseTitle = (BaseTitleBinding) bindings[2];
    setContainedBinding(this.baseTitle);
    this.emptyLayout = (EmptyLayoutBinding) bindings[3];
    setContainedBinding(this.emptyLayout);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bodyLayout = (RelativeLayout) bindings[1];
    this.bodyLayout.setTag(null);
    this.addrList = (XRecyclerView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 alone meets mask 9, so the next pass hands the view model to both children.
      dirtyFlags = 0x8L;
    }
    baseTitle.invalidateAll();
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked only after this binding's own bits are clear; either child having pending work makes
    // the answer true.
    if (baseTitle.hasPendingBindings()) {
      return true;
    }
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 17 is accepted; any other id returns false and changes nothing.
    switch(variableId) {
      case 17 :
        setViewModel((com.tk.education.viewModel.UserAddrVModel) variable);
        break;
      default : 
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UserAddrVModel viewModel) {
    // Slot 0 routes this view model's change notifications to onChangeViewModel.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((UserAddrVModel) object, fieldId);
      case 1 :
        return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
      case 2 :
        return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(UserAddrVModel object, int fieldId) {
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
  private boolean onChangeBaseTitle(BaseTitleBinding object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bits 2 and 4 are never tested by mask 9; they only make the binding report pending
          // work.
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeEmptyLayout(EmptyLayoutBinding object, int fieldId) {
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
    UserAddrVModel viewModel = this.viewModel;
    // Mask 9 is view model (1) or full refresh (8). Both children get the same view model, which
    // may be null.
    if ((dirtyFlags & 0x9L) != 0) {
      baseTitle.setViewModel(viewModel);
      emptyLayout.setViewModel(viewModel);
    }
    // Both children run their own pending bindings on every pass, whatever bits were set here.
    executeBindingsOn(baseTitle);
    executeBindingsOn(emptyLayout);
  }
  @NonNull
  public static ActivityUseraddrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
    if (!"layout/activity_useraddr_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUseraddrBinding(bindingComponent, view);
  }
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    // The title layout is included in the root (index 0) and placed in slot 2.
    includedLayouts.setIncludes(0, 
        new String[] {"base_title"},
        new int[] {2},
        new int[] {com.tk.education.R.layout.base_title});
    // The empty-state layout is included in the body layout (index 1) and placed in slot 3.
    includedLayouts.setIncludes(1, 
        new String[] {"empty_layout"},
        new int[] {3},
        new int[] {com.tk.education.R.layout.empty_layout});
    viewsWithIds = new SparseIntArray();
    // The recycler view is mapped by id to slot 4, matching the cast in the constructor.
    viewsWithIds.put(com.tk.education.R.id.xRecyclerView, 4);
  }
}
