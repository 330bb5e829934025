/*
 * Sets the order-detail title from a string resource when setTitle is called. It holds no other
 * state.
 */
package com.tk.education.viewModel;

import com.tk.education.R;
import com.tk.education.binding.ActivityOrderDetailBinding;

import library.viewModel.BaseVModel;

public class OrderDetailVModel extends BaseVModel<ActivityOrderDetailBinding> {
    public void setTitle() {
        setBaseTilte(R.string.order_detail_title);
    }
}
