/*
 * A ListView adapter that inflates each row through data binding and hands the row's binding and
 * item to the subclass's bindItem. An optional ViewTypeProvider chooses the layout and type per
 * item; without it, every row uses the constructor's layout. postEvent lets rows broadcast a
 * string on the default EventBus.
 */
package library.adapter.baseAdapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import library.adapter.viewtype.ViewTypeProvider;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public abstract class CommBindAdapter<T, B extends ViewDataBinding> extends BaseAdapter {

    /**
     * Both context fields refer to the same Context; likewise both listener fields are set to the
     * same listener by setOnClickListener.
     */
    protected final Context context, mContext;
    protected List<T> items;
    protected int layoutId;
    protected LayoutInflater inflater;
    protected OnItemClickListener clickListener, itemClickListener;
    protected ViewTypeProvider<T> viewTypeProvider;

    public interface OnItemClickListener {
        void onClick(View v, int id, String data);
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.clickListener = this.itemClickListener = onClickListener;
    }

    public CommBindAdapter(Context context, int layoutId, List<T> list) {
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if (list == null) list = new ArrayList<>();
        this.items = list;
        this.context = this.mContext = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // A position past the end yields null instead of an exception.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Without a provider, 2 types are reported to cover the 0 and 1 that getItemViewType can
        // return.
        return viewTypeProvider != null ? (viewTypeProvider.getViewTypeCount() + 1) : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With a provider, items.get is called directly, so an out-of-range position throws.
        // Without one, real items are type 1 and positions past the end are type 0.
        return viewTypeProvider != null ? viewTypeProvider.getItemViewType(position, items.get(position)) : (position >= items.size() ? 0 : 1);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        T data = getItem(position);
        ViewDataBinding binding;
        // The provider's choice overwrites the shared layoutId field, so that field keeps the
        // layout of the most recent row.
        if (viewTypeProvider != null) layoutId = viewTypeProvider.getLayoutId(position, data);
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        } else {
            // A recycled view must have been inflated through DataBindingUtil for getBinding to
            // find its binding. ListView recycles only views of the same type, so each type should
            // map to a single layout.
            binding = DataBindingUtil.getBinding(view);
        }

        // Binding variable 7 is set to the item before bindItem runs, so the subclass sees the
        // item already bound.
        binding.setVariable(7, data);
        bindItem((B) binding, position, data);
        return binding.getRoot();
    }

    protected abstract void bindItem(B binding, int position, T data);

    /**
     * Every post carries eventType 20000 and the given string.
     */
    public void postEvent(String data) {
        EventModel eventModel = new EventModel();
        eventModel.eventType = 20000;
        eventModel.setEventData(data);
        EventBus.getDefault().post(eventModel);
    }
}
