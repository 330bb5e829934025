/*
 * Looping advert pager over AdItem objects. The page count is Integer.MAX_VALUE, and pages wrap
 * onto the list with a modulo. Each page is a reused ImageView that shows a placeholder and then
 * the item's media URL. A click opens CommonWebView on an address built from the item's sequence
 * number and the stored token, but only when the item has a non-empty ad URL.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tk.education.R;
import com.tk.education.model.AdItem;
import com.tk.education.view.activity.CommonWebView;

import java.util.List;

import library.adapter.baseAdapter.RecyclingPagerAdapter;
import library.app.ServerUrls;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;

public class ImagePagerTkAdapter extends RecyclingPagerAdapter {

    private Context context;
    private static class ViewHolder {

        ImageView imageView;
    }

    /**
     * Pages left to report as POSITION_NONE after notifyDataSetChanged. It starts at
     * Integer.MAX_VALUE because infinite is always true.
     */
    private int count = 0;
    private int pos = 0;
    private List<AdItem> ads;
    private boolean infinite;

    public ImagePagerTkAdapter(Context context, List<AdItem> ads, int pos) {
        this.context = context;
        this.ads = ads;
        this.pos = pos;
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
        return infinite ? Integer.MAX_VALUE : ads.size();
    }

    private int getRealPosition(int position) {
        // For example, 4 ads and page 10 give index 2; an empty list gives 0.
        return ads.size() == 0 ? 0 : (infinite ? position % ads.size() : position);
    }
    @Override
    public View getView(final int position, View view, ViewGroup container) {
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

        // Reset before loading so a reused view drops the previous image; the loader call below is
        // given a different default image.
        vh.imageView.setImageResource(R.mipmap.assiatant_detail_default);
        if (ads.size() > 0){
            String imgUrl = ads.get(getRealPosition(position)).getMediaUrl();
            GlideUtils.loadImage(context, imgUrl, vh.imageView,R.mipmap.pic_default_diagram);
            vh.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Size and ad URL are read again at click time, so a listener left on a reused
                    // view does nothing once the list is empty. getAdUrl only decides whether the
                    // click acts; it is not part of the opened address.
                    if (ads.size() > 0 &&  !TextUtils.isEmpty(ads.get(getRealPosition(position)).getAdUrl())) {
                        Intent intent = new Intent(context, CommonWebView.class);
                        // The address is the base advertising URL, the sequence number, a slash,
                        // the token stored under "token", and a fixed suffix.
                        intent.putExtra("webViewUrl", ServerUrls.currentAdvertisingUrl + ads.get(getRealPosition(position)).getSequenceNbr() + "/" + SpManager.getLString("token") + "/1101051010");
                        context.startActivity(intent);
                    }
                }
            });
        }
        return view;
    }

}
