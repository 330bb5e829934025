/*
 * A dimmed popup with question tools: four share targets, a radio group, a brightness seek bar and
 * a hidden show-answer switch. showProblemTools stores the question details, and a later tap on a
 * share button builds the share URL from them. The showAnswer flag, set by the caller, hides the
 * share row each time the popup shows. Brightness changes go straight to SystemBrightManager for
 * the hosting Activity. Releasing a touch below the base layout closes the popup.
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

public class ProblemToolsPopup extends PopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private View contentView;
    private View shareLayout;
    private TextView wxShareView;
    private TextView wxFriendShareView;
    private TextView qqShareView;
    private TextView qqZoneShareView;
    private View baseLayout;
    private Context context;
    private RadioGroup radioGroup;
    private SeekBar seekBar;
    private UISwitchButton showAnswerSwitch;
    /**
     * 分享参数
     **/
    private String questionId;
    private String sourceDatabase;
    private String typeCode;
    private String bigTitle;

    /**
     * Not tied to showAnswerSwitch; only the caller changes it. It is read on every
     * showAsDropDown.
     */
    private boolean showAnswer;


    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }


    /**
     * The context must be an Activity, because both brightness calls cast it.
     */
    public ProblemToolsPopup(Context context) {
        super(context);
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.problem_tools_pop, null);
        // The switch row is hidden, but the switch is still set up and can still get a listener.
        contentView.findViewById(R.id.showAnserLayot).setVisibility(View.GONE);
        shareLayout = contentView.findViewById(R.id.shareLayout);
        wxShareView = (TextView) contentView.findViewById(R.id.wxShare);
        wxShareView.setOnClickListener(this);
        wxFriendShareView = (TextView) contentView.findViewById(R.id.wxFrindShare);
        wxFriendShareView.setOnClickListener(this);
        qqShareView = (TextView) contentView.findViewById(R.id.QQShare);
        qqShareView.setOnClickListener(this);
        qqZoneShareView = (TextView) contentView.findViewById(R.id.QQzShare);
        qqZoneShareView.setOnClickListener(this);
        radioGroup = (RadioGroup) contentView.findViewById(R.id.radioGroup);
        seekBar = (SeekBar) contentView.findViewById(R.id.seekBar);
        showAnswerSwitch = (UISwitchButton) contentView.findViewById(R.id.showAnser);
        showAnswerSwitch.setChecked(true);
        seekBar.setProgress(SystemBrightManager.getBrightness((Activity) context));
        // The listener is attached after the starting progress is set, so opening the popup does
        // not write the brightness back.
        seekBar.setOnSeekBarChangeListener(this);
        baseLayout = contentView.findViewById(R.id.base_layout);
        setContentView(contentView);
        setWidth(AppConfig.screenWidth);
        setHeight(AppConfig.counter);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // Example: with the base layout's bottom at 600px, a release at y=900 dismisses the popup
        // and one at y=400 does not; every touch is consumed either way.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = baseLayout.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public View getPopupView() {
        return contentView;
    }

    /**
     * This is the entry point that sets the share fields onClick reads; showing the popup any
     * other way leaves the earlier values in place.
     */
    public void showProblemTools(View anchor, String questionId, String sourceDatabase, String typeCode, String bigTitle) {
        this.questionId = questionId;
        this.sourceDatabase = sourceDatabase;
        this.typeCode = typeCode;
        // Null or empty titles become "" so that onClick can URL-encode the title.
        this.bigTitle = TextUtils.isEmpty(bigTitle) ? "" : bigTitle;
        showAsDropDown(anchor);
    }

    /**
     * 窗口显示，默认向左下角弹出
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Checked on every show, so changing showAnswer between shows takes effect.
        shareLayout.setVisibility(isShowAnswer() ? View.GONE : View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    public void setOncheckedChange(RadioGroup.OnCheckedChangeListener listener) {
        radioGroup.setOnCheckedChangeListener(listener);
    }

    public void setOnSwitch(CompoundButton.OnCheckedChangeListener listener) {
        showAnswerSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * Runs for programmatic changes as well as drags, because fromUser is not checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        Map<String, String> queryParamter = new HashMap<>();
        // The URL is the share base, the stored token, a fixed path segment, the question id and a
        // query string. Only bigTitle is URL-encoded; the other values are appended unchanged.
        String url = ServerUrls.currentShareQuestionUrl + SpManager.getLString("token") + "/1101051010/" + questionId + "?appType=0&sourceDatabase=" + sourceDatabase + "&typeCode=" + typeCode + "&examCode=" + AppConfig.IndustryInfo.findExamId + "&bigTitle=" + URLEncoder.encode(bigTitle);
        queryParamter.put(AppConfig.ShareParams.urlKey, url);
        // Each branch passes the share platform and its own numeric code to ShareTools; any other
        // id shares nothing.
        switch (v.getId()) {
            case R.id.wxShare:
                ShareTools.showShares(context, false, Wechat.NAME, false, queryParamter, 1);
                break;
            case R.id.wxFrindShare:
                ShareTools.showShares(context, false, WechatMoments.NAME, false, queryParamter, 2);
                break;
            case R.id.QQShare:
                ShareTools.showShares(context, false, QQ.NAME, false, queryParamter, 4);
                break;
            case R.id.QQzShare:
                ShareTools.showShares(context, false, QZone.NAME, false, queryParamter, 5);
                break;
        }
        // The popup closes after any share tap.
        dismiss();
    }

}
