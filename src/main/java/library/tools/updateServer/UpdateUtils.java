/*
 * Drives the app self-update: it shows an update dialog, downloads the APK with a progress bar,
 * then launches the system installer. Either dialog method leads to downFile, which shows pBar and
 * starts DownloadManager. The success callback goes through down() to update(), which fires the
 * install intent. State is kept in static fields shared across calls: the progress dialog, the
 * forced-update flag, and the reused changelog list and adapter. All UI is shown on AppManager's
 * current activity.
 */
package library.tools.updateServer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tk.education.R;
import com.tk.education.adapter.TextItemAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.app.AppContext;
import library.app.ServerUrls;
import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.AppManager;
import library.tools.retrofit_Http.httpTools.DownloadManager;

import okhttp3.Request;

public class UpdateUtils {

    /**
     * Both the download target and the non-N install path use this name. The Android N branch of
     * update() spells the same file name literally, so the two must be changed together.
     */
    private static final String appName = "release.apk";
    public static ProgressDialog pBar;
    /**
     * Only showUpDataDialog sets this flag, so showUpdateDialog leaves whatever value the last
     * call stored. When true, update() exits the app after starting the installer.
     */
    private static boolean isFourceUp = false;
    private static TextItemAdapter versionAdapter;
    /**
     * This list is the instance given to versionAdapter when it is first built. It is therefore
     * cleared and refilled in place, never replaced. The adapter keeps the context of the first
     * call.
     */
    private static List<String> list;

