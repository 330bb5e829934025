/*
 * Binds teacher products as selectable rows titled with the supplier name. Each row shows an
 * introduction, a price of originalPrice times 0.01, and a cover with a placeholder. Its checkbox
 * state lives in checkedItems, an identity set keyed by bean object, and each user change is
 * forwarded to clickListener as "true" or "false".
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.tk.education.R;
import com.tk.education.binding.ItemProductBinding;
import com.tk.education.model.GetOrderTeacherInfoModel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import library.adapter.baseAdapter.CommBindAdapter;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideUtils;

public class TeacherProductAdapter extends CommBindAdapter<GetOrderTeacherInfoModel.ProductBean, ItemProductBinding> {

    private final Set<GetOrderTeacherInfoModel.ProductBean> checkedItems =
            Collections.newSetFromMap(new IdentityHashMap<GetOrderTeacherInfoModel.ProductBean, Boolean>());

    public TeacherProductAdapter(Context context, int layout, List<GetOrderTeacherInfoModel.ProductBean> data) {
        super(context, layout, data);
    }

    @Override
    protected void bindItem(final ItemProductBinding binding, final int position, final GetOrderTeacherInfoModel.ProductBean item) {

        binding.tvProductName.setText(item.getSuppName());
        binding.tvIntroduce.setText(CommUtil.takeOut(item.getIntroduce()));
        // Example: an originalPrice of 2500 shows as ¥25.00.
        binding.tvPrice.setText("¥"+ NumberFormatUtil.twoDecimal(item.getOriginalPrice()*0.01));
        GlideUtils.loadImage(mContext,item.getCoverUrl(),binding.ivCover,R.mipmap.tab_find_imgitem);
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire it; only user changes reach checkedItems and clickListener.
        binding.cbSelect.setOnCheckedChangeListener(null);
        binding.cbSelect.setChecked(checkedItems.contains(item));
        binding.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                if (isChecked) {
                    checkedItems.add(item);
                } else {
                    checkedItems.remove(item);
                }
            ToastUtil.showShort(isChecked+""+position);
                // The third argument carries the new checked state as "true" or "false".
                clickListener.onClick(checkBox,position,isChecked+"");
            }
        });
        binding.extraLayout.setVisibility(View.GONE);

    }
}
