// Stand-in for Qiniu's UploadManager (com.qiniu:qiniu-android-sdk), the client of Qiniu's storage
// service, which can't be reached here. It makes Qiniu's form upload (a multipart POST of token, key
// and file, answered with {"hash","key"}) to the storage route of the app's own server, at the app's
// current base URL, and calls the handler on the main thread as the SDK does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import library.app.ServerUrls;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private static final OkHttpClient client = new OkHttpClient();

    /** Uploads the file at filePath under key; options (upload options, may be null) are not used. */
    public void put(final String filePath, final String key, final String token, final UpCompletionHandler completionHandler,
                    Object options) {
        // Every file goes in one form POST to the app's own server here, while Qiniu's client
        // sends to its zone's upload hosts and uses block upload for large files; options are
        // ignored, so no progress, cancel or extra params apply.
        final String host = ServerUrls.currentBaseUrl + "storage";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject body = null;
                try {
                    File file = new File(filePath);
                    RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("token", token).addFormDataPart("key", key)
                            .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                            .build();
                    try (Response response = client.newCall(new Request.Builder().url(host).post(form).build()).execute()) {
                        body = new JSONObject(response.body().string());
                        info = new ResponseInfo(response.code(), body.optString("error", null), host);
                    }
                } catch (IOException | JSONException e) {
                    info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e), host);
                }
                final ResponseInfo result = info;
                final JSONObject response = info.statusCode == 200 ? body : null;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        completionHandler.complete(key, result, response);
                    }
                });
            }
        }).start();
    }
}
