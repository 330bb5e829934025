/*
 * Binds a collections screen layout to a CollectionsVModel. The constructor resolves 19 views from
 * the inflated hierarchy: six RelativeLayouts that receive click listeners, and twelve TextViews
 * that are exposed for callers to fill. Setting a view model raises a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the bits, then creates six listener objects
 * once and reuses them; each forwards a click to one view-model method. The dirtyFlags field is
 * the state shared by the setters, the change callback and executeBindings, and every access to it
 * synchronizes on the binding.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.viewModel.CollectionsVModel;

public class CollectionsBinding extends ViewDataBinding  {
    
    /**
     * Null because this layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 through 18 of the array that mapBindings fills. Slots 0 to 6
        // hold the root and the six layouts, which are found by their binding tags, so a slot
        // number added here must not reuse one of those.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_numberbkt, 7);
        sViewsWithIds.put(R.id.num11, 8);
        sViewsWithIds.put(R.id.all_numdxx, 9);
        sViewsWithIds.put(R.id.num77, 10);
        sViewsWithIds.put(R.id.all_numberzdt, 11);
        sViewsWithIds.put(R.id.num22, 12);
        sViewsWithIds.put(R.id.all_numberlsyc, 13);
        sViewsWithIds.put(R.id.num33, 14);
        sViewsWithIds.put(R.id.all_numberJD, 15);
        sViewsWithIds.put(R.id.num55, 16);
        sViewsWithIds.put(R.id.all_numbersw, 17);
        sViewsWithIds.put(R.id.num44, 18);
    }
    @NonNull
    public final TextView jdNumberView;
    @NonNull
    public final TextView bktNumberView;
    @NonNull
    public final TextView lsycNumberView;
    @NonNull
    public final TextView swNumberView;
    @NonNull
    public final TextView zdtNumberView;
    @NonNull
    public final TextView dxxNumberView;
    /**
     * The root and the six layouts stay private because only executeBindings touches them, to
     * attach click listeners.
     */
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final RelativeLayout singleLayout;
    @NonNull
    private final RelativeLayout mulLayout;
    @NonNull
    private final RelativeLayout unDefineLayout;
    @NonNull
    private final RelativeLayout rnLayout;
    @NonNull
    private final RelativeLayout jdLayout;
    @NonNull
    private final RelativeLayout shiWuLayout;
    @NonNull
    public final TextView num11Text;
    @NonNull
    public final TextView num22Text;
    @NonNull
    public final TextView num33Text;
    @NonNull
    public final TextView num44Text;
    @NonNull
    public final TextView num55Text;
    @NonNull
    public final TextView num77Text;
    /**
     * When this is null, executeBindings attaches null listeners, so the binding gives the six
     * layouts no click handling.
     */
    @Nullable
    private CollectionsVModel viewModel;
    /**
     * Each listener is created on the first bind that has a non-null view model and is reused
     * after that. A later rebind only swaps the model stored inside it.
     */
    private SingleClickListener singleListener;
    private MulClickListener mulListener;
    private UnDefineClickListener unDefineListener;
    private RNClickListener rnListener;
    private JDClickListener jdListener;
    private ShiWuClickListener shiWuListener;

    /**
     * Bit 0x1 marks a view-model change and bit 0x2 marks a full invalidation. The starting value
     * of -1 sets every bit, so work reports as pending until the constructor's invalidateAll
     * overwrites it with 0x2.
     */
    private long dirtyFlags = -1;

    public CollectionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observer slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Walks the root and fills a 19-slot array: slots 0 to 6 come from the views' binding tags
        // and slots 7 to 18 come by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.jdNumberView = (TextView) bindings[15];
        this.bktNumberView = (TextView) bindings[7];
        this.lsycNumberView = (TextView) bindings[13];
        this.swNumberView = (TextView) bindings[17];
        this.zdtNumberView = (TextView) bindings[11];
        this.dxxNumberView = (TextView) bindings[9];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the layout marker tag that mapBindings used to find this view.
        this.scrollView.setTag(null);
        this.singleLayout = (RelativeLayout) bindings[1];
        this.singleLayout.setTag(null);
        this.mulLayout = (RelativeLayout) bindings[2];
        this.mulLayout.setTag(null);
        this.unDefineLayout = (RelativeLayout) bindings[3];
        this.unDefineLayout.setTag(null);
        this.rnLayout = (RelativeLayout) bindings[4];
        this.rnLayout.setTag(null);
        this.jdLayout = (RelativeLayout) bindings[5];
        this.jdLayout.setTag(null);
        this.shiWuLayout = (RelativeLayout) bindings[6];
        this.shiWuLayout.setTag(null);
        this.num11Text = (TextView) bindings[8];
        this.num22Text = (TextView) bindings[12];
        this.num33Text = (TextView) bindings[14];
        this.num44Text = (TextView) bindings[18];
        this.num55Text = (TextView) bindings[16];
        this.num77Text = (TextView) bindings[10];
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings runs the listener block even when no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((CollectionsVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in observer slot 0 so its change notifications reach onFieldChange. It
     * then ORs bit 0x1, notifies observers of this binding under id 17 and schedules a rebind.
     * Passing null makes the next rebind attach null listeners.
     */
    public void setViewModel(@Nullable CollectionsVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CollectionsVModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty. Any other field id returns false, so no rebind is
     * scheduled for it.
     */
    private boolean onViewModelChanged(CollectionsVModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionsVModel viewModel = this.viewModel;
        JDClickListener jdListenerGetJDAndroidViewViewOnClickListener = null;
        MulClickListener mulListenerGetMulAndroidViewViewOnClickListener = null;
        SingleClickListener singleListenerGetSingleAndroidViewViewOnClickListener = null;
        UnDefineClickListener unDefineListenerGetUnDefineAndroidViewViewOnClickListener = null;
        RNClickListener rnListenerGetRNAndroidViewViewOnClickListener = null;
        ShiWuClickListener shiWuListenerGetShiWuAndroidViewViewOnClickListener = null;

        // Example: invalidateAll gives 0x2, then setViewModel ORs in 0x1, so the snapshot is 0x3.
        // 0x3 & 0x3 is non-zero, so with a non-null model all six listeners are pointed at it.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the six locals stay null, and the next block hands those nulls to
            // setOnClickListener.
            if (viewModel != null) {
                UnDefineClickListener unDefineListenerSetAndroidViewViewOnClickListener = unDefineListener;
                if (unDefineListenerSetAndroidViewViewOnClickListener == null) {
                    unDefineListenerSetAndroidViewViewOnClickListener = new UnDefineClickListener();
                    unDefineListener = unDefineListenerSetAndroidViewViewOnClickListener;
                }
                // For a non-null model setViewModel returns the listener itself, so this local
                // ends up holding the cached instance.
                unDefineListenerGetUnDefineAndroidViewViewOnClickListener = unDefineListenerSetAndroidViewViewOnClickListener.setViewModel(viewModel);
                RNClickListener rnListenerSetAndroidViewViewOnClickListener = rnListener;
                if (rnListenerSetAndroidViewViewOnClickListener == null) {
                    rnListenerSetAndroidViewViewOnClickListener = new RNClickListener();
                    rnListener = rnListenerSetAndroidViewViewOnClickListener;
                }
                rnListenerGetRNAndroidViewViewOnClickListener = rnListenerSetAndroidViewViewOnClickListener.setViewModel(viewModel);
                SingleClickListener singleListenerSetAndroidViewViewOnClickListener = singleListener;
                if (singleListenerSetAndroidViewViewOnClickListener == null) {
                    singleListenerSetAndroidViewViewOnClickListener = new SingleClickListener();
                    singleListener = singleListenerSetAndroidViewViewOnClickListener;
                }
                singleListenerGetSingleAndroidViewViewOnClickListener = singleListenerSetAndroidViewViewOnClickListener.setViewModel(viewModel);
                JDClickListener jdListenerSetAndroidViewViewOnClickListener = jdListener;
                if (jdListenerSetAndroidViewViewOnClickListener == null) {
                    jdListenerSetAndroidViewViewOnClickListener = new JDClickListener();
                    jdListener = jdListenerSetAndroidViewViewOnClickListener;
                }
                jdListenerGetJDAndroidViewViewOnClickListener = jdListenerSetAndroidViewViewOnClickListener.setViewModel(viewModel);
                MulClickListener mulListenerSetAndroidViewViewOnClickListener = mulListener;
                if (mulListenerSetAndroidViewViewOnClickListener == null) {
                    mulListenerSetAndroidViewViewOnClickListener = new MulClickListener();
                    mulListener = mulListenerSetAndroidViewViewOnClickListener;
                }
                mulListenerGetMulAndroidViewViewOnClickListener = mulListenerSetAndroidViewViewOnClickListener.setViewModel(viewModel);
                ShiWuClickListener shiWuListenerSetAndroidViewViewOnClickListener = shiWuListener;
                if (shiWuListenerSetAndroidViewViewOnClickListener == null) {
                    shiWuListenerSetAndroidViewViewOnClickListener = new ShiWuClickListener();
                    shiWuListener = shiWuListenerSetAndroidViewViewOnClickListener;
                }
                shiWuListenerGetShiWuAndroidViewViewOnClickListener = shiWuListenerSetAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
        }
        // Uses the same mask as the block above, so listeners are reassigned whenever the model
        // changed or the binding was invalidated. That includes clearing them to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.singleLayout.setOnClickListener(singleListenerGetSingleAndroidViewViewOnClickListener);
            this.mulLayout.setOnClickListener(mulListenerGetMulAndroidViewViewOnClickListener);
            this.unDefineLayout.setOnClickListener(unDefineListenerGetUnDefineAndroidViewViewOnClickListener);
            this.rnLayout.setOnClickListener(rnListenerGetRNAndroidViewViewOnClickListener);
            this.jdLayout.setOnClickListener(jdListenerGetJDAndroidViewViewOnClickListener);
            this.shiWuLayout.setOnClickListener(shiWuListenerGetShiWuAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static CollectionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/collections_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionsBinding(bindingComponent, view);
    }
    /**
     * All six listener classes share this shape. setViewModel stores the model and returns this,
     * or returns null for a null model so the caller attaches no listener. onClick passes the
     * clicked view to one view-model method.
     */
    public static class MulClickListener implements View.OnClickListener{
        private CollectionsVModel viewModel;
        public MulClickListener setViewModel(CollectionsVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings only calls setViewModel with a non-null model, so a listener it has
            // attached to a view always holds a model here.
            this.viewModel.getMul(arg0);
        }
    }
    public static class ShiWuClickListener implements View.OnClickListener{
        private CollectionsVModel viewModel;
        public ShiWuClickListener setViewModel(CollectionsVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked layout to getShiWu.
            this.viewModel.getShiWu(arg0);
        }
    }
    public static class RNClickListener implements View.OnClickListener{
        private CollectionsVModel viewModel;
        public RNClickListener setViewModel(CollectionsVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked layout to getRN.
            this.viewModel.getRN(arg0);
        }
    }
    public static class UnDefineClickListener implements View.OnClickListener{
        private CollectionsVModel viewModel;
        public UnDefineClickListener setViewModel(CollectionsVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked layout to getUnDefine.
            this.viewModel.getUnDefine(arg0);
        }
    }
    public static class JDClickListener implements View.OnClickListener{
        private CollectionsVModel viewModel;
        public JDClickListener setViewModel(CollectionsVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked layout to getJD.
            this.viewModel.getJD(arg0);
        }
    }
    public static class SingleClickListener implements View.OnClickListener{
        private CollectionsVModel viewModel;
        public SingleClickListener setViewModel(CollectionsVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked layout to getSingle.
            this.viewModel.getSingle(arg0);
        }
    }
}
