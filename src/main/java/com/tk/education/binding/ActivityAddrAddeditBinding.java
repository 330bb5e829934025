/*
 * Binds the address add/edit screen. It fills the receiver name, phone and address detail fields
 * and a combined region line from an AddrModel, and sends clicks on the region line to the view
 * model's selectAddr. Setters record what changed as bits in dirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The embedded title binding is a child: it is invalidated, checked and executed together
 * with this one and receives the same view model.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.AddrModel;
import com.tk.education.tools.widget.CustomEditText;
import com.tk.education.viewModel.UserAddrAddVModel;

public class ActivityAddrAddeditBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final TextView selectAddrView;
    @NonNull
    public final CustomEditText addrDetailEdit;
    @NonNull
    public final CustomEditText receiverNameEdit;
    @NonNull
    public final CustomEditText receiverPhoneEdit;
    /**
     * Created on the first pass that has a non-null view model and reused on later passes, so
     * rebinding does not allocate a new listener.
     */
    private SelectAddrListener selectAddrListener;
    @Nullable
    private UserAddrAddVModel viewModel;
    @Nullable
    private AddrModel addrModel;
    /**
     * Bit map: 1 view model, 2 title child, 4 address model, 8 full refresh. Bits 16 to 512 are
     * set only on the local copy inside executeBindings. The -1 start value is replaced by 8 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityAddrAddeditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Maps the inflated tree into 6 slots: slots 0 to 4 hold the tagged views and slot 5 the
        // included title binding.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.baseTitle = (BaseTitleBinding) bindings[5];
        this.setContainedBinding(this.baseTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectAddrView = (TextView) bindings[3];
        this.selectAddrView.setTag(null);
        this.addrDetailEdit = (CustomEditText) bindings[4];
        this.addrDetailEdit.setTag(null);
        this.receiverNameEdit = (CustomEditText) bindings[1];
        this.receiverNameEdit.setTag(null);
        this.receiverPhoneEdit = (CustomEditText) bindings[2];
        this.receiverPhoneEdit.setTag(null);
        this.setRootTag(root);
        // Sets bit 8 so the first pass fills every view and attaches the click listener.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any partial bits; 8 alone meets both masks 9
            // and 12 in executeBindings.
            this.dirtyFlags = 8L;
        }

        this.baseTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock first; only when none are set
            // does the answer come from the title child.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.baseTitle.hasPendingBindings();
    }

    /**
     * Routes a generic variable id to a typed setter: 17 goes to the view model and 7 to the
     * address model. Any other id returns false and changes nothing. A value of the wrong type
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.setViewModel((UserAddrAddVModel)variable);
        } else if (7 == variableId) {
            this.setAddrModel((AddrModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable UserAddrAddVModel ViewModel) {
        // Registering in slot 0 makes this view model's change notifications arrive in
        // onFieldChange as local id 0.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setAddrModel(@Nullable AddrModel AddrModel) {
        // Slot 2 matches case 2 in onFieldChange, and bit 4 makes the next pass re-read all
        // address fields.
        this.updateRegistration(2, AddrModel);
        this.addrModel = AddrModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Dispatches a change notification by the slot it was registered in: 0 view model, 1 title
     * child, 2 address model. Handlers return true only when they marked something dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((UserAddrAddVModel)object, fieldId);
            case 1:
                return this.onChangeBaseTitle((BaseTitleBinding)object, fieldId);
            case 2:
                return this.onChangeAddrModel((AddrModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(UserAddrAddVModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. A notification carrying any other field id
        // returns false and does not trigger a rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 is not tested by any mask in executeBindings, so it only makes
                // hasPendingBindings report true. The title child runs its own bindings at the end
                // of every pass anyway.
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeAddrModel(AddrModel AddrModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UserAddrAddVModel viewModel = this.viewModel;
        String cityName = null;
        String addrDetail = null;
        String regionName = null;
        AddrModel addrModel = this.addrModel;
        String provinceName = null;
        int cityNameJavaLangStringNull = 0;
        String recieverName = null;
        int provinceNameJavaLangStringNull = 0;
        View.OnClickListener viewModelSelectAddrAndroidViewViewOnClickListener = null;
        String recieverPhone = null;
        String cityStr = null;
        String addrStr = null;
        String regionJavaLangStringNullCityName = null;
        String cityNameJavaLangStringFlag3 = null;
        int regionNameJavaLangStringNull = 0;
        String provinceNameJavaLangStringFlag9 = null;
        String regionNameJavaLangStringNullCityName = null;
        // Mask 9 is view model (1) or full refresh (8). With a null view model the listener stays
        // null, which clears the click handler further down.
        if ((dirtyFlags & 9L) != 0L) {
            if (viewModel != null) {
                if (this.selectAddrListener == null) {
                    this.selectAddrListener = new SelectAddrListener();
                }

                viewModelSelectAddrAndroidViewViewOnClickListener = this.selectAddrListener.setViewModel(viewModel);
            }
        }

        // Mask 12 is address model (4) or full refresh (8). With a null model all six strings stay
        // null, so the edit fields are emptied and the region line becomes "".
        if ((dirtyFlags & 12L) != 0L) {
            if (addrModel != null) {
                cityName = addrModel.getCity();
                recieverPhone = addrModel.getRecieverPhone();
                addrDetail = addrModel.getAddrDetail();
                regionName = addrModel.getRegion();
                provinceName = addrModel.getProvince();
                recieverName = addrModel.getRecieverName();
            }

            cityNameJavaLangStringNull = cityName == null ? 1 : 0;
            regionNameJavaLangStringNull = regionName == null ? 1 : 0;
            provinceNameJavaLangStringNull = provinceName == null ? 1 : 0;
            // Each null test sets one bit of a pair on the local copy: city 128 or 64, region 32
            // or 16, province 512 or 256. The non-null bits gate the concatenations below, so the
            // word "null" is never appended.
            if ((dirtyFlags & 12L) != 0L) {
                if (cityNameJavaLangStringNull != 0) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 12L) != 0L) {
                if (regionNameJavaLangStringNull != 0) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 12L) != 0L) {
                if (provinceNameJavaLangStringNull != 0) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            regionJavaLangStringNullCityName = regionNameJavaLangStringNull != 0 ? "" : regionName;
        }

        if ((dirtyFlags & 64L) != 0L) {
            // Appends three spaces after the city as a separator; this is built only when the city
            // is non-null (bit 64).
            cityNameJavaLangStringFlag3 = cityName + "   ";
        }

        if ((dirtyFlags & 256L) != 0L) {
            provinceNameJavaLangStringFlag9 = provinceName + "   ";
        }

        if ((dirtyFlags & 12L) != 0L) {
            regionNameJavaLangStringNullCityName = provinceNameJavaLangStringNull != 0 ? "" : provinceNameJavaLangStringFlag9;
            cityStr = cityNameJavaLangStringNull != 0 ? "" : cityNameJavaLangStringFlag3;
            addrStr = regionNameJavaLangStringNullCityName + cityStr;
            // Joins province, city and region in that order. For province "P", city "C" and region
            // "R" the result is "P   C   R"; if only the city is null, it is "P   R".
            regionJavaLangStringNullCityName = addrStr + regionJavaLangStringNullCityName;
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.baseTitle.setViewModel(viewModel);
            // A null listener from the step above removes any earlier click handler.
            this.selectAddrView.setOnClickListener(viewModelSelectAddrAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.selectAddrView, regionJavaLangStringNullCityName);
            TextViewBindingAdapter.setText(this.addrDetailEdit, addrDetail);
            TextViewBindingAdapter.setText(this.receiverNameEdit, recieverName);
            TextViewBindingAdapter.setText(this.receiverPhoneEdit, recieverPhone);
        }

        // Runs the title child's pending bindings after this pass, whichever bits were set.
        executeBindingsOn(this.baseTitle);
    }

    @NonNull
    public static ActivityAddrAddeditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names the address edit layout; any other view, including
        // an untagged one, throws.
        if (!"layout/activity_addr_addedit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAddrAddeditBinding(bindingComponent, view);
        }
    }

    static {
        // Six slots, matching mapBindings. The title layout is included directly in the root
        // (index 0) and placed in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{5}, new int[]{R.layout.base_title});
        // No view is looked up by id alone; every bound view is reached through its binding tag.
        viewsWithIds = null;
    }

    public static class SelectAddrListener implements View.OnClickListener {
        private UserAddrAddVModel viewModel;

        public SelectAddrListener() {
        }

        public ActivityAddrAddeditBinding.SelectAddrListener setViewModel(UserAddrAddVModel value) {
            this.viewModel = value;
            // Returning null for a null view model lets executeBindings clear the click handler
            // rather than install one that would call through a null reference.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.selectAddr(arg0);
        }
    }
}
