/*
 * Binds home-page hot live-session rows: a round-cornered cover, the supplier name, a trimmed
 * introduction, a price and a single teacher label. A row click reports "detail" with the current
 * layout position to itemClickListener.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.HotTeachItemBinding;
import com.tk.education.model.HotTeachModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;

/**
 * 首页热门直播的adapter
 */

public class TabHotTeachAdapter extends CommnBindRecycleAdapter<HotTeachModel, HotTeachItemBinding> {

    public TabHotTeachAdapter(Context context, int layout, List<HotTeachModel> dataes) {
        super(context, layout, dataes);
    }

    @Override
    protected void bindItem(HotTeachItemBinding mBinding, final ItemViewHolder holder, HotTeachModel dataBean, int position) {
        //直播内容封面
        GlideUtils.loadImage(context, dataBean.getCoverUrl(), mBinding.coverImage, R.mipmap.head_img_defult, new GlideRoundTransform(context, 5));
        //直播标题
        mBinding.suppNameText.setText(dataBean.getSuppName());
        //直播简介
        mBinding.introText.setText(CommUtil.takeOut(dataBean.getIntroduce()));
        //直播内容价格
        mBinding.priceText.setText("¥" + NumberFormatUtil.twoDecimal(dataBean.getOriginalPrice() * 0.01));
        //直播内容讲师
        String teacherStr = dataBean.getTeacher();
        // Every '#' is removed rather than split on, so "A#B" shows as "AB".
        if (teacherStr.contains("#")) {
            teacherStr = teacherStr.replace("#", "");
        }
        // The label is hidden when nothing is left, for example for an empty value or one made
        // only of '#' characters.
        mBinding.teacherText.setVisibility(!TextUtils.isEmpty(teacherStr) ? View.VISIBLE : View.GONE);
        mBinding.teacherText.setText(teacherStr);
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is clicked, not captured at bind time, so it
                // follows the row after inserts or removals above it.
                itemClickListener.onClick(v, holder.getLayoutPosition(), "detail");
            }
        });
    }
}
