/*
 * Receives WeChat payment results and turns each one into a bus event or a toast before closing.
 * onCreate passes the start intent to handleIntent, and onNewIntent passes any later intent. That
 * way a result reaches onResp whether the activity is new or reused.
 */
package com.tk.education.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tk.education.R;

import library.tools.ToastUtil;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_back);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in line with the latest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled; any other type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0: //成功
                    EventModel eventModel = new EventModel();
                    // On success an EventModel with type 10007 is posted on the default EventBus,
                    // so listeners learn of the payment without a direct reference to this
                    // activity.
                    eventModel.eventType = 10007;
                    EventBus.getDefault().post(eventModel);
                    finish();
                    break;
                case -1: //错误
                    ToastUtil.showShort("支付失败");
                    finish();

                    break;
                // Codes other than 0, -1 and -2 match no case, so no message is shown and the
                // activity is not finished.
                case -2: //取消
                    ToastUtil.showShort("取消支付成功");
                    finish();
                    break;
            }
        }

    }
}
