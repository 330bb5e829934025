/*
 * Feeds a looping image pager from a list of JSON objects. The page count is reported as
 * Integer.MAX_VALUE, and each page index is folded onto the list with a modulo. Pages are plain
 * ImageViews reused through a holder stored as a view tag. Each page shows a placeholder and then
 * the URL under the "img" key.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tk.education.R;

import java.util.List;

import library.adapter.baseAdapter.RecyclingPagerAdapter;
import library.tools.glideTools.GlideUtils;

import org.json.JSONObject;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private static class ViewHolder {

        ImageView imageView;
    }

    /**
     * Pages still to be reported as POSITION_NONE after a data change. It is set from getCount(),
     * which is Integer.MAX_VALUE because the constructor always turns infinite on.
     */
    private int count = 0;
    private List<JSONObject> items;
    private boolean infinite;

    public ImagePagerAdapter(Context context,List<JSONObject> items) {
        this.context = context;
        this.items = items;
        infinite = true;
    }

    @Override
    public void notifyDataSetChanged() {
        // 记录页数，让现有页面在 getItemPosition 中返回 POSITION_NONE 以便重建
        count = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (count > 0) {
            count--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return infinite ? Integer.MAX_VALUE : items.size();
    }

    private int getRealPosition(int position) {
        // Maps a page to a list index; for example, 3 items and page 7 give 7 % 3 = 1. An empty
        // list gives 0, which getView never uses.
        return items.size() == 0 ? 0 : (infinite ? position % items.size() : position);
    }
    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            vh.imageView = new ImageView(context);
            view = vh.imageView;
            vh.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(R.string.app_name, vh);
        } else {
            vh = (ViewHolder) view.getTag(R.string.app_name);
        }

        // Set before loading so that a reused view drops the previous page's image; with an empty
        // list the placeholder stays.
        vh.imageView.setImageResource(R.mipmap.assiatant_detail_default);
        if (items.size() > 0){
            JSONObject jsonObject = items.get(getRealPosition(position));
            String imgUrl = jsonObject.optString("img");

            GlideUtils.loadImage(context, imgUrl, vh.imageView,R.mipmap.assiatant_detail_default);
        }
        return view;
    }
}
