/*
 * Abstract request callback that subclasses finish through onSuccess and onError, while onStart
 * and onFinish show and close a blocking progress dialog. The context is held weakly, so onStart
 * shows nothing once that context has been collected. showProgress re-shows the current dialog
 * when it exists but is hidden, and builds a new one when none exists. closeProgress dismisses the
 * dialog and drops it, so the next show builds a fresh one.
 */
package library.view.progress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.tk.education.R;

import java.lang.ref.WeakReference;

import library.model.ApiResponse;
import library.tools.retrofit_Http.httpTools.RxOkHttpLog;

public abstract class ProgressCallback {
    public abstract void onSuccess(ApiResponse response);

    public abstract void onError(int code, String msg);

    private WeakReference<Context> weakContext;
    public AlertDialog dialogprogress = null;
    /**
     * Only incremented and logged here, once per actual show, so it tracks how many times a dialog
     * has been shown.
     */
    int showCount=0;
    private boolean isShowProgress;

    public ProgressCallback(Context context, boolean isShowProgress) {
        weakContext = new WeakReference<Context>(context);
        this.isShowProgress = isShowProgress;
    }


    public void onFinish() {
        closeProgress();
    }

    public void onStart() {
        if (isShowProgress)
            showProgress(weakContext.get());
    }

    public void showProgress(Context context) {
        // A dialog that exists but is hidden, for example after the back key dismissed it, is
        // shown again without being rebuilt.
        if (dialogprogress != null && !dialogprogress.isShowing()) {
            showCount++;
            RxOkHttpLog.d(showCount + "======");
            dialogprogress.show();
        } else if (dialogprogress == null || !dialogprogress.isShowing()) {
            // With a null or collected context no dialog is built, and the request runs without
            // progress.
            if (context != null) {
                showCount++;
                RxOkHttpLog.d(showCount + "======");
                View view = LinearLayout.inflate(context, R.layout.progress, null);
                // The dialog is not cancelable, but the key listener below still lets the back key
                // dismiss it.
                dialogprogress = new AlertDialog.Builder(context).setView(view).setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                            dialogprogress.dismiss();

                        }
                        // Returning false leaves the key event unconsumed, so normal dialog key
                        // handling still runs.
                        return false;
                    }
                }).create();
                dialogprogress.show();
                // The window is read after show(); its background is made transparent and its
                // content is set directly to the progress layout.
                Window window = dialogprogress.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setContentView(R.layout.progress);
            }

        }
    }

    public void closeProgress() {
        if (dialogprogress != null && dialogprogress.isShowing()) {
            dialogprogress.dismiss();
        }
        // Clearing the field makes the next showProgress build a new dialog.
        dialogprogress = null;
    }
}
