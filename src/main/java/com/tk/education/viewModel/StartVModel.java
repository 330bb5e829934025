/*
 * Runs the splash screen: the value of startType picks a picture, an animated image or a video
 * from a tk_start folder on external storage. Each of these ends by sending a message to handler,
 * which routes the user to login, the main tabs or exam selection. When the user is logged in but
 * has no exam selected, getCodes fetches default industry, exam and subject codes. It stores them
 * in SpManager and mirrors them into AppConfig before opening the main tabs. startType must be set
 * before checkPermissionPlay is called.
 */
package com.tk.education.viewModel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.binding.ActivityStartBinding;
import com.tk.education.model.CodeModel;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.ExamZbSelectActivity;
import com.tk.education.view.activity.LoginActivity;
import com.tk.education.view.activity.MainActivityTab;

import java.io.File;
import java.lang.reflect.Type;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.model.EmptyRequestBean;
import library.app.AppConfig;
import library.tools.MPermissionUtils;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class StartVModel extends BaseVModel<ActivityStartBinding> {
    /**
     * The path is built once when the object is created; doShow and playVideo look for start.jpg,
     * start.gif and start.mp4 in this folder.
     */
    private String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tk_start";
    /**
     * doShow acts only on "p", "g" or "v"; any other value, the default empty string included,
     * shows nothing and sends no message.
     */
    public String startType = "";

    private Gson gson = new GsonBuilder().create();
    /**
     * The TypeToken gives Gson the CodeModel type used to parse the response in getCodes.
     */
    private Type type = new TypeToken<CodeModel>() {
    }.getType();

    /**
     * With video the routing message is sent only when playback completes. If setting the path or
     * starting throws, startImage is shown instead and routing follows after 2000 ms.
     */
    public void playVideo() {
        try {
            String path = dir + "/start.mp4";
            bind.videoView.setVideoPath(path);
            bind.videoView.start();
            bind.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    handler.sendEmptyMessage(1);
                }
            });
        } catch (Exception e) {

            bind.startImage.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(1, 2000);
        }

    }

    /**
     * Below M the permission is granted at install, so the splash is shown at once. If the
     * permission is denied, nothing is shown and the routing message is sent at once.
     */
    public void checkPermissionPlay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MPermissionUtils.requestPermissionsResult((Activity) mContext, 1,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            doShow();
                        }

                        @Override
                        public void onPermissionDenied() {
                            handler.sendEmptyMessage(1);
                        }
                    });
        } else {
            doShow();
        }
    }

    private void doShow() {

        if (TextUtils.equals("p", startType)) {
            File file = new File(dir, "start.jpg");
            // The picture is loaded from start.jpg, with a drawable found by name passed to
            // GlideUtils, and routing is queued 2 seconds later whether or not the load succeeds.
            GlideUtils.loadSImage(mContext, file, bind.startImage, CommUtil.getImageIdByName("s1101051010"));
            handler.sendEmptyMessageDelayed(1, 2000);
        } else if (TextUtils.equals("g", startType)) {//动图
            File file = new File(dir, "start.gif");
            // The animated image uses the same 2-second routing delay, queued before the load
            // starts.
            handler.sendEmptyMessageDelayed(1, 2000);
            GlideUtils.loadSGifImage(mContext, file, bind.startImage, CommUtil.getImageIdByName("s1101051010"));
        } else if (TextUtils.equals("v", startType)) {
            // For video the timing is left to playVideo, so the splash lasts as long as the clip.
            playVideo();
        }
    }

    /**
     * The callback never reads the message, so any message sent here runs the same routing.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Intent it = new Intent();
            // A user who is not logged in goes to LoginActivity; with an exam already selected,
            // the switch on -1 runs its default branch, which opens MainActivityTab because
            // isSelectExam is true.
            if (SpManager.isLogin()) {
                if (SpManager.isSelectExam()) {

                    switch (-1) {
                        case 1:
                            it.setClass(mContext, SpManager.isSelectExam() ? MainActivityTab.class : ExamZbSelectActivity.class);
                            it.putExtra("sequenceNBR", "926332730320371712");
                            break;
                        default:
                            it.setClass(mContext, SpManager.isSelectExam() ? MainActivityTab.class : ExamSelectActivity.class);
                            break;
                    }


                } else {
                    // Without a selected exam, getCodes picks the target once its request returns,
                    // so no activity is started here.
                    getCodes();
                    return false;
                }
            } else {
                it.setClass(mContext, LoginActivity.class);
            }

            updataView.startActivityWithFlag(it, true);
            return false;
        }
    });

    /**
     * The Intent is final so that both callbacks can fill it; each outcome of the request ends in
     * exactly one activity start.
     */
    public void getCodes() {
        ApiRequest request = new ApiRequest();
        request.setPath("/v1/agency/appTree/");
        request.setRequestMethod("GET");
        request.setBsrqBean(new EmptyRequestBean());
        final Intent it = new Intent();

        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse result) {
                CodeModel codeModel = gson.fromJson("" + result.getResult(), type);

                // Each of the three parts is null if the model is null. A missing part or an empty
                // code falls back to MainActivityTab when an exam is selected, or
                // ExamSelectActivity otherwise.
                CodeModel.IndustryInfoBean i = codeModel == null ? null : codeModel.getIndustryInfo();
                CodeModel.ExamInfoBean e = codeModel == null ? null : codeModel.getExamInfo();
                CodeModel.SubjectInfoBean s = codeModel == null ? null : codeModel.getSubjectInfo();
                if (i == null || e == null || s == null || TextUtils.isEmpty(i.getIndustryCode()) || TextUtils.isEmpty(e.getExamCode()) || TextUtils.isEmpty(s.getSubjectCode())) {
                    it.setClass(mContext, SpManager.isSelectExam() ? MainActivityTab.class : ExamSelectActivity.class);
                } else {
                    // The exam and subject codes are stored both as the current selection and as
                    // the first or default values, each under its own key.
                    SpManager.setLString("IndustryCode", i.getIndustryCode());
                    SpManager.setLString("IndustryName", i.getIndustryName());

                    SpManager.setLString("findExamId", e.getExamCode());
                    SpManager.setLString("findExamName", e.getExamName());
                    SpManager.setLString("firstFindExamId", e.getExamCode());
                    SpManager.setLString("findExamSequenceNBR", e.getSequenceNbr());

                    SpManager.setLString("SubjectExamId", s.getSubjectCode());
                    SpManager.setLString("SubjectExamName", s.getSubjectName());
                    SpManager.setLString("SubjectSequenceNBR", s.getSequenceNbr());
                    SpManager.setLString("defaultSubjectExamId", s.getSubjectCode());
                    SpManager.setLString("defaultSubjectExamName", s.getSubjectName());
                    SpManager.setLString("defaultSubjectSequenceNBR", s.getSequenceNbr());

                    // These reads come after the writes above, so AppConfig ends up holding
                    // exactly the values just stored in SpManager.
                    AppConfig.SubjectInfo.subjectSequenceNbr = SpManager.getLString("SubjectSequenceNBR");
                    AppConfig.IndustryInfo.findExamSequenceNbr = SpManager.getLString("findExamSequenceNBR");


                    AppConfig.IndustryInfo.industryCode = SpManager.getLString("IndustryCode");
                    AppConfig.IndustryInfo.findExamId = SpManager.getLString("findExamId");

                    AppConfig.SubjectInfo.subjectExamId = SpManager.getLString("SubjectExamId");

                    AppConfig.IndustryInfo.industryName = SpManager.getLString("IndustryName");
                    AppConfig.IndustryInfo.findExamName = SpManager.getLString("findExamName");
                    AppConfig.SubjectInfo.subjectExamName = SpManager.getLString("SubjectExamName");

                    LogUtils.d("已登录没有选择考试" + SpManager.getLString("findExamName") + "++++" + SpManager.getLString("SubjectExamName") + "+++++" + SpManager.getLString("IndustryName"));

                    // Once the defaults are stored, the user goes straight to the main tabs.
                    it.setClass(mContext, MainActivityTab.class);
                }

                updataView.startActivityWithFlag(it, true);
            }

            @Override
            public void onError(int code, String message) {
                // A failed request uses the same fallback as an incomplete response.
                it.setClass(mContext, SpManager.isSelectExam() ? MainActivityTab.class : ExamSelectActivity.class);
                updataView.startActivityWithFlag(it, true);
            }
        });
    }
}
