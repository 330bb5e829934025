/*
 * Shows top-level industries as expandable rows, each holding an inner ListView of its children
 * driven by ChildIndustryAdapter. The TreeBean's isShow flag decides whether a row is open. It
 * switches the child list, title colour, left icon (IconP when open, IconN when closed) and arrow.
 * Taps report "+1" or "-1" to the base clickListener.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemIndustryBinding;
import com.tk.education.model.IndustrySelectModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.tools.glideTools.GlideUtils;

public class IndustryTreeAdapter extends CommBindAdapter<IndustrySelectModel.TreeBean, ItemIndustryBinding> {


    public IndustryTreeAdapter(Context context, int layout, List<IndustrySelectModel.TreeBean> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ItemIndustryBinding binding, final int position, final IndustrySelectModel.TreeBean treeBean) {
        // A fresh child adapter is built on every bind, with the industry's IconN passed as its
        // normal icon URL.
        binding.childListView.setAdapter(new ChildIndustryAdapter(context, R.layout.item_child_industry, treeBean.getChild(), treeBean.getIconN()));
        binding.childListView.setDividerHeight((int) context.getResources().getDimension(R.dimen.dimen_0dp));
        binding.childListView.setVisibility(treeBean.isShow() ? View.VISIBLE : View.GONE);
        binding.title.setTextColor(treeBean.isShow() ? context.getResources().getColor(R.color.ff3b3b) : context.getResources().getColor(R.color.c575757));
        binding.title.setText(treeBean.getIndustryName());
        if (treeBean.isShow()) {
            GlideUtils.loadImage(context, treeBean.getIconP(), binding.imgLeft);
        } else {
            GlideUtils.loadImage(context, treeBean.getIconN(), binding.imgLeft);
        }
        binding.imgRight.setBackgroundResource(treeBean.isShow() ? R.mipmap.icon_stop_bottom : R.mipmap.icon_open_right);
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without children never report a tap; "-1" is sent for an open row and "+1"
                // for a closed one.
                if (treeBean.getChild().size() > 0)
                    clickListener.onClick(v, position, treeBean.isShow() ? "-1" : "+1");
            }
        });
        // Position 0 is tested first, so a list with a single row gets the top background rather
        // than the bottom one.
        if (position == 0) {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_test_in_common_top);
        } else if (position == getCount() - 1) {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_test_in_common_bottom);
        } else {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_test_in_common_mid);
        }
    }
}
