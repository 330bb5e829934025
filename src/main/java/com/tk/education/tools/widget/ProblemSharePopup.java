/*
 * A dimmed popup dropped below an anchor view offers reading tools (a radio group, a
 * screen-brightness slider and an answer switch) and four share buttons. The caller attaches its
 * own listeners to the radio group and the switch through the setters. The slider's moves are
 * written straight to the hosting Activity's brightness. showPopupFor stores the question's
 * identifiers, which onClick later turns into a share URL, so it must run before any share button
 * can be tapped. setShareHidden only takes effect on the next showAsDropDown.
 */
package com.tk.education.tools.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tk.education.R;
import com.tk.education.tools.switchButton.UISwitchButton;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import library.app.AppConfig;
import library.app.ServerUrls;
import library.tools.ShareTools;
import library.tools.commonTools.SystemBrightManager;
import library.tools.manager.SpManager;

public class ProblemSharePopup extends PopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private View contentView;
    private Context context;
    private View shareLayout;
    private TextView wxShareButton;
    private TextView wxFriendShareButton;
    private TextView qqShareButton;
    private TextView qzoneShareButton;
    private View baseLayout;

    private RadioGroup radioGroup;
    private SeekBar brightnessSeekBar;
    private UISwitchButton answerSwitch;

    /**
     * Read only in showAsDropDown, so a change shows up the next time the popup is opened.
     */
    private boolean shareHidden;

    private String paperId;
    private String sourceDatabase;
    private String typeCode;
    private String bigTitle;

    public void setShareHidden(boolean shareHidden) {
        this.shareHidden = shareHidden;
    }

    /**
     * The context must be an Activity: the brightness read below and onProgressChanged both cast
     * it, and any other Context throws ClassCastException.
     */
    public ProblemSharePopup(Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.problem_tools_pop, null);
        shareLayout = contentView.findViewById(R.id.shareLayout);
        wxShareButton = (TextView) contentView.findViewById(R.id.wxShare);
        wxShareButton.setOnClickListener(this);
        wxFriendShareButton = (TextView) contentView.findViewById(R.id.wxFrindShare);
        wxFriendShareButton.setOnClickListener(this);
        qqShareButton = (TextView) contentView.findViewById(R.id.QQShare);
        qqShareButton.setOnClickListener(this);
        qzoneShareButton = (TextView) contentView.findViewById(R.id.QQzShare);
        qzoneShareButton.setOnClickListener(this);

        radioGroup = (RadioGroup) contentView.findViewById(R.id.radioGroup);
        brightnessSeekBar = (SeekBar) contentView.findViewById(R.id.seekBar);
        answerSwitch = (UISwitchButton) contentView.findViewById(R.id.showAnser);
        // The switch is checked before any caller listener can be registered through setOnSwitch,
        // so this starting state never reaches that listener.
        answerSwitch.setChecked(true);
        // The progress is set before this object becomes the listener on the next line, so loading
        // the current brightness does not write it back through setBrightness.
        brightnessSeekBar.setProgress(SystemBrightManager.getBrightness((Activity) context));
        brightnessSeekBar.setOnSeekBarChangeListener(this);

        baseLayout = contentView.findViewById(R.id.base_layout);
        this.setContentView(contentView);
        this.setWidth(AppConfig.screenWidth);
        this.setHeight(AppConfig.counter);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.share_anim);
        // A half-transparent black background dims whatever lies behind the popup.
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#80000000"));
        this.setBackgroundDrawable(drawable);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release below the bottom of baseLayout dismisses the popup, and a release
                // inside or above it does not; with a bottom of 600, ACTION_UP at y=750 dismisses
                // and at y=400 does not. Returning true consumes every touch.
                int height = baseLayout.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) dismiss();
                }
                return true;
            }
        });
    }

    public View getPopupView() {
        return contentView;
    }

    public void showPopupFor(View view, String paperId, String sourceDatabase, String typeCode, String bigTitle) {
        this.paperId = paperId;
        // Both a null or empty value and the literal text "null" become "", so the share URL never
        // carries the word null; bigTitle is likewise normalised because it is later URL-encoded.
        this.sourceDatabase = !TextUtils.equals("null", sourceDatabase) && !TextUtils.isEmpty(sourceDatabase) ? sourceDatabase : "";
        this.typeCode = typeCode;
        this.bigTitle = TextUtils.isEmpty(bigTitle) ? "" : bigTitle;
        showAsDropDown(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        shareLayout.setVisibility(shareHidden ? View.GONE : View.VISIBLE);
        // On API 24 and above, the height is recomputed as the space below the anchor: a
        // 1920-pixel screen with the anchor's visible bottom at 200 gives 1720. Older versions
        // keep AppConfig.counter from the constructor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public void setOncheckedChange(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setOnSwitch(CompoundButton.OnCheckedChangeListener listener) {
        answerSwitch.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for every change, whether from the user or from code, because fromUser is not
        // checked.
        SystemBrightManager.setBrightness((Activity) context, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        Map<String, String> textMap = new HashMap<>();
        // The URL is built on every click from the saved token and the fields set in showPopupFor.
        // Only bigTitle goes through URLEncoder; the other values are inserted as stored.
        String shareUrl = ServerUrls.currentShareQuestionUrl + SpManager.getLString("token") + "/1101051010/" + paperId + "?appType=0&sourceDatabase=" + sourceDatabase + "&typeCode=" + typeCode + "&examCode=" + AppConfig.IndustryInfo.findExamId + "&bigTitle=" + URLEncoder.encode(bigTitle);
        textMap.put(AppConfig.ShareParams.urlKey, shareUrl);
        // Each button picks a ShareSDK platform name and its own numeric code for ShareTools; an
        // id not listed here shares nothing but still reaches dismiss.
        switch (v.getId()) {
            case R.id.wxShare: {
                ShareTools.showShares(context, false, Wechat.NAME, false, textMap, 1);
            }
            break;
            case R.id.wxFrindShare: {
                ShareTools.showShares(context, false, WechatMoments.NAME, false, textMap, 2);
            }
            break;
            case R.id.QQShare: {
                ShareTools.showShares(context, false, QQ.NAME, false, textMap, 4);
            }
            break;
            case R.id.QQzShare: {
                ShareTools.showShares(context, false, QZone.NAME, false, textMap, 5);
            }
            break;
        }
        // The popup closes after every click, whether or not a share was started.
        dismiss();
    }
}
