/*
 * Wraps an RxJava subscriber around one API request and sends its outcome to one of two
 * progress-callback types. Each constructor fills only one of iCallBack or iCallBackPro, and every
 * callback site picks between them by checking iCallBack for null. onNext converts the response
 * with clazz, then does one of three things: it redirects to login on a lost session, it reports
 * success on status 200, or it reports an error. Errors also run onCompleted, so onFinish fires on
 * both paths.
 */
package library.tools.retrofit_Http.httpTools;

import android.content.Intent;
import android.text.TextUtils;

import com.tk.education.view.activity.LoginActivity;

import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.view.progress.ProgressCallback;
import library.view.progress.ProgressCallbackPro;

import rx.Subscriber;

/**
 * 通用请求结果回调
 */
public class HttpSubscriber extends Subscriber<ApiResponse> {
    private library.view.progress.ProgressCallback iCallBack;
    private ProgressCallbackPro iCallBackPro;
    /**
     * Passed to HttpDataTools.getResponseData so the raw response is converted before its status
     * and messages are read.
     */
    private Class clazz;
    private long startTime;
    private long startLoginTime;

    public HttpSubscriber(ProgressCallback iCallBack, Class clazz) {
        this.iCallBack = iCallBack;
        this.clazz = clazz;
    }

    public HttpSubscriber(ProgressCallbackPro iCallBack, Class clazz) {
        this.iCallBackPro = iCallBack;
        this.clazz = clazz;
    }

    @Override
    public void onCompleted() {
        if (iCallBack == null) {
            iCallBackPro.onFinish();
        } else {
            iCallBack.onFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The -1 code separates local or transport failures from server statuses, which onNext
        // passes through unchanged.
        e.printStackTrace();
        System.currentTimeMillis();
        if (iCallBack == null) {
            iCallBackPro.onError(-1, e.getMessage());
        } else {
            iCallBack.onError(-1, e.getMessage());
        }
        // Calling onCompleted here makes onFinish follow onError, so the caller's progress UI
        // closes on failure as well as on success.
        onCompleted();
    }

    @Override
    public void onNext(ApiResponse resultEntity) {
        ApiResponse response = HttpDataTools.getResponseData(resultEntity, clazz);
        // This dev message is treated as an expired session. The redirect is skipped when the
        // current activity's simple name already contains "LoginActivity", so login screens are
        // not stacked.
        if (TextUtils.equals(response.getDevMessage(), "公共用户信息异常.") && !AppManager.getAppManager().currentActivity().getClass().getSimpleName().contains("LoginActivity")) {
            if ((System.currentTimeMillis() - startTime) / 1000 > 5) {
                startLoginTime = System.currentTimeMillis();
            }

            // Neither onSuccess nor onError is called in this branch. The caller only sees
            // onFinish, through onCompleted.
            SpManager.clearLoginInfo();
            AppManager.getAppManager().currentActivity().startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class));
        } else {
            switch (response.getStatus()) {
                case 200:
                    if (iCallBack == null) {
                        // The original resultEntity is passed here, not the converted response.
                        iCallBackPro.onSuccess(resultEntity);
                    } else {
                        iCallBack.onSuccess(resultEntity);
                    }
                    break;
                case 401:
                    // A 401 redirects to login in the same way. While on the login screen it only
                    // shows the server message in a toast.
                    if (!AppManager.getAppManager().currentActivity().getClass().getSimpleName().contains("LoginActivity")) {
                        SpManager.clearLoginInfo();
                        AppManager.getAppManager().currentActivity().startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class));
                    } else {
                        ToastUtil.showLong(response.getMessage());
                    }
                    break;
                default:
                    // Any other status goes to onError unchanged, for example 500 becomes
                    // onError(500, message).
                    if (iCallBack == null) {
                        iCallBackPro.onError(response.getStatus(), response.getMessage());
                    } else {
                        iCallBack.onError(response.getStatus(), response.getMessage());
                    }
                    break;
            }
        }
    }
}
