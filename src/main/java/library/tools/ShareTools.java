/*
 * Builds web-page share parameters from a string map and sends them to one ShareSDK platform,
 * chosen by its name.
 */
package library.tools;

import android.content.Context;

import com.tk.education.ShareListener;

import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import library.app.AppConfig;

/**
 * 分享：把参数表(键见 AppConfig.ShareParams)按网页分享发到指定平台，结果由 ShareListener 提示
 */
public class ShareTools {

    public static void showShares(Context context, boolean silent, String platformName, boolean captureView,
                                  Map<String, String> params, int shareFrom) {
        // Each field comes from params under its AppConfig.ShareParams key; a key missing from the
        // map passes null to its setter.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(params.get(AppConfig.ShareParams.urlKey));
        sp.setTitleUrl(params.get(AppConfig.ShareParams.titleUrlKey));
        sp.setSiteUrl(params.get(AppConfig.ShareParams.siteUrlKey));
        sp.setTitle(params.get(AppConfig.ShareParams.titleKey));
        sp.setText(params.get(AppConfig.ShareParams.textKey));
        sp.setComment(params.get(AppConfig.ShareParams.commentKey));
        sp.setImageUrl(params.get(AppConfig.ShareParams.imageUrlKey));
        sp.setImagePath(params.get(AppConfig.ShareParams.imagePathKey));
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set before share is called so that this share's callbacks reach it; each
        // call makes a new ShareListener.
        platform.setPlatformActionListener(new ShareListener());
        platform.share(sp);
    }
}
