/*
 * Pager adapter that keeps one pool of removed page views per view type. destroyItem pushes each
 * removed view into its pool, and instantiateItem pops the newest one to hand to getView, so
 * subclasses only bind data.
 */
package library.adapter.baseAdapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds pages like a ListView adapter: getView gets a page view that was
 * removed earlier (of the same view type) to fill again, or null.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final SparseArray<List<View>> scrapViews = new SparseArray<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        List<View> scrap = scrapViews.get(viewType);
        // The view is taken out of the pool, so it is never handed out twice. getView must return
        // a view without a parent, or addView fails.
        View convertView = scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The type is asked again at destroy time, so getItemViewType must give the same answer
        // for a position while its page lives. Otherwise the view lands in another type's pool.
        int viewType = getItemViewType(position);
        List<View> scrap = scrapViews.get(viewType);
        if (scrap == null) {
            scrap = new ArrayList<>();
            scrapViews.put(viewType, scrap);
        }
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
