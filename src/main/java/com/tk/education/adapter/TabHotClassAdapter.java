/*
 * Binds home-page hot course rows: a circular cover, the title, a trimmed introduction, either a
 * price or a bought label, and up to three teacher names taken from a '#'-separated string. A row
 * click is passed to the shared itemClickListener with the tag "detail" and the holder's current
 * layout position.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.HotClassItemBinding;
import com.tk.education.model.TabStudyModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;

/**
 * 首页热门课程的adapter
 */

public class TabHotClassAdapter extends CommnBindRecycleAdapter<TabStudyModel, HotClassItemBinding> {

    public TabHotClassAdapter(Context context, int layout, List<TabStudyModel> dataes) {
        super(context, layout, dataes);
    }

    @Override
    protected void bindItem(HotClassItemBinding mBinding, final ItemViewHolder holder, TabStudyModel dataBean, int position) {
        //课程封面
        GlideUtils.loadImage(context, dataBean.getCoverUrl(), mBinding.coverImage, R.mipmap.head_img_defult, new GlideCircleTransform(context));
        //课程标题
        mBinding.titleText.setText(dataBean.getProductName());
        //课程介绍
        mBinding.introText.setText(CommUtil.takeOut(dataBean.getIntroduce()));
        //课程价格:0表示已购买
        mBinding.priceText.setText(dataBean.getPayStatus() == 0 ? context.getResources().getString(R.string.hasPay) : "¥" + NumberFormatUtil.twoDecimal(dataBean.getOriginalPrice() * 0.01));
        // Pay status 0 gets grey text to match the bought label, and any other status shows the
        // price in red; that price is originalPrice scaled by 0.01, so 1990 becomes 19.9 before
        // twoDecimal formats it.
        mBinding.priceText.setTextColor(dataBean.getPayStatus() == 0 ? context.getResources().getColor(R.color.c8a8a8a) : context.getResources().getColor(R.color.e43729));
        //讲师
        String teacherStr = dataBean.getTeacher();
        // split drops trailing empty parts but keeps leading ones: "A#B" shows A and B and hides
        // the third field, "#B" hides the first field and shows B second, and "A#" yields only A.
        if (teacherStr.contains("#")) {
            String[] teacher = teacherStr.split("#");
            mBinding.teacher1Text.setVisibility(teacher.length > 0 && !TextUtils.isEmpty(teacher[0]) ? View.VISIBLE : View.GONE);
            mBinding.teacher2Text.setVisibility(teacher.length > 1 && !TextUtils.isEmpty(teacher[1]) ? View.VISIBLE : View.GONE);
            mBinding.teacher3Text.setVisibility(teacher.length > 2 && !TextUtils.isEmpty(teacher[2]) ? View.VISIBLE : View.GONE);
            mBinding.teacher1Text.setText(teacher.length > 0 ? teacher[0] : "");
            mBinding.teacher2Text.setText(teacher.length > 1 ? teacher[1] : "");
            mBinding.teacher3Text.setText(teacher.length > 2 ? teacher[2] : "");
        } else {
            // Without a '#' the whole string is one teacher name, and that field is shown even
            // when the string is empty.
            mBinding.teacher1Text.setVisibility(View.VISIBLE);
            mBinding.teacher2Text.setVisibility(View.GONE);
            mBinding.teacher3Text.setVisibility(View.GONE);
            mBinding.teacher1Text.setText(teacherStr);
        }
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the reported index follows the row
                // if items moved after it was bound.
                itemClickListener.onClick(v, holder.getLayoutPosition(), "detail");
            }
        });
    }

}
