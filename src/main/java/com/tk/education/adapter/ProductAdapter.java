/*
 * Binds order products as selectable rows: name, introduction text, price as originalPrice divided
 * by 100, a cover image with a placeholder, and a checkbox. Checked products are remembered in
 * checkedItems, so a recycled row shows the right state for the item it now displays. Each user
 * change is forwarded to clickListener.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.tk.education.R;
import com.tk.education.binding.ItemProductBinding;
import com.tk.education.model.GetOrderInfoModel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import library.adapter.baseAdapter.CommBindAdapter;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideUtils;

/**
 * Order product row with a selection checkbox; the checked state goes to clickListener as
 * "true" or "false".
 */
public class ProductAdapter extends CommBindAdapter<GetOrderInfoModel.ProductBean, ItemProductBinding> {

    /**
     * Identity-based set: membership follows the bean object, not equals(). Two equal but distinct
     * beans are tracked apart, and a list of new bean objects starts with nothing checked.
     */
    private final Set<GetOrderInfoModel.ProductBean> checkedItems =
            Collections.newSetFromMap(new IdentityHashMap<GetOrderInfoModel.ProductBean, Boolean>());

    public ProductAdapter(Context context, int layout, List<GetOrderInfoModel.ProductBean> data) {
        super(context, layout, data);
    }

    @Override
    protected void bindItem(final ItemProductBinding binding, final int position, final GetOrderInfoModel.ProductBean item) {

        binding.tvProductName.setText(item.getProductName());
        binding.tvIntroduce.setText(CommUtil.takeOut(item.getIntroduce()));
        // originalPrice is multiplied by 0.01, so 1999 shows as ¥19.99.
        binding.tvPrice.setText("¥"+ NumberFormatUtil.twoDecimal(item.getOriginalPrice()*0.01));
        GlideUtils.loadImage(mContext,item.getCoverUrl(),binding.ivCover,R.mipmap.tab_find_imgitem);
        // The old listener is cleared and the item's own checked state restored first, so the
        // listener fires only on later changes.
        binding.cbSelect.setOnCheckedChangeListener(null);
        binding.cbSelect.setChecked(checkedItems.contains(item));
        binding.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                if (isChecked) {
                    // The set is updated before clickListener is told, so a listener that rebinds
                    // the list already sees the new state.
                    checkedItems.add(item);
                } else {
                    checkedItems.remove(item);
                }
            ToastUtil.showShort(isChecked+""+position);
                clickListener.onClick(checkBox,position,isChecked+"");
            }
        });
        binding.extraLayout.setVisibility(View.GONE);

    }
}
