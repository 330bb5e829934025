/*
 * Binds delivery-address rows with four click targets: edit, delete, set-default and the whole
 * row. Each reports to itemClickListener with its own tag and the current layout position.
 * Highlighting depends on the mode passed at construction: select mode marks the default address,
 * while the other mode marks the row whose concatenated address matches the address string given
 * to the constructor.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityUserAddrItemBinding;
import com.tk.education.model.AddrModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

/**
 * 功能：收货地址页面列表页item
 */

public class UserAddrSelectAapter extends CommnBindRecycleAdapter<AddrModel, ActivityUserAddrItemBinding> {
    private boolean isSelectMode;//是否选择模式
    private String selectedAddress;

    public UserAddrSelectAapter(Context context, int layout, List<AddrModel> datas,boolean isSelectMode, String address) {
        super(context, layout, datas);
        this.isSelectMode = isSelectMode;
        this.selectedAddress = address;
    }

    @Override
    protected void bindItem(ActivityUserAddrItemBinding mBinding, final ItemViewHolder holder, AddrModel dataBean, int position) {

        mBinding.setIsSelectMode(isSelectMode);

        mBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, holder.getLayoutPosition(), "edit");
            }
        });
        mBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, holder.getLayoutPosition(), "del");
            }
        });

        // An address already marked "Y" disables its set-default button; any other value,
        // including null, leaves the button enabled.
        mBinding.defaultButton.setEnabled(!TextUtils.equals("Y",dataBean.getIsDefault()));
        mBinding.defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, holder.getLayoutPosition(), "default");
            }
        });

        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, holder.getLayoutPosition(), "result");
            }
        });

        // Select mode gives the row whose isDefault is "Y" the fffff3 background, and every other
        // row gets white.
        if (isSelectMode) {
            mBinding.container.setBackgroundResource(TextUtils.equals("Y",dataBean.getIsDefault()) ? R.color.fffff3 : R.color
                    .ffffff);
        } else {
            // Name and phone are joined with no separator and the remaining parts with single
            // spaces, so A, 1, P, C, R and D give "A1P C R D"; selectedAddress must be built the
            // same way to match.
            String address = dataBean.getRecieverName() + dataBean.getRecieverPhone()
                    + dataBean.getProvince() + " " + dataBean.getCity() + " "+dataBean.getRegion() + " " + dataBean.getAddrDetail();
            mBinding.container.setBackgroundResource(!TextUtils.equals(address, selectedAddress) ? R.color.ffffff : R.color
                    .fffff3);
        }
    }
}
