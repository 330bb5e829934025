/*
 * Background service that turns EventBus events into analytics reports. It subscribes itself when
 * created. For events of type 20000, it posts the event data as a buried point code, together with
 * the stored user id, to the report endpoint. It returns no binder, so it can only be started, not
 * bound.
 */
package library.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tk.education.bean.BuriedPointBean;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.commonTools.LogUtils;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountServer extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscription begins in onCreate. Events posted before the service exists are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 埋点事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel messageEvent) {
        // Delivered on the main thread whatever thread posted the event. Every event type except
        // 20000 is ignored.
        switch (messageEvent.eventType) {
            //事件跟踪
            case 20000:
                LogUtils.d("统计------>"+messageEvent.getEventData());
                // Concatenating with "" turns a null payload into the text "null" and any other
                // object into its toString.
                reportBuriedPoint(messageEvent.getEventData() + "");
                break;
        }
    }

    public void reportBuriedPoint(String code) {
        BuriedPointBean buriedPointBean = new BuriedPointBean();
        buriedPointBean.setBuriedPointCode(code);
        // The user id comes from SpManager at send time, not from AppConfig.Session.
        buriedPointBean.setUserId(SpManager.getLString("userId"));


        ApiRequest request = new ApiRequest();
        request.setPath("/v1/report/BuriedPoint/buriedPoint");
        request.setBsrqBean(buriedPointBean);
        request.setRequestMethod("POST");

        // Passing null as the model class sends the request without naming a result type to map
        // the response to.
        RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(
                AppManager.getAppManager().currentActivity(), false) {

            @Override
            public void onSuccess(ApiResponse data) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

}
