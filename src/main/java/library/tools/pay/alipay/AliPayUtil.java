/*
 * Starts an Alipay payment for one signed order and reports back through the caller's Handler.
 * payV2 runs the SDK call on a new thread and posts the raw result map, which the handler's thread
 * can then read with PayResult.
 */
package library.tools.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，结果(Map)以 what=1 的消息交给调用方的 Handler
 */
public class AliPayUtil {

    public static final int SDK_PAY_FLAG = 1;

    private final Activity activity;
    private final Handler handler;
    private final String orderInfo;

    private AliPayUtil(Context context, Handler handler, String orderInfo) {
        // The context must be an Activity; any other Context fails here with a ClassCastException.
        this.activity = (Activity) context;
        this.handler = handler;
        this.orderInfo = orderInfo;
    }

    public static AliPayUtil getInstance(Context context, Handler handler, String orderInfo) {
        return new AliPayUtil(context, handler, orderInfo);
    }

    public void payV2() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // Blocks this worker thread until the payment ends; true asks the SDK to show its
                // loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
