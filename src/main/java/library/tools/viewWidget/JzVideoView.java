/*
 * Extends the JiaoZi standard player to forward three playback states to an optional Callback.
 * Each override lets the player update its own state and UI first, then calls the matching
 * callback method. With no callback set, the player behaves exactly like the standard one.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.util.AttributeSet;

import com.tk.education.callback.Callback;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The standard JiaoZi player that also tells a Callback when playback starts (onSuccess), pauses
 * (onFailure) and reaches the end (onComplete).
 */
public class JzVideoView extends JZVideoPlayerStandard {

    private Callback videoCallBack;

    public JzVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoCallBack(Callback videoCallBack) {
        this.videoCallBack = videoCallBack;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The callback may be set or replaced at any time, and null stops notifications.
        if (videoCallBack != null) {
            videoCallBack.onSuccess();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (videoCallBack != null) {
            videoCallBack.onFailure();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (videoCallBack != null) {
            videoCallBack.onComplete();
        }
    }
}
