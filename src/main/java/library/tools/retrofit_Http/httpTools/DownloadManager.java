/*
 * Downloads a URL into a file with OkHttp and reports through a ResultCallback. The request runs
 * on OkHttp's own threads, and the body is streamed to destDir/fileName in 8 KB chunks. Every
 * progress, error and success callback is posted to the main looper through the shared delivery
 * handler, so callers may touch views inside them.
 */
package library.tools.retrofit_Http.httpTools;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：用 OkHttp 把地址的内容存到 目录/文件名，进度与结果在主线程回调
 */
public class DownloadManager {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler delivery = new Handler(Looper.getMainLooper());

    public static void downloadFile(String url, String destDir, String fileName, ResultCallback callback) {
        // With no fallback length, progress is reported only when the server sends a
        // Content-Length.
        downloadFile(url, destDir, fileName, callback, 0);
    }

    /**
     * @param defaultTotal 服务端未给出文件长度时按此长度计算进度
     */
    public static void downloadFile(String url, final String destDir, final String fileName,
                                    final ResultCallback callback, final long defaultTotal) {
        final Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailed(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply is closed and reported as an IOException carrying the status
                // code, e.g. "HTTP 404", and nothing is written.
                if (!response.isSuccessful()) {
                    response.close();
                    sendFailed(request, new IOException("HTTP " + response.code()), callback);
                    return;
                }
                File dir = new File(destDir);
                // Missing parent directories are created; an existing file with the same name is
                // overwritten.
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, fileName);
                long total = response.body().contentLength();
                // contentLength is -1 when the length is unknown, and defaultTotal then takes
                // over; a total of zero turns progress off.
                if (total <= 0) total = defaultTotal;
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int lastPercent = -1;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is posted only when the whole-number percentage changes. For a
                        // 1,000,000-byte file, reads that leave it at 37% post nothing, which caps
                        // the main-thread messages at about 101.
                        if (total > 0 && (int) (sum * 100 / total) != lastPercent) {
                            lastPercent = (int) (sum * 100 / total);
                            sendProgress(total, sum, callback);
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    // A failed read or write deletes the partial file before onError is posted, so
                    // no truncated file is left at the path.
                    file.delete();
                    sendFailed(request, e, callback);
                    return;
                }
                // onResponse receives the absolute path as a String, and only after the streams
                // are flushed and closed.
                final String path = file.getAbsolutePath();
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(path);
                    }
                });
            }
        });
    }

    private static void sendFailed(final Request request, final Exception e, final ResultCallback callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    private static void sendProgress(final double total, final double current, final ResultCallback callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(total, current);
            }
        });
    }

    public static abstract class ResultCallback {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(Object response);

        public abstract void onProgress(double total, double current);
    }
}