    public static void showUpdateDialog(UpdateInfo info) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(AppManager.getAppManager().currentActivity());
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setTitle("请升级APP至版本" + info.getVersion());
        dialog.setMessage(info.getDescription());
        dialog.setCancelable(false);
        // info's url is taken as a server path and rewritten on the info object itself. For
        // example, path "a.apk" becomes currentBaseUrl +
        // "v1/update/apkupload/downLoadApk?path=a.apk".
        String updateUrl = ServerUrls.currentBaseUrl + "v1/update/apkupload/downLoadApk?path=" + info.getUrl();
        LogUtils.d("----updateUrl--->" + updateUrl);
        info.setUrl(updateUrl);

        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        // The APK is written to the external storage root, so the download starts
                        // only when that storage is mounted.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            downFile(info.getUrl());
                        } else {
                            Toast.makeText(AppManager.getAppManager().currentActivity(), "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        dialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                    }
                });
        dialog.create().show();
    }

    public static void showUpDataDialog(Context context, final String downLoadPath, boolean showForceDialog, String upDataContent) {
        isFourceUp = showForceDialog;
        String downUrlPath = downLoadPath;
        // URLs with an all-lowercase or all-uppercase http/https scheme are used as given.
        // Anything else is treated as a server path and wrapped in the download endpoint.
        if (!downLoadPath.contains("http://") && !downLoadPath.contains("HTTP://")
                && !downLoadPath.contains("https://") && !downLoadPath.contains("HTTPS://")) {
            downUrlPath = ServerUrls.currentBaseUrl + "v1/update/apkupload/downLoadApk?path=" + downLoadPath;
        }
        final String downUrl = downUrlPath;
        LogUtils.d("----updateUrl--->" + downUrl);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.upversion_dialog_layout, null, false);
        ImageView ivCancel = contentView.findViewById(R.id.iv_close);
        TextView tvUpdate = contentView.findViewById(R.id.tv_upVersion);
        ListView listView = contentView.findViewById(R.id.listview);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        // "#" separates changelog lines, so "fix a#add b" shows two list rows.
        if (upDataContent.contains("#")) {
            String[] split = upDataContent.split("#");
            List<String> asList = Arrays.asList(split);
            list.addAll(asList);
        } else {
            list.add(upDataContent);
        }
        if (versionAdapter == null) {
            versionAdapter = new TextItemAdapter(context, R.layout.item_upversion, list);
        }
        listView.setAdapter(versionAdapter);
        dialog.setCancelable(false);
        // A forced update hides the close icon. Together with setCancelable(false), this leaves
        // the update button as the only way out. INVISIBLE keeps the icon's layout space.
        if (showForceDialog) {
            ivCancel.setVisibility(View.INVISIBLE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
        }
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // If the URL contains no "http" or "HTTP" anywhere, it is shown in a toast
                    // instead of being downloaded.
                    if (downUrl.contains("http") || downUrl.contains("HTTP")) {
                        downFile(downUrl);
                    } else {
                        ToastUtil.showShort("下载地址有误\n" + downUrl);
                    }
                } else {
                    Toast.makeText(AppManager.getAppManager().currentActivity(), "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * This is a plain string inequality, not an ordering. "1.10" against "1.9" returns true, and
     * so would an older server version. If getVersion falls back to its placeholder text, the
     * result is always true.
     */
    public static boolean isNeedUpdate(String version) {
        String oldVersion = getVersion();
        return !version.equals(oldVersion);
    }

    private static String getVersion() {
        String version;
        try {
            PackageInfo info = AppManager.getAppManager().currentActivity().getPackageManager().getPackageInfo(
                    AppManager.getAppManager().currentActivity().getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            version = "版本号未知";
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The progress bar runs from 0 to 100 and cannot be cancelled. Only exceptions thrown while
     * starting the download are caught here. Failures during the download arrive through the
     * callback's onError.
     */
    static void downFile(final String updateUrl) {
        pBar = new ProgressDialog(AppManager.getAppManager().currentActivity());
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setTitle("正在下载");
        pBar.setMessage("请稍候...");
        pBar.setProgress(0);
        pBar.setMax(100);
        pBar.setCancelable(false);
        pBar.show();
        try {
            doLoading(updateUrl);
        } catch (Exception e) {
            cancelDialogOnError();
            Toast.makeText(AppManager.getAppManager().currentActivity(), "下载失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private static void doLoading(final String updateUrl) {

        DownloadManager.downloadFile(updateUrl, Environment.getExternalStorageDirectory().getAbsolutePath(), appName, new DownloadManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Error UI is posted through AppContext.updateHandler, the same handler that
                // down() uses for the success path.
                AppContext.updateHandler.post(new Runnable() {
                    public void run() {
                        cancelDialogOnError();
                        ToastUtil.showShort("下载失败");
                    }
                });
            }

            @Override
            public void onResponse(Object response) {
                // The response payload is ignored. update() installs the file already written to
                // disk.
                down();
            }

            @Override
            public void onProgress(double total, double current) {
                // For example, 5 MB of 10 MB gives 50. The value is capped at 99, so the bar stays
                // below full until down() cancels it. The label shows the total size in MB to one
                // decimal place, so 10485760 bytes gives "10.0M".
                int cur = (int) (current * 100 / total);
                pBar.setProgress(cur >= 100 ? 99 : cur);
                pBar.setProgressNumberFormat(NumberFormatUtil.oneDecimal(total / 1024 / 1024) + "M");
            }
        }, 23068672);
    }

    public static void down() {
        AppContext.updateHandler.post(new Runnable() {
            public void run() {
                // The installer is launched before the progress dialog is cancelled.
                update();
                if (pBar != null && pBar.isShowing()) pBar.cancel();
            }
        });
    }

    public static void cancelDialogOnError() {
        // The null and isShowing checks let this run before any download, or more than once.
        if (pBar != null && pBar.isShowing()) pBar.cancel();
    }

    static void update() {

        // chmod runs as a separate process that is not waited on. A failure to start it is only
        // logged, and installation continues anyway.
        String[] command = {"chmod", "777", Environment.getExternalStorageDirectory() + "/" + appName};
        ProcessBuilder builder = new ProcessBuilder(command);
        try {
            builder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        Uri path;
        // On Android N and later, the APK must be shared as a content URI through the app's
        // FileProvider with a read grant. Older versions accept a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            path = FileProvider.getUriForFile(AppManager.getAppManager().currentActivity(), "com.tk.education.fileProvider", new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/release.apk"));
        } else {
            path = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), appName));
        }
        // The APK MIME type routes the intent to the system package installer.
        installIntent.setDataAndType(path, "application/vnd.android.package-archive");
        AppManager.getAppManager().currentActivity().startActivity(installIntent);
        if (isFourceUp) {
            AppManager.getAppManager().exitApp();
        }
    }
}
