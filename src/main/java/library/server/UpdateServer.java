/*
 * Service that checks the server for a newer app version once, when it is created. The response
 * result is parsed with Gson into AppUpDataModel, its dotted version string is collapsed to an
 * integer, and that is compared with the installed version. A newer version sets the new-version
 * flag, requests storage permission, and shows the update dialog, or exits the app if permission
 * is denied. The raw result is then cached through SpManager and the service stops itself.
 */
package library.server;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.bean.AppUpDataBean;
import com.tk.education.model.AppUpDataModel;

import java.lang.reflect.Type;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.MPermissionUtils;
import library.tools.commonTools.AppUtils;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.updateServer.UpdateUtils;
import library.view.progress.ProgressCallback;

/**
 * 检测App版本
 */
public class UpdateServer extends Service {

    private Gson gson = new GsonBuilder().create();
    /**
     * The anonymous TypeToken subclass keeps the generic type information, and it is built once
     * per service instance.
     */
    private Type resultType = new TypeToken<AppUpDataModel>() {
    }.getType();

    @Override
    public void onCreate() {
        super.onCreate();
        checkAppUpdate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The request bean is sent with no fields set.
     */
    public void checkAppUpdate() {
        // 检测接口
        AppUpDataBean bean = new AppUpDataBean();

        ApiRequest request = new ApiRequest();
        request.setPath("/v1/update/UpdateAppVersionInfo/appUpdate");
        request.setBsrqBean(bean);
        request.setRequestMethod("GET");

        RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(
                AppManager.getAppManager().currentActivity(), false) {

            @Override
            public void onSuccess(ApiResponse o) {
                // A null result skips everything below, including the cache write and stopSelf.
                if (!TextUtils.equals("null", "" + o.getResult())) {
                    // The result is turned into text by concatenation and parsed back, so Gson
                    // sees whatever its toString produces.
                    final AppUpDataModel updateModel = gson.fromJson("" + o.getResult(), resultType);
                    final int forceUpdate=updateModel.getAppForce();
                    // Dots are removed before parsing, so "2.1.3" becomes 213. The installed value
                    // from AppUtils.getIntVersionName must use the same digit layout for the >
                    // test to follow release order.
                    Integer version = Integer.valueOf(updateModel.getAppVersion().replace(".", ""));
                    int currentVersion = AppUtils.getIntVersionName(AppManager.getAppManager().currentActivity());
                    // An equal or older server version only clears the flag. A forced update is
                    // indicated by appForce equal to 1.
                    if (version > currentVersion) {
                        SpManager.setIsNewVersion(true);
                        // 更新APP
                        MPermissionUtils.requestPermissionsResult(AppManager.getAppManager().currentActivity(), 1,
                                new String[]{  Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                new MPermissionUtils.OnPermissionListener() {

                                    @Override
                                    public void onPermissionGranted() {
                                        // The dialog is attached to whichever activity is current
                                        // when permission is granted, not when the check started.
                                        UpdateUtils.showUpDataDialog(AppManager.getAppManager().currentActivity(), updateModel.getDownloadUrl(), 1 == forceUpdate, updateModel.getUpdateTips());
                                    }
                                    @Override
                                    public void onPermissionDenied() {
                                        // Refusing storage permission exits the whole app, whether
                                        // or not the update is forced.
                                        AppManager.getAppManager().exitApp();
                                    }
                                });
                    } else {
                        SpManager.setIsNewVersion(false);
                    }
                    // The raw result is cached whether or not an update is needed. stopSelf runs
                    // right away; it does not wait for the permission prompt.
                    SpManager.setAppUpData(String.valueOf(o.getResult()));
                    stopSelf();
                }
            }

            @Override
            public void onError(int code, String msg) {
                stopSelf();
            }
        });
    }
}
