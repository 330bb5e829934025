/*
 * Shows the order confirmation screen. initData copies the product code, name, source and order
 * type from the intent, prepares the view and payment types, picks an adapter by order type and
 * then loads the order detail. Address results from other screens fill the receiver name, phone
 * and address, and bus event 10007 makes the view model check the payment.
 */
package com.tk.education.view.activity;

import android.content.Intent;

import com.tk.education.R;
import com.tk.education.viewModel.SureOrderVModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

public class SureOrderActivity extends BaseActivity<SureOrderVModel> {

    @Override
    protected Class getViewModelClass() {
        return SureOrderVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.productCode = getIntent().getStringExtra("productCode");
        viewModel.productName = getIntent().getStringExtra("productName");
        viewModel.sourceDataBase = getIntent().getStringExtra("sourceDataBase");
        // The key is "SureOrderType"; a missing extra gives 0, the class-order case.
        viewModel.sureOrderType = getIntent().getIntExtra("SureOrderType", 0);
        viewModel.setView();
        viewModel.initPayType();
        // Type 0 uses the class adapter; any other value also fetches the user and address and
        // uses the teaching-material adapter.
        if (viewModel.sureOrderType == 0) {
            viewModel.bind.goodsList.setAdapter(viewModel.getClassAdapter());
        } else {
            viewModel.getUserAndAddress();
            viewModel.bind.goodsList.setAdapter(viewModel.getTeachAdapter());
        }
        // Runs for both order types, after the adapter is in place.
        viewModel.getOrderDetail();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    public void updateData(Object o, int eventTag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                // Both request codes fill the address, but only this one also scrolls back to the
                // top.
                case 163:
                    fillAddress(data);
                    viewModel.bind.scrollView.smoothScrollTo(0, 0);
                    break;
                case 164:
                    fillAddress(data);
                    break;
            }
        }
    }

    public void fillAddress(Intent data) {
        String province = data.getStringExtra("province");
        String city = data.getStringExtra("city");
        String region = data.getStringExtra("region");
        String addrDetail = data.getStringExtra("addrDetail");
        String name = data.getStringExtra("recieverName");
        String phone = data.getStringExtra("recieverPhone");
        viewModel.bind.realName.setText(name);
        viewModel.bind.realPhone.setText(phone);
        // Parts are joined with single spaces, e.g. province "P", city "C", region "R" and detail
        // "D" give "P C R D". The string is kept in nowAddress as well as shown.
        viewModel.nowAddress = province + " " + city + " " + region + " " + addrDetail;
        viewModel.bind.realAddress.setText(viewModel.nowAddress);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        switch (event.eventType) {
            case 10007:
                viewModel.checkPay();
                break;
        }
    }
}
