/*
 * Binds order rows with the order number, creation time, product name, trimmed introduction, cover
 * image and a status label, and reports each row click as "detail".
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.OrderItemBinding;
import com.tk.education.model.OrderModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.commonTools.CommUtil;
import library.tools.glideTools.GlideUtils;

/**
 * 功能：全部订单
 */

public class TabOrderAllAdapter extends CommnBindRecycleAdapter<OrderModel, OrderItemBinding> {

    public TabOrderAllAdapter(Context context, int layout, List<OrderModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(OrderItemBinding mBinding, final ItemViewHolder holder, OrderModel dataBean, int position) {
        mBinding.orderNoText.setText("订单号："+dataBean.getOrderNumber());
        // Keeps the first 19 characters of createTime; a shorter value makes substring throw
        // StringIndexOutOfBoundsException.
        String time=dataBean.getCreateTime().substring(0,19);
        mBinding.orderTimeText.setText(time);
        mBinding.titleText.setText(dataBean.getProductName());
        mBinding.subtitleText.setText(CommUtil.takeOut(dataBean.getIntroduce()));//课程介绍
        GlideUtils.loadImage(context,dataBean.getMediaUrl(),mBinding.findImgItem, R.mipmap.tab_find_imgitem);//课程封面

        //订单状态
        String status = dataBean.getStatus();
        // Statuses "3" and "4" share one label, and "1" shares its label with every unlisted
        // value, so an unknown code still reads as paid.
        switch(status){
            case  "1":
                mBinding.orderStatusText.setText("已支付");
                break;
            case "2":
                mBinding.orderStatusText.setText("运送中");
                break;
            case "3":
                mBinding.orderStatusText.setText("订单结束");
                break;
            case "4":
                mBinding.orderStatusText.setText("订单结束");
                break;
            default:
                mBinding.orderStatusText.setText("已支付");
        }
        

        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPosition is read at click time and reported with no offset, unlike the
                // chapter adapters, which subtract 2.
                itemClickListener.onClick(v, holder.getPosition(), "detail");
            }
        });
    }
}
