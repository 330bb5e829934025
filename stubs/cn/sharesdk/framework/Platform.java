// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK is served by no registry): share() hands
// the page (title, text, url) to the platform's client app (WeChat com.tencent.mm for Wechat and
// WechatMoments, QQ com.tencent.mobileqq for QQ and QZone) as an ACTION_SEND Intent addressed to that package,
// then answers the listener on the main thread: onComplete once the client is started, onError when the
// client is not installed or takes no share.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final HashMap<String, Object> res = new HashMap<>(params.toMap());
        res.put("platform", name);
        String client = name.startsWith("Wechat") ? "com.tencent.mm" : "com.tencent.mobileqq";
        StringBuilder text = new StringBuilder();
        // Only title, text and url reach the client, joined into one plain text; imageUrl,
        // imagePath, titleUrl and siteUrl are dropped, whereas ShareSDK passes them to the
        // platform.
        for (String key : new String[]{"title", "text", "url"}) {
            if (res.get(key) != null) {
                text.append(text.length() == 0 ? "" : "\n").append(res.get(key));
            }
        }
        Context context = MobSDK.getContext();
        Throwable failure = null;
        try {
            context.getPackageManager().getPackageInfo(client, 0);
            context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(client).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            failure = new IllegalStateException(name + ": no client app " + client + " takes the share", e);
        }
        // Unlike ShareSDK, which waits for the client's result, this listener learns nothing of
        // whether the share was sent, and onCancel is never called.
        if (listener != null) {
            final PlatformActionListener l = listener;
            final Throwable error = failure;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (error != null) {
                        l.onError(Platform.this, ACTION_SHARE, error);
                    } else {
                        l.onComplete(Platform.this, ACTION_SHARE, res);
                    }
                }
            });
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public HashMap<String, Object> toMap() {
            return params;
        }
    }
}
