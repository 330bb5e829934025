/*
 * Reacts to the outcome of a ShareSDK platform action with a short toast for success, failure or
 * cancellation. Success also logs the returned map, and failure logs and prints the throwable.
 */
package com.tk.education;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;

public class ShareListener implements PlatformActionListener {
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The class name and the map are joined by an empty string, so they run together in the
        // log line.
        LogUtils.d(getClass().getSimpleName() + "" + hashMap.toString());
        ToastUtil.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.d(throwable.toString());
        ToastUtil.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showShort("用户取消了分享");
    }
}
