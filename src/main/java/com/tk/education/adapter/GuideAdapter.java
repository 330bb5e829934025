/*
 * Pager adapter over a list of image URLs; each page loads its URL into the layout's image view
 * through GlideUtils, with no other content or click handling.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.binding.ItemGuideLayoutBinding;

import java.util.List;

import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.tools.glideTools.GlideUtils;

public class GuideAdapter extends CommPagerBindAdapter<String, ItemGuideLayoutBinding> {

    public GuideAdapter(Context mContext, int layoutResId, List<String> list) {
        super(mContext, layoutResId, list);
    }

    @Override
    protected void bindItem(ItemGuideLayoutBinding bind, int position, String url) {
        GlideUtils.loadImage(context, url, bind.image);
    }
}
