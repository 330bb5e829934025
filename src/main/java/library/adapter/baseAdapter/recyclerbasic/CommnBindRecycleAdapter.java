/*
 * A RecyclerView adapter in which each holder carries the data binding inflated for its layout. On
 * bind, the item is set on the binding and passed to the subclass's bindItem along with the layout
 * it was inflated from. One constructor fixes a single layout; the other takes an
 * ItemLayoutProvider that maps positions to view types and view types to layouts. postEvent lets
 * items broadcast a string on the default EventBus.
 */
package library.adapter.baseAdapter.recyclerbasic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public abstract class CommnBindRecycleAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter
{
    public interface OnItemClickListener {
        void onClick(View v, int id, String data);
    }

    interface OnItemLongClickListener {
    }

    protected Context context, mContext;
    protected int layoutId;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected OnItemClickListener clickListener, itemClickListener;
    protected OnItemLongClickListener longClickListener;
    protected ItemLayoutProvider<T> viewTypeProvider;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final ItemViewHolder holder = createItemViewHolder(parent, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders come only from createItemViewHolder.
        bindViewHolder((ItemViewHolder) holder, position);
    }


    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.clickListener = this.itemClickListener = onClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener onClickListener) {
        this.longClickListener = onClickListener;
    }

    public CommnBindRecycleAdapter(Context context, int layoutId, List<T> items) {
        this.context = this.mContext = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * This constructor leaves layoutId at 0. Every lookup checks viewTypeProvider first, so the
     * provider passed here must be non-null.
     */
    public CommnBindRecycleAdapter(Context context, List<T> items, ItemLayoutProvider<T> viewTypeProvider) {
        this.context = this.mContext = context;
        this.viewTypeProvider = viewTypeProvider;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeProvider == null ? 0 : viewTypeProvider.getItemViewType(position);
    }


    protected abstract void bindItem(B binding, ItemViewHolder holder, T data, int layoutId);

    /**
     * The layout passed to bindItem is recomputed from the position's view type, so it matches the
     * layout createItemViewHolder inflated for that type.
     */
    public void bindViewHolder(ItemViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // Binding variable 7 is set before bindItem runs, so the subclass sees the item already
        // bound.
        binding.setVariable(7, items.get(position));
        bindItem((B) binding, holder, items.get(position), viewTypeProvider == null ? layoutId : viewTypeProvider.getItemLayoutId(getItemViewType(position)));
    }


    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the inflated binding and layout on the holder, so bindViewHolder can rebind
        // without inflating again.
        final int itemLayoutId = viewTypeProvider != null ? viewTypeProvider.getItemLayoutId(viewType) : layoutId;
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemLayoutId, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding.getRoot());
        holder.setBinding(binding);
        holder.setLayoutId(itemLayoutId);
        return holder;
    }

    /**
     * Declared as an inner, non-static class; the outer adapter can call its private getBinding.
     */
    public final class ItemViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private B binding;
        private int layoutId;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(B binding) {
            this.binding = binding;
        }

        private B getBinding() {
            return binding;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    /**
     * Each call posts a new EventModel with eventType 20000 and the given string.
     */
    public void postEvent(String data) {
        EventModel eventModel = new EventModel();
        eventModel.eventType = 20000;
        eventModel.setEventData(data);
        EventBus.getDefault().post(eventModel);
    }
}
