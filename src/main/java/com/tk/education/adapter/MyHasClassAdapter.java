/*
 * Binds course order rows: product name, a processed introduction, a head image with a circle
 * transform and placeholder, and up to three teacher labels split from one string. A row click is
 * forwarded to clickListener with the layout position and the tag "detail".
 */
package com.tk.education.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.TabMyCourseItemBinding;
import com.tk.education.model.OrderModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.commonTools.CommUtil;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;

public class MyHasClassAdapter extends CommnBindRecycleAdapter<OrderModel, TabMyCourseItemBinding> {

    public MyHasClassAdapter(Context mContext, int layoutResId, List<OrderModel> data) {
        super(mContext, layoutResId, data);
    }

    @Override
    protected void bindItem(TabMyCourseItemBinding bind, final ItemViewHolder holder, OrderModel model, int position) {
        bind.productName.setText(model.getProductName());
        bind.introduce.setText(CommUtil.takeOut(model.getIntroduce()));
        GlideUtils.loadImage(mContext, model.getMediaUrl(), bind.headImage, R.mipmap.head_img_defult, new GlideCircleTransform(mContext));
        String teachers = model.getTeacher();
        //多老师
        if (teachers.contains("#")){
            // Each of the three labels shows only when its piece exists and is non-empty; for
            // example, "A##C" shows the first and third. String.split drops trailing empty pieces,
            // so "A#" yields one piece, and pieces past the third are ignored.
            String[] teacher = teachers.split("#");
            bind.teacherFirst.setVisibility(teacher.length > 0 && !TextUtils.isEmpty(teacher[0]) ? View.VISIBLE : View.GONE);
            bind.teacherSecond.setVisibility(teacher.length > 1 && !TextUtils.isEmpty(teacher[1]) ?  View.VISIBLE : View.GONE);
            bind.teacherThird.setVisibility(teacher.length > 2 && !TextUtils.isEmpty(teacher[2]) ?  View.VISIBLE : View.GONE);
            bind.teacherFirst.setText(teacher.length > 0 ? teacher[0] : "");
            bind.teacherSecond.setText(teacher.length > 1 ? teacher[1] : "");
            bind.teacherThird.setText(teacher.length > 2 ? teacher[2] : "");
        }else {
            // Without "#", the whole string goes into the first label and the other two are
            // hidden, which undoes a reused row's earlier multi-teacher layout.
            bind.teacherFirst.setVisibility(View.VISIBLE);
            bind.teacherSecond.setVisibility(View.GONE);
            bind.teacherThird.setVisibility(View.GONE);
            bind.teacherFirst.setText(teachers);
        }
        bind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, holder.getLayoutPosition(),"detail");
            }
        });
    }
}
