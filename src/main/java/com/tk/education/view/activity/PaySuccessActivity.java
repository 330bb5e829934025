/*
 * Opens the payment-success screen: it first broadcasts an event, then copies the order and
 * receiver details from the intent into the view model and asks it to draw them.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.PaySuccessVModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity<PaySuccessVModel> {

    @Override
    protected Class getViewModelClass() {
        return PaySuccessVModel.class;
    }

    @Override
    protected void initData() {
        // The event with type 20004 is posted on the default EventBus before any field is set, so
        // subscribers are notified as soon as this screen initialises.
        EventModel event = new EventModel();
        event.eventType = 20004;
        EventBus.getDefault().post(event);
        viewModel.orderNo = getIntent().getStringExtra("orderNo");
        viewModel.orderFee = getIntent().getStringExtra("orderFee");
        viewModel.realName = getIntent().getStringExtra("reName");
        viewModel.realPhone = getIntent().getStringExtra("rePhone");
        viewModel.realAddress = getIntent().getStringExtra("reAddr");
        // Missing int extras fall back to 0 for SureOrderType and 1 for payType.
        viewModel.SureOrderType = getIntent().getIntExtra("SureOrderType", 0);
        viewModel.payType = getIntent().getIntExtra("payType", 1);
        // Called last, once every field taken from the intent has been assigned.
        viewModel.setView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void updateData(Object event, int tag) {

    }
}
