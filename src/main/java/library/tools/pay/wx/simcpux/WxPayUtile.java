/*
 * Opens WeChat Pay with prepay parameters issued by the server. Each getInstance creates a new
 * WeChat API object for the given app id. isInstalledXin checks whether the WeChat app is present,
 * and genPayReqBean registers the app and sends the request; the payment outcome is not returned
 * here.
 */
package library.tools.pay.wx.simcpux;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tk.education.model.PayModel;

/**
 * 微信支付：用服务端下发的预支付参数调起微信
 */
public class WxPayUtile {

    private final IWXAPI api;

    private WxPayUtile(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId);
    }

    public static WxPayUtile getInstance(Context context, String appId) {
        return new WxPayUtile(context, appId);
    }

    public boolean isInstalledXin() {
        return api.isWXAppInstalled();
    }

    public void genPayReqBean(PayModel model) {
        // Registers with the order's appid, not the one given to the constructor, so the request
        // goes out under the id that came with the server's parameters.
        api.registerApp(model.getAppid());
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.packageValue = model.getPackageValue();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.sign = model.getSign();
        api.sendReq(req);
    }
}
