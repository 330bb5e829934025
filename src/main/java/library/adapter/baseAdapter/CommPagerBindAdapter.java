/*
 * A ViewPager adapter that builds each page from one data-binding layout, binds that page's item
 * and lets the subclass finish it in bindItem. Removed page views go into a pool of up to 4 views
 * and are reused before any new view is inflated. The page view itself serves as the page's key
 * object.
 */
package library.adapter.baseAdapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommPagerBindAdapter<T, B extends ViewDataBinding> extends PagerAdapter {

    protected final Context context, mContext;
    protected List<T> items;
    private int layoutId;
    protected OnItemClickListener clickListener, itemClickListener;
    private Pools.Pool<View> viewPool;
    public interface OnItemClickListener {
        void onClick(View v, int id, String data);
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.clickListener = this.itemClickListener = onClickListener;
    }

    public CommPagerBindAdapter(Context context, int layoutId, List<T> list) {
        // SimplePool keeps at most 4 released views; views released when it is full are not kept.
        viewPool = new Pools.SimplePool<>(4);
        this.context = this.mContext = context;
        // The list must be non-null, since getCount calls size() on it.
        this.items = list;
        this.layoutId = layoutId;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the root view, so a page matches only its own view.
        return arg0 == arg1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=viewPool.acquire();
        if(view==null) {
            view = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, false).getRoot();
        }
        // A pooled view is rebound to the new position's item here. This works because every
        // pooled view comes from the same layoutId.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        binding.setVariable(7, items.get(position));
        container.addView(binding.getRoot());
        bindItem((B) binding, position, items.get(position));
        return binding.getRoot();
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Views released after destroyItem are reused on a later instantiateItem.
        viewPool.release(view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so pages always reflect the current list.
        return POSITION_NONE;
    }


    protected abstract void bindItem(B binding, int position, T data);

}
