/*
 * Runtime permission requests, with one pending request held in static fields.
 * requestPermissionsResult either calls the listener at once or stores the listener and request
 * code and asks the system. The activity's own onRequestPermissionsResult must pass the system's
 * answer on to onRequestPermissionsResult here, which matches the code, clears the pending state
 * and calls back.
 */
package library.tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接回调，否则向系统申请，结果经 onRequestPermissionsResult 转回
 */
public class MPermissionUtils {

    /**
     * -1 marks that no request is pending; a second request made before the first answer replaces
     * both fields, so the first listener is never called.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        if (deniedPermissions.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            mRequestCode = requestCode;
            mOnPermissionListener = listener;
            // Only the missing permissions are asked for. This call needs API 23; below it
            // getDeniedPermissions returns an empty list, so the listener is called at once
            // instead.
            activity.requestPermissions(deniedPermissions.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mOnPermissionListener == null || requestCode != mRequestCode) return;
        OnPermissionListener listener = mOnPermissionListener;
        // The state is cleared before the callback so the listener can start a new request.
        mOnPermissionListener = null;
        mRequestCode = -1;
        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && verifyPermissions(grantResults)) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    private static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return denied;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
