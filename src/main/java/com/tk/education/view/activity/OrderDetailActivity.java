/*
 * Shows a read-only order summary built entirely from string extras in the launching intent.
 * initData reads the extras, maps the numeric pay-type and status codes to fixed labels, scales
 * the price for display and fills the bound views; it makes no request of its own.
 * onActivityResult sends successful results with request code 163 or 164 to readAddressResult.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.tk.education.R;
import com.tk.education.binding.ActivityOrderDetailBinding;
import com.tk.education.viewModel.OrderDetailVModel;

import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideUtils;
import library.view.BaseActivity;

public class OrderDetailActivity extends BaseActivity<OrderDetailVModel> {


    @Override
    protected Class<OrderDetailVModel> getViewModelClass() {
        return OrderDetailVModel.class;
    }

    @Override
    protected void initData() {
        // Every extra, including price and payType, is read as a String, so the launching screen
        // must put them as strings; an int extra under the same key would come back null here.
        String orderNo = getIntent().getStringExtra("orderNo");
        String reName = getIntent().getStringExtra("reName");
        String reAddr = getIntent().getStringExtra("reAddr");
        String status = getIntent().getStringExtra("status");
        String ProductName = getIntent().getStringExtra("ProductName");
        String introduce = getIntent().getStringExtra("introduce");
        String price = getIntent().getStringExtra("price");
        getIntent().getStringExtra("allPrice");
        String payType = getIntent().getStringExtra("payType");
        String image = getIntent().getStringExtra("image");
        String orderTime = getIntent().getStringExtra("orderTime");
        viewModel.bind.time.setText(orderTime);
        // An empty or missing price shows "0"; otherwise the integer is scaled by 0.01 before
        // formatting, e.g. "1999" becomes 19.99. A non-numeric value is not caught and throws
        // here.
        String prices = TextUtils.isEmpty(price) ? "0" : NumberFormatUtil.twoDecimal(Integer.valueOf(price) * 0.01);
        viewModel.setBaseTilte(R.string.order_detail_title);
        // Starting at 2 means a missing or non-numeric payType falls through the empty catch and
        // shows the code-2 label; any other number outside 1 to 4 hits the default, which shows
        // that same label.
        int type = 2;
        try {
            type = Integer.parseInt(payType);
        } catch (Exception e) {
        }
        switch (type) {
            case 1:
                viewModel.bind.payType.setText("微信支付");
                break;
            case 2:
                viewModel.bind.payType.setText("支付宝支付");
                break;
            case 3:
                viewModel.bind.payType.setText("会员余额支付");
                break;
            case 4:
                viewModel.bind.payType.setText("苹果支付");
                break;
            default:
                viewModel.bind.payType.setText("支付宝支付");
                break;
        }
        // Codes "3" and "4" both show the finished-order label, and any other value shows the same
        // label as "1".
        switch (status) {
            case "1":
                viewModel.bind.payStatus.setText("已支付");
                break;
            case "2":
                viewModel.bind.payStatus.setText("运送中");
                break;
            case "3":
                viewModel.bind.payStatus.setText("订单结束");
                break;
            case "4":
                viewModel.bind.payStatus.setText("订单结束");
                break;
            default:
                viewModel.bind.payStatus.setText("已支付");
                break;

        }
        viewModel.bind.name.setText(reName);
        viewModel.bind.address.setText(reAddr);
        viewModel.bind.orderNo.setText(orderNo);
        viewModel.bind.title.setText(ProductName);
        viewModel.bind.introduce.setText(CommUtil.takeOut(introduce));
        // The unit price and the amount actually paid both show the one scaled price; the second
        // is only padded with leading spaces.
        viewModel.bind.price.setText("¥" + prices);
        viewModel.bind.realMoney.setText("   ¥" + prices);
        GlideUtils.loadImage(context, image, viewModel.bind.img, R.mipmap.tab_find_imgitem);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void updateData(Object event, int tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data goes further; request codes 163 and 164 are handled
        // identically and any other code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null)
                    return;
                switch (requestCode) {
                    case 163:
                        readAddressResult(data);
                        break;
                    case 164:
                        readAddressResult(data);
                        break;
                }
                break;
        }
    }

    public void readAddressResult(Intent data) {
        data.getStringExtra("province");
        data.getStringExtra("city");
        data.getStringExtra("region");
        data.getStringExtra("addrDetail");
        data.getStringExtra("recieverName");
        data.getStringExtra("recieverPhone");
    }
}
