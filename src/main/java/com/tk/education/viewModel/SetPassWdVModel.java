/*
 * Drives the set-password screen: it checks the two password fields, posts phone, password and SMS
 * code to the user-info endpoint, saves the returned session values, and then loads the industry,
 * exam and subject tree to pick the next screen. The layout calls submitRegist(View), which calls
 * the private submitRegist() only when every check passes. That request's success handler then
 * chains into getCodes(). The request body takes its values from the bound SetPassWdModel, not
 * from the edit fields. Both requests store their Rx subscription in the inherited subscription
 * field, so the second replaces the first.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.binding.ActivitySetPasswdLayoutBinding;
import com.tk.education.bean.SetPassWdBean;
import com.tk.education.model.CodeModel;
import com.tk.education.model.SetPassWdModel;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.LoginActivity;
import com.tk.education.view.activity.MainActivityTab;

import java.lang.reflect.Type;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.model.EmptyRequestBean;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.commonTools.LogUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPassWdVModel extends BaseVModel<ActivitySetPasswdLayoutBinding> {
    private Gson gson = new GsonBuilder().create();
    /**
     * Gson and this type token are used only by getCodes to parse the tree response into a
     * CodeModel.
     */
    private Type typeCodes = new TypeToken<CodeModel>() {
    }.getType();
    /**
     * Shared with the layout through bindModel(). The register request reads phone, password and
     * SMS code from it, so they must be filled in before submit.
     */
    private SetPassWdModel model = new SetPassWdModel();

    public SetPassWdModel getModel() {
        return model;
    }

    /**
     * Call this only after the binding exists, so the form and the request read one model object.
     */
    public void bindModel() {
        bind.setModel(model);
    }

    @Override
    public boolean isLeftBtnShow() {
        return false;
    }

    public void setPassWd() {
    }

    /**
     * The boolean is passed unchanged to the view's clear-top start.
     */
    public void toLogin(View view) {
        updataView.startActivityClearTop(new Intent(mContext, LoginActivity.class), true);
    }

    /**
     * The checks run in order and stop at the first failure with one toast: first field empty, its
     * format, second field empty, its format, the mixed-character rule, then equality. A mismatch
     * is reported only when both fields are valid on their own.
     */
    public void submitRegist(View view) {
        if (TextUtils.isEmpty(bind.passWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
            return;
        }
        if (!CheckUtil.isPassWd(bind.passWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_error);
            return;
        }
        if (TextUtils.isEmpty(bind.rePassWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
            return;
        }
        if (!CheckUtil.isPassWd(bind.rePassWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_error);
            return;
        }
        if (!CheckUtil.verifyPass(bind.passWdEdit.getText().toString())
                || !CheckUtil.verifyPass(bind.passWdEdit.getText().toString())) {
            ToastUtil.showShort(R.string.hunHePwd);
            return;
        }
        // TextUtils.equals compares the exact strings, so "abc123" and "abc123 " count as
        // different.
        if (!TextUtils.equals(bind.passWdEdit.getText() + "", bind.rePassWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_reerror);
            return;
        }
        setPassWd();
        submitRegist();
    }

    /**
     * 提交注册信息
     */
    private void submitRegist() {
        ApiRequest request = new ApiRequest();
        SetPassWdBean bean = new SetPassWdBean();
        bean.setMobile(model.getPhone());
        bean.setPassword(model.getPassWd());
        bean.setSmsVerifyCode(model.getCode());

        // The path is relative with no leading slash, unlike the tree request below.
        request.setPath("v1/publicuser/userinfo");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {

            @Override
            public void onSuccess(ApiResponse response) {
                // A null result skips saving and navigation, so the user stays on this screen with
                // no message.
                if (null != response.getResult()) {
                    try {
                        // optString returns "" for a missing key, so an absent token or userId is
                        // stored as an empty string. A parse failure is only printed, and
                        // navigation does not happen.
                        JSONObject jsonObject = new JSONObject(response.getResult() + "");
                        SpManager.setLString("token", jsonObject.optString("token"));
                        SpManager.setLString("userId", jsonObject.optString("userId"));
                        SpManager.setLString("userInfo", jsonObject.optString("userInfo"));
                        // The phone comes from the model, not from the response.
                        SpManager.setLString("phone", model.getPhone());
                        // Runs only after all four session keys have been written.
                        getCodes();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(int code, String s) {
                // The server message is shown as it is, and the user stays on this screen.
                ToastUtil.showShort(s);
            }
        });
    }

    public void passWdWatch(CompoundButton v, boolean isChecked) {
        // Checked shows plain text and unchecked masks. This handler controls the confirmation
        // field, and passWdWatch1 controls the first field.
        bind.rePassWdEdit.setTransformationMethod(!isChecked
                ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
    }

    public void passWdWatch1(CompoundButton v, boolean isChecked) {
        bind.passWdEdit.setTransformationMethod(!isChecked
                ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
    }

    /**
     * 获取行业、考试、科目信息
     */
    public void getCodes() {
        ApiRequest request = new ApiRequest();
        // This is a GET with an empty body bean.
        request.setPath("/v1/agency/appTree/");
        request.setRequestMethod("GET");

        EmptyRequestBean emptyRequestBean = new EmptyRequestBean();
        request.setBsrqBean(emptyRequestBean);

        // One Intent is created before the call and shared by both callbacks, and whichever
        // callback runs sets its target class.
        final Intent intent = new Intent();

        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // A null result becomes the string "null", which Gson parses to null, so it falls
                // into the incomplete-tree branch below.
                CodeModel codeModel = gson.fromJson(response.getResult() + "", typeCodes);
                CodeModel.IndustryInfoBean industryInfoBean = codeModel == null ? null : codeModel.getIndustryInfo();
                CodeModel.ExamInfoBean examInfoBean = codeModel == null ? null : codeModel.getExamInfo();
                CodeModel.SubjectInfoBean subjectInfoBean = codeModel == null ? null : codeModel.getSubjectInfo();
                // These checks test whether each bean is present, not its fields. A null result or
                // a missing bean from the JSON counts as an incomplete tree.
                if (industryInfoBean == null || examInfoBean == null || subjectInfoBean == null) {
                    // Fallback route: MainActivityTab if SpManager.isSelectExam() is true,
                    // otherwise ExamSelectActivity.
                    intent.setClass(mContext, SpManager.isSelectExam() ? MainActivityTab.class : ExamSelectActivity.class);
                } else {
                    SpManager.setLString("IndustryCode", industryInfoBean.getIndustryCode());
                    SpManager.setLString("IndustryName", industryInfoBean.getIndustryName());

                    // The exam code is saved under both findExamId and firstFindExamId, and the
                    // subject values below under both the current and the default keys.
                    SpManager.setLString("findExamId", examInfoBean.getExamCode());
                    SpManager.setLString("findExamName", examInfoBean.getExamName());
                    SpManager.setLString("firstFindExamId", examInfoBean.getExamCode());
                    SpManager.setLString("findExamSequenceNBR", examInfoBean.getSequenceNbr());

                    SpManager.setLString("SubjectExamId", subjectInfoBean.getSubjectCode());
                    SpManager.setLString("SubjectExamName", subjectInfoBean.getSubjectName());
                    SpManager.setLString("SubjectSequenceNBR", subjectInfoBean.getSequenceNbr());

                    SpManager.setLString("defaultSubjectExamId", subjectInfoBean.getSubjectCode());
                    SpManager.setLString("defaultSubjectExamName", subjectInfoBean.getSubjectName());
                    SpManager.setLString("defaultSubjectSequenceNBR", subjectInfoBean.getSequenceNbr());

                    // The static AppConfig fields are refilled by reading back the keys just
                    // written, so these lines must follow the writes.
                    AppConfig.SubjectInfo.subjectSequenceNbr = SpManager.getLString("SubjectSequenceNBR");
                    AppConfig.IndustryInfo.findExamSequenceNbr = SpManager.getLString("findExamSequenceNBR");

                    AppConfig.IndustryInfo.industryCode = SpManager.getLString("IndustryCode");
                    AppConfig.IndustryInfo.findExamId = SpManager.getLString("findExamId");
                    AppConfig.SubjectInfo.subjectExamId = SpManager.getLString("SubjectExamId");

                    AppConfig.IndustryInfo.industryName = SpManager.getLString("IndustryName");
                    AppConfig.IndustryInfo.findExamName = SpManager.getLString("findExamName");
                    AppConfig.SubjectInfo.subjectExamName = SpManager.getLString("SubjectExamName");
                    LogUtils.d("没有登录没有选择考试" + SpManager.getLString("findExamName") + "++++" + SpManager.getLString("SubjectExamName") + "+++++" + SpManager.getLString("IndustryName"));
                    // A complete tree goes straight to the main tab whatever isSelectExam()
                    // returns.
                    intent.setClass(mContext, MainActivityTab.class);
                }
                updataView.startActivityWithFlag(intent, true);
            }

            @Override
            public void onError(int code, String msg) {
                // A network error takes the same route as an incomplete tree.
                intent.setClass(mContext, SpManager.isSelectExam() ? MainActivityTab.class : ExamSelectActivity.class);
                updataView.startActivityWithFlag(intent, true);
            }
        });
    }
}
