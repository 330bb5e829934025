/*
 * Lists video sections, each with a 1-based section label, a lock or play icon chosen by its pay
 * type, and a row click. The click is passed to the shared click listener only for paid sections;
 * unpaid ones show a purchase toast instead.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.TkVedioListItemBinding;
import com.tk.education.model.TkVedioModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.tools.ToastUtil;

public class TkVedioAdapter extends CommBindAdapter<TkVedioModel.ChildBean, TkVedioListItemBinding> {
    private List<TkVedioModel.ChildBean> sectionList;

    public TkVedioAdapter(Context context, int HolderId, List<TkVedioModel.ChildBean> list) {
        super(context, HolderId, list);
        sectionList = list;

    }

    @Override
    protected void bindItem(TkVedioListItemBinding binding,  final int position, final TkVedioModel.ChildBean bean) {
        // position is zero-based, so the first row is labelled 第1节： followed by the section name.
        binding.infoText.setText("第" + (position + 1) + "节：" + bean.getSectionName());
        // Only the exact string "false" locks a row. A null value or any other value shows the
        // play icon.
        boolean lock = TextUtils.equals("false",bean.getPayType());
        if (lock) {
            binding.imageView.setImageResource(R.mipmap.icon_lock);
        } else {
            binding.imageView.setImageResource(R.mipmap.icon_play);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未购买的视频不可播放
                if(TextUtils.equals("false",bean.getPayType())){
                    ToastUtil.showShort("请先购买该视频");
                }else {
                    // clickListener belongs to the base adapter; it receives the view, the row
                    // position and the tag "item".
                    clickListener.onClick(v, position, "item");
                }

            }
        });
    }

}
