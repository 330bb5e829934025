/*
 * Service that, once created, asks the server for the startup-page media. It picks the URL variant
 * that matches the screen width and downloads it into a tk_start folder on external storage,
 * unless that URL was already recorded. After a successful download it stores the URL and a
 * one-letter kind marker in SpManager. Request errors, unusable URLs, already-recorded URLs and
 * finished downloads each end with stopSelf.
 */
package library.server;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tk.education.bean.DownLoadBean;
import com.tk.education.model.DownLoadModel;

import library.app.AppConfig;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.retrofit_Http.httpTools.DownloadManager;
import library.view.progress.ProgressCallback;

import okhttp3.Request;

/**
 * 启动页下载管理
 */
public class DownLoadServer extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        fetchStartupMedia();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * GET request tagged with device type ANDROID. The callback receives the result already typed
     * as DownLoadModel.
     */
    public void fetchStartupMedia() {
        DownLoadBean bean = new DownLoadBean();
        bean.setDeviceType("ANDROID");

        ApiRequest request = new ApiRequest();
        request.setPath("/v1/update/UpdateStartupPage/one");
        request.setBsrqBean(bean);
        request.setRequestMethod("GET");

        RxRetrofitClient.getClient().execute(request,DownLoadModel.class, new ProgressCallback(
                AppManager.getAppManager().currentActivity(), false) {

            @Override
            public void onSuccess(ApiResponse o) {
                // The result is tested through its string form, so a null result, which becomes
                // "null", starts no download. A media type matching none of the three branches
                // starts none either.
                if (!TextUtils.equals("null",""+o.getResult())){
                    DownLoadModel downLoadModel = (DownLoadModel) o.getResult();
                    // The media type maps to kind 1, 2 or 3. Both the file name and the stored
                    // marker depend on that kind.
                    if (TextUtils.equals(downLoadModel.getMediaType(), "STATIC_IMG")) {
                        //下载启动页静态图
                        downloadMedia(downLoadModel.getMediaUrl(), 1);
                    } else if (TextUtils.equals(downLoadModel.getMediaType(), "MOTION_IMG")) {
                        //下载启动页动态图
                        downloadMedia(downLoadModel.getMediaUrl(),2);
                    } else if (TextUtils.equals(downLoadModel.getMediaType(), "VIDEO")) {
                        //下载启动页视频
                        downloadMedia(downLoadModel.getMediaUrl(),3);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                stopSelf();
            }
        });
    }

    private void downloadMedia(String url, int mediaKind) {
        // The URL must contain the "$$$$" separator. A single plain URL is rejected. The split
        // below escapes each $ because it is a regex anchor, so "a$$$$b$$$$c" becomes [a, b, c].
        if (TextUtils.isEmpty(url) || !url.contains("$$$$")) {
            stopSelf();
            return;
        }
        // 按屏幕宽度选取对应分辨率的地址
        String[] urls = url.split("\\$\\$\\$\\$");
        String mediaUrl;
        try {
            // Width to index: 320→0, 480→1, 720→2, 1080→3, 1440→4, anything else→2. With only
            // three variants on a 1080-wide screen, urls[3] throws, the catch stops the service,
            // and nothing is downloaded.
            switch (AppConfig.screenWidth) {
                case 320:
                    mediaUrl = urls[0];
                    break;
                case 480:
                    mediaUrl = urls[1];
                    break;
                case 720:
                    mediaUrl = urls[2];
                    break;
                case 1080:
                    mediaUrl = urls[3];
                    break;
                case 1440:
                    mediaUrl = urls[4];
                    break;
                default:
                    mediaUrl = urls[2];
                    break;
            }
        } catch (Exception e) {
            stopSelf();
            return;
        }


        // "MediaUrl" is written only after a successful download. A match therefore means this
        // exact variant was fetched before, and a failed attempt leaves the old value so the next
        // start tries again.
        if (TextUtils.equals(mediaUrl, SpManager.getAppString("MediaUrl"))) {
            stopSelf();
        } else {
            String fileName = "";
            // Each kind has a fixed file name in this folder: start.jpg, start.gif or start.mp4.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tk_start";
            switch (mediaKind) {
                case 1:
                    fileName = "start.jpg";
                    break;
                case 2:
                    fileName = "start.gif";
                    break;
                case 3:
                    fileName = "start.mp4";
                    break;
            }
            final String finalUrl = mediaUrl;
            DownloadManager.downloadFile(mediaUrl, filePath, fileName, new DownloadManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    stopSelf();
                }

                @Override
                public void onResponse(Object response) {
                    switch (mediaKind) {
                        case 1:
                            // The marker is p, g or v for kind 1, 2 or 3. It is written together
                            // with the URL only on success.
                            SpManager.setAppString("MediaUrl", finalUrl);
                            SpManager.setAppString("isVideo", "p");
                            break;
                        case 2:
                            SpManager.setAppString("MediaUrl", finalUrl);
                            SpManager.setAppString("isVideo", "g");
                            break;
                        case 3:
                            SpManager.setAppString("MediaUrl", finalUrl);
                            SpManager.setAppString("isVideo", "v");
                            break;
                    }
                    stopSelf();
                }

                @Override
                public void onProgress(double progress, double total) {
                }
            });
        }
    }
}
