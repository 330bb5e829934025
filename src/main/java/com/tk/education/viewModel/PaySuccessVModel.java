/*
 * Fills the payment-success screen from public fields that the caller must set before calling
 * setView, and offers two navigation actions. setView writes the order number, payment label,
 * phone, amount and address, then picks the course or order layout from SureOrderType. pay opens
 * MainActivityTab through startActivityClearTop, and look opens MyCourseActivity.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityPaySuccessBinding;
import com.tk.education.view.activity.MainActivityTab;
import com.tk.education.view.activity.MyCourseActivity;

import library.tools.commonTools.NumberFormatUtil;
import library.viewModel.BaseVModel;

public class PaySuccessVModel extends BaseVModel<ActivityPaySuccessBinding> {
    public String orderFee;
    public String orderNo;
    public int payType;
    public String realName;
    public String realPhone;
    public int SureOrderType;
    public String realAddress;

    public void setView() {
        setBaseTilte(R.string.paySuccess_title);
        SpannableString spanQQQQ = new SpannableString("课程已加入个人中心—我的课程");
        // The underline starts at index 5, after the first five characters, and runs to the end,
        // covering 个人中心—我的课程.
        spanQQQQ.setSpan(new UnderlineSpan(), 5, spanQQQQ.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString spanMian = new SpannableString("教辅已加入个人中心—我的订单");
        spanMian.setSpan(new UnderlineSpan(), 5, spanMian.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bind.tvOrderNo.setText("订单编号:  " + orderNo);
        bind.tvPayType.setText("支付方式:  " + getPayType(payType));
        bind.tvPhone.setText("联系方式:  " + realPhone);
        // orderFee must be numeric text in hundredths: "1999" becomes 19.99. Null or non-numeric
        // text makes parseFloat throw. The field is overwritten, so a second setView call would
        // divide the result by 100 again.
        orderFee = NumberFormatUtil.twoDecimal(Float.parseFloat(orderFee) / 100);
        bind.tvOrderFee.setText("订单金额:  " + orderFee);
        bind.tvAddress.setText(realAddress);
        // 0 selects the course layout. Any other value shows the phone, the address and the order
        // layout.
        if (SureOrderType == 0) {
            bind.tvTip.setText(spanQQQQ);
            bind.courseLayout.setVisibility(View.VISIBLE);
            bind.orderLayout.setVisibility(View.GONE);
        } else {
            bind.tvPhone.setVisibility(View.VISIBLE);
            bind.addressLayout.setVisibility(View.VISIBLE);
            bind.tvTip.setText(spanMian);
            bind.courseLayout.setVisibility(View.GONE);
            bind.orderLayout.setVisibility(View.VISIBLE);
        }
    }

    public void pay(View view) {
        Intent intent = new Intent(mContext, MainActivityTab.class);
        updataView.startActivityClearTop(intent, true);
    }

    public void look(View view) {
        updataView.startActivityWithFlag(new Intent(mContext, MyCourseActivity.class), true);
    }

    public String getPayType(int payType) {
        String payTypeName = "微信";
        // Codes 1, 2 and 3 each pick their own label. Any other value, 0 included, keeps the
        // code-1 default.
        switch (payType) {
            case 1:
                payTypeName = "微信";
                break;
            case 2:
                payTypeName = "支付宝";

                break;
            case 3:
                payTypeName = "会员余额";

                break;

        }
        return payTypeName;
    }
}
