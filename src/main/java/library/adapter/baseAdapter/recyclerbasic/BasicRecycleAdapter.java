/*
 * Provides base holder creation for RecyclerView adapters. Each holder is inflated from either a
 * single layoutId or a layout chosen by an ItemLayoutProvider from the view type. No constructor
 * sets context, inflater, items or layoutId, so a subclass must assign them before the
 * RecyclerView asks for counts or holders. onBindViewHolder is not implemented here and is left to
 * subclasses.
 */
package library.adapter.baseAdapter.recyclerbasic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import library.tools.commonTools.LogUtils;

public abstract class BasicRecycleAdapter<T > extends RecyclerView.Adapter{
    public interface OnItemClickListener {
    }

    interface OnItemLongClickListener {
    }

    protected Context context;
    protected int layoutId;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected OnItemClickListener clickListener;
    protected OnItemLongClickListener longClickListener;
    protected ItemLayoutProvider<T> viewTypeProvider;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Delegates so that subclasses can override createItemViewHolder to change how holders are
        // built.
        final ItemViewHolder holder = createItemViewHolder(parent, viewType);
        return holder;
    }


    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
    public void setOnLongClickListener(OnItemLongClickListener onClickListener) {
        this.longClickListener = onClickListener;
    }
    @Override
    public int getItemCount() {
        // items must be non-null before the RecyclerView queries the count.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a provider, every position is type 0, and that value reaches
        // createItemViewHolder as viewType.
        return viewTypeProvider == null ? 0 : viewTypeProvider.getItemViewType(position);
    }

    public static final class ItemViewHolder extends  RecyclerView.ViewHolder {
        private View rootView;
        private final SparseArray<View> views;
        private Context context;
        public ItemViewHolder(Context context,View rootView) {
            super(rootView);
            this.rootView=rootView;
            this.context=context;
            this.views = new SparseArray<>();
        }
    }



    /**
     * When viewTypeProvider is set it takes precedence over layoutId. For example, if the provider
     * maps type 2 to some layout, that layout is inflated for type 2; otherwise every holder uses
     * layoutId.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LogUtils.d("11111111000000");
        final int itemLayoutId = viewTypeProvider == null ? layoutId : viewTypeProvider.getItemLayoutId(viewType);
        return  new ItemViewHolder(context, inflater.inflate(itemLayoutId, parent, false));
    }
}
