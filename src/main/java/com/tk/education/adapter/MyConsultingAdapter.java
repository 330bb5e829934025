/*
 * Binds a list that mixes three row layouts, chosen per item by the ItemLayoutProvider given to
 * the constructor. Bottom rows take no model data. Content rows show a FindDTModel's title, time
 * and image and report clicks. Title rows only get an icon, chosen by position.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.FindBottomItemBinding;
import com.tk.education.binding.FindContentItemBinding;
import com.tk.education.binding.FindTitleItemBinding;
import com.tk.education.model.FindDTModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.adapter.baseAdapter.recyclerbasic.ItemLayoutProvider;
import library.tools.glideTools.GlideUtils;

/**
 * 我的咨询的适配器
 */

public class MyConsultingAdapter extends CommnBindRecycleAdapter<FindDTModel, ViewDataBinding> {

    /**
     * 我的咨询适配器
     *
     * @param mContext     上下文
     * @param data         item数据
     * @param listener     点击监听
     */
    public MyConsultingAdapter(Context mContext, List<FindDTModel> data, ItemLayoutProvider<FindDTModel> listener) {
        // No single layout id is passed here; rows are told apart below by holder.getLayoutId().
        super(mContext, data, listener);
    }
    @Override
    protected void bindItem(ViewDataBinding b, final ItemViewHolder holder, FindDTModel model, int position) {
        switch (holder.getLayoutId()) {
            case R.layout.tab_find_bottom:
                // Bottom rows take no model data.
                FindBottomItemBinding pp = (FindBottomItemBinding) b;
                break;
            case R.layout.tab_find_content:
                FindContentItemBinding ci = (FindContentItemBinding) b;

                ci.contentText.setText(model.getInfoTitle());
                ci.timeText.setText(model.getCreateTime());
                GlideUtils.loadImage(mContext, model.getImgUrl(), ci.findImage, R.mipmap.tab_find_imgitem);

                b.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's position at click time, which can differ from the
                        // bind-time position, with the tag "item".
                        itemClickListener.onClick(v, holder.getPosition(), "item");

                    }
                });
                break;
            case R.layout.tab_find_title:
                FindTitleItemBinding tp = (FindTitleItemBinding) b;
                // Positions above 3 get the forum icon and positions 0 to 3 get the examination
                // icon; for example, position 2 shows examination and position 5 shows forum.
                tp.infoTitleText.setCompoundDrawablesWithIntrinsicBounds(holder.getPosition() > 3 ? R.mipmap.icon_forum : R.mipmap.icon_examination, 0, 0, 0);

                break;
        }
    }
}
