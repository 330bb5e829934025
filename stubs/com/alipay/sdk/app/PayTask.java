// Stand-in for Alipay's com.alipay.sdk.app.PayTask (the Alipay SDK is served by no registry). A billing
// stand-in: there is no Alipay here, so by default every payment ends unpaid (resultStatus 6001, cancelled
// by the user). One setting, for tests only: PayTask.payer, null (off) by default. A test may set it to stand
// for the user paying in Alipay: payV2 hands it the number (out_trade_no) of the order it was given, and only
// when it answers that this order was paid does payV2 answer 9000, for that order.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class PayTask {
    /** Set only by a test; null leaves every payment unpaid. */
    public static volatile Predicate<String> payer;

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once without showing anything, and showPayLoading is ignored; Alipay's payV2
     * opens the payment and blocks until it ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> info = new HashMap<>();
        for (String pair : String.valueOf(orderInfo).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                info.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String orderNo = info.get("out_trade_no");
        Predicate<String> p = payer;
        Map<String, String> result = new HashMap<>();
        if (p != null && orderNo != null && !orderNo.isEmpty() && p.test(orderNo)) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + info.get("total_amount") + "\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
