/*
 * Drives the login screen, which offers password login and SMS-code login; a radio group switches
 * between them by setting model.isCodeSend(). doLogin(View) validates the phone and then either
 * the password or the code, and doLogin() sends the request that fits the mode. On success, the
 * token, userId and phone go into SpManager and getUserOpen fetches the user's permissions. The
 * app then navigates, either directly or through getCodes, which loads a default industry, exam
 * and subject. getOpen loads agency-wide function switches that show or hide the forgot link and
 * the phone radio, and saveCodes copies the stored selection from SpManager into AppConfig
 * statics.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.binding.ActivityLoginLayoutBinding;
import com.tk.education.bean.LoginBean;
import com.tk.education.bean.PermissionBean;
import com.tk.education.model.CodeModel;
import com.tk.education.model.LoginModel;
import com.tk.education.model.PerMissionModel;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.ExamZbSelectActivity;
import com.tk.education.view.activity.ForgotActivity;
import com.tk.education.view.activity.MainActivityTab;
import com.tk.education.view.activity.RegistActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.model.EmptyRequestBean;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.commonTools.LogUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.CountDownTimerUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginVModel extends BaseVModel<ActivityLoginLayoutBinding> {
    /**
     * Holds phone, passWd and the codeSend mode flag. The single passWd field carries either the
     * password or the SMS code, depending on codeSend.
     */
    private LoginModel model = new LoginModel();
    private Gson gson = new GsonBuilder().create();
    /**
     * Gson target type for the permission lists returned by getOpen and getUserOpen. The anonymous
     * TypeToken subclass keeps the generic element type available at runtime.
     */
    private Type type = new TypeToken<List<PerMissionModel>>() {
    }.getType();
    /**
     * Gson target type for the getCodes result.
     */
    private Type typeCodes = new TypeToken<CodeModel>() {
    }.getType();

    public LoginModel getModel() {
        return model;
    }

    public void bindModel() {
        // Prefills the phone saved under "phone" by the last successful doLogin.
        model.setPhone(SpManager.getLString("phone"));
        bind.setModel(model);
    }


    /**
     * passWd is cleared on every switch, so text typed in one mode is not submitted as the other.
     * The user/password radio sends 1 to updataView and clears codeSend; the phone radio sends 2
     * and sets it. The last line then picks the input's left icon from the new flag.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        model.setPassWd("");
        switch (checkedId) {
            case R.id.login_user_select:
                model.setCodeSend(false);
                updataView.updateData("", 1);
                break;
            case R.id.login_phone_select:
                updataView.updateData("", 2);
                model.setCodeSend(true);
                break;
        }
        bind.passWdInput.setCompoundDrawablesWithIntrinsicBounds(getModel().isCodeSend() ? R.mipmap.icon_verification_code : R.mipmap.icon_password, 0, 0, 0);
    }


    public void passWdWatch(CompoundButton buttonView, boolean isChecked) {
        bind.passWdInput.setInputType((isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The phone is validated the same way as in doLogin(View). The 60-second countdown (60000 ms
     * total, 1000 ms tick) starts before the request, so the send button is locked at once.
     * onError cancels it and restores the button's text and clickability so the user can retry.
     */
    public void getCode(View view) {
        if (TextUtils.isEmpty(model.getPhone()))
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        else if (!CheckUtil.isPbone(model.getPhone()))
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        else {
            final CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(bind.sendCodeText, 60000, 1000);
            mCountDownTimerUtils.start();

            ApiRequest apiRequest = new ApiRequest();
            // The phone number is appended to the path, and no request body is set.
            apiRequest.setPath("/v1/publicuser/userinfo/LOGIN_VERIFYCODE/verify/" + model.getPhone());
            subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse apiResponse) {

                }

                @Override
                public void onError(int code, String msg) {
                    mCountDownTimerUtils.cancel();
                    bind.sendCodeText.setText(R.string.login_send_code);
                    bind.sendCodeText.setClickable(true);
                    ToastUtil.showShort(msg);
                }


            });
        }
    }

    public void toRegist(View view) {
        updataView.startActivityWithFlag(new Intent(mContext, RegistActivity.class), false);
    }

    public void toForgot(View view) {
        updataView.startActivityWithFlag(new Intent(mContext, ForgotActivity.class), false);
    }

    /**
     * The phone is checked first: empty, then CheckUtil.isPbone. The second check depends on
     * codeSend, because passWd holds either the code or the password. In code mode it uses isCode
     * with the code toasts; otherwise it uses isPassWd with the password toasts.
     */
    public void doLogin(View view) {
        if (TextUtils.isEmpty(model.getPhone()))
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        else if (!CheckUtil.isPbone(model.getPhone()))
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        else {
            if (model.isCodeSend()) {
                if (TextUtils.isEmpty(model.getPassWd()))
                    ToastUtil.showShort(R.string.login_hint_code_empty);
                else if (!CheckUtil.isCode(model.getPassWd()))
                    ToastUtil.showShort(R.string.login_hint_code_error);
                else {
                    doLogin();
                }
            } else {
                if (TextUtils.isEmpty(model.getPassWd()))
                    ToastUtil.showShort(R.string.login_hint_passwd_empty);
                else if (!CheckUtil.isPassWd(model.getPassWd()))
                    ToastUtil.showShort(R.string.login_hint_passwd_error);
                else {
                    doLogin();
                }
            }
        }
    }

    /**
     * Builds one LoginBean for both modes, with the phone as loginId and AppConfig.appId as
     * agencyCode. passWd goes into identifyingCode for SMS login and into password otherwise. The
     * same flag picks POST to the sms path, or PUT to the idpassword path with appId appended.
     */
    public void doLogin() {
        ApiRequest apiRequest = new ApiRequest();
        LoginBean requestBean = new LoginBean();
        requestBean.setLoginId(model.getPhone());
        requestBean.setAgencyCode(AppConfig.appId);
        if (model.isCodeSend()) {
            requestBean.setIdentifyingCode(model.getPassWd());
        } else {
            requestBean.setPassword(model.getPassWd());
        }
        apiRequest.setPath(model.isCodeSend() ? "/v1/publicuser/userinfo/public/sms" : "/v1/publicuser/userinfo/public/idpassword/" + AppConfig.appId);
        apiRequest.setBsrqBean(requestBean);
        apiRequest.setRequestMethod(model.isCodeSend() ? "POST" : "PUT");
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Object o = apiResponse.getResult();
                try {
                    if (o != null) {
                        JSONObject jsonObject = new JSONObject(apiResponse.getResult() + "");
                        // If the returned userId differs from the stored one (another account, or
                        // none stored yet), clearLoginInfo drops the previous user's data. For the
                        // same user, saveCodes reloads the stored exam selection into AppConfig.
                        // This comparison must run before userId is overwritten below.
                        if (!TextUtils.equals(SpManager.getLString("userId"), jsonObject.optString("userId")))
                        {
                            SpManager.clearLoginInfo();
                        }
                        else {
                            saveCodes();
                        }
                        // Written after the clear step, so the new login's values are the ones
                        // left stored.
                        SpManager.setLString("token", jsonObject.optString("token"));
                        SpManager.setLString("userId", jsonObject.optString("userId"));
                        SpManager.setLString("phone", model.getPhone());
                        // Runs asynchronously; the navigation below does not wait for the
                        // permission maps.
                        getUserOpen(jsonObject.optString("userId"));
                        // When an exam is already selected, navigation happens here. Otherwise
                        // getCodes fetches a default selection and navigates when it returns.
                        if (SpManager.isSelectExam()) {
                            int bindStatus = -1;
                            switch (bindStatus) {
                                case 1:
                                    Intent intent = new Intent(mContext, ExamZbSelectActivity.class);
                                    intent.putExtra("sequenceNBR","926332730320371712");
                                    updataView.startActivityWithFlag(intent, true);
                                    break;
                                default:
                                    updataView.startActivityWithFlag(new Intent(mContext,SpManager.isSelectExam()?MainActivityTab.class:ExamSelectActivity.class), true);
                                    break;
                            }

                        }
                        else {
                            getCodes();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }
    /**
     * Fetches agency-wide function switches and groups them by pageCode into four maps keyed by
     * functionName. Entries with any other pageCode are dropped, and a repeated functionName keeps
     * the last entry. The maps are stored under FIND, QUESTIONS, STUDY and USER, and the USER map
     * is then used to adjust this screen.
     */
    public void getOpen() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("/v1/privilege/function/opendagencyfunction");
        apiRequest.setRequestMethod("GET");
        apiRequest.setBsrqBean(new EmptyRequestBean());
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                List<PerMissionModel> list = gson.fromJson(apiResponse.getResult() + "", type);
                Map<String, PerMissionModel> findMap = new HashMap<>();
                Map<String, PerMissionModel> QUESTIONSMap = new HashMap<>();
                Map<String, PerMissionModel> STUDYMap = new HashMap<>();
                Map<String, PerMissionModel> USERMap = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    PerMissionModel bean = list.get(i);
                    if (TextUtils.equals(bean.getPageCode(), "FIND")) {
                        findMap.put(bean.getFunctionName(), bean);
                    } else if (TextUtils.equals(bean.getPageCode(), "QUESTIONS")) {
                        QUESTIONSMap.put(bean.getFunctionName(), bean);
                    } else if (TextUtils.equals(bean.getPageCode(), "STUDY")) {
                        STUDYMap.put(bean.getFunctionName(), bean);
                    } else if (TextUtils.equals(bean.getPageCode(), "USER")) {
                        USERMap.put(bean.getFunctionName(), bean);
                    }
                }
                SpManager.putHashMapData("FIND", findMap);
                SpManager.putHashMapData("QUESTIONS", QUESTIONSMap);
                SpManager.putHashMapData("STUDY", STUDYMap);
                SpManager.putHashMapData("USER", USERMap);

                // The USER map is read back from SpManager. The entry named by R.string.toRegist
                // controls the forgot-password link, and the login_select_phone entry controls the
                // phone radio.
                Map<String, PerMissionModel> map = (Map<String, PerMissionModel>) SpManager.getHashMapData("USER", PerMissionModel.class);
                PerMissionModel p = map.get(mContext.getResources().getString(R.string.toRegist));
                String authStatus = p.getAuthStatus();
                map = (Map<String, PerMissionModel>) SpManager.getHashMapData("USER", PerMissionModel.class);
                p = map.get(mContext.getResources().getString(R.string.login_select_phone));
                String authStatus1 = p.getAuthStatus();
                // The link is VISIBLE only when authStatus equals
                // AppConfig.SwitchStates.openState. Any other value, including null, hides it.
                bind.forgotText.setVisibility(TextUtils.equals(authStatus, AppConfig.SwitchStates.openState)?View.VISIBLE:View.GONE);
                // The login_select_phone switch decides whether the phone radio shows. The user
                // radio background changes to match: left-half when both radios show, full width
                // when it is the only one.
                if (TextUtils.equals(authStatus1, AppConfig.SwitchStates.openState))
                {
                    bind.phoneRadio.setVisibility(View.VISIBLE);
                    bind.userRadio.setBackgroundResource(R.drawable.check_login_left_select);
                }
                else {
                    bind.phoneRadio.setVisibility(View.GONE);
                    bind.userRadio.setBackgroundResource(R.drawable.check_login_full_select);

                }
            }

            @Override
            public void onError(int code, String msg) {

            }

        });
    }

    /**
     * Same grouping as getOpen, but for the given user's permissions. The maps are stored under
     * keys prefixed with "User" so they do not overwrite the agency-wide maps. Nothing on screen
     * changes, and errors are ignored.
     */
    public void getUserOpen(String userId) {
        ApiRequest apiRequest = new ApiRequest();
        PermissionBean bean = new PermissionBean();
        bean.setUserId(userId);
        apiRequest.setPath("/v1/privilege/userauth//userloginauth");
        apiRequest.setRequestMethod("GET");
        apiRequest.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                List<PerMissionModel> list = gson.fromJson(apiResponse.getResult() + "", type);
                Map<String, PerMissionModel> findMap = new HashMap<>();
                Map<String, PerMissionModel> QUESTIONSMap = new HashMap<>();
                Map<String, PerMissionModel> STUDYMap = new HashMap<>();
                Map<String, PerMissionModel> USERMap = new HashMap<>();

                for (int i = 0; i < list.size(); i++) {
                    PerMissionModel bean = list.get(i);
                    if (TextUtils.equals(bean.getPageCode(), "FIND")) {
                        findMap.put(bean.getFunctionName(), bean);
                    } else if (TextUtils.equals(bean.getPageCode(), "QUESTIONS")) {
                        QUESTIONSMap.put(bean.getFunctionName(), bean);
                    } else if (TextUtils.equals(bean.getPageCode(), "STUDY")) {
                        STUDYMap.put(bean.getFunctionName(), bean);
                    } else if (TextUtils.equals(bean.getPageCode(), "USER")) {
                        USERMap.put(bean.getFunctionName(), bean);
                    }
                }
                SpManager.putHashMapData("UserFIND", findMap);
                SpManager.putHashMapData("UserQUESTIONS", QUESTIONSMap);
                SpManager.putHashMapData("UserSTUDY", STUDYMap);
                SpManager.putHashMapData("UserUSER", USERMap);
            }

            @Override
            public void onError(int code, String msg) {

            }

        });
    }


    /**
     * Requests the default industry, exam and subject, and navigates in every outcome. The Intent
     * is created outside the callback so that onSuccess and onError both fill in and start the
     * same object.
     */
    public void getCodes() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("/v1/agency/appTree/");
        apiRequest.setRequestMethod("GET");
        apiRequest.setBsrqBean(new EmptyRequestBean());
        Intent intent = new Intent();
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                CodeModel codeModel = gson.fromJson(apiResponse.getResult() + "", typeCodes);
                CodeModel.IndustryInfoBean industryInfo = codeModel == null ? null : codeModel.getIndustryInfo();
                CodeModel.ExamInfoBean examInfo = codeModel == null ? null : codeModel.getExamInfo();
                CodeModel.SubjectInfoBean subjectInfo = codeModel == null ? null : codeModel.getSubjectInfo();
                // This tests toString() of each bean. A null result or bean counts as empty.
                if (industryInfo == null || examInfo == null || subjectInfo == null
                        || TextUtils.isEmpty(industryInfo.toString())|| TextUtils.isEmpty(examInfo.toString())|| TextUtils.isEmpty(subjectInfo.toString()))
                {
                    //判断选择的本地考试是否开启,开启进入首页,关闭进入选择页面
                    intent.setClass(mContext,SpManager.isSelectExam()?MainActivityTab.class:ExamSelectActivity.class);
                }
                else {

                    // Each value is stored as the current selection and also as first/default
                    // copies (firstFindExamId, defaultSubject*). saveCodes reads SpManager, so it
                    // must run after these writes.
                    SpManager.setLString("IndustryCode",industryInfo.getIndustryCode());
                    SpManager.setLString("IndustryName",industryInfo.getIndustryName());
                    SpManager.setLString("findExamId",examInfo.getExamCode());
                    SpManager.setLString("findExamName",examInfo.getExamName());
                    SpManager.setLString("findExamSequenceNBR",examInfo.getSequenceNbr());
                    SpManager.setLString("firstFindExamId",examInfo.getExamCode());//第一次选择机构科目和考试id
                    SpManager.setLString("SubjectExamId",subjectInfo.getSubjectCode());
                    SpManager.setLString("SubjectExamName",subjectInfo.getSubjectName());
                    SpManager.setLString("SubjectSequenceNBR", subjectInfo.getSequenceNbr());
                    SpManager.setLString("defaultSubjectExamId",subjectInfo.getSubjectCode());
                    SpManager.setLString("defaultSubjectExamName",subjectInfo.getSubjectName());
                    SpManager.setLString("defaultSubjectSequenceNBR",subjectInfo.getSequenceNbr());

                    saveCodes();
                    LogUtils.d("没有登录没有选择考试"+SpManager.getLString("findExamName")+"++++"+SpManager.getLString("SubjectExamName")+"+++++"+SpManager.getLString("IndustryName"));
                    intent.setClass(mContext,MainActivityTab.class);
                }
                // Started for both branches; the else branch always targets MainActivityTab.
                updataView.startActivityWithFlag(intent, true);
            }

            @Override
            public void onError(int code, String msg) {
                //判断选择的本地考试是否开启,开启进入首页,关闭进入选择页面
                intent.setClass(mContext,SpManager.isSelectExam()?MainActivityTab.class:ExamSelectActivity.class);
                updataView.startActivityWithFlag(intent, true);
            }

        });
    }
    /**
     * Copies eight stored values from SpManager into the static fields of AppConfig.IndustryInfo
     * and AppConfig.SubjectInfo; the firstFind and default* keys are not copied. It is called by
     * doLogin for a returning user and by getCodes after new values are saved.
     */
    public void saveCodes( ){
        AppConfig.IndustryInfo.findExamSequenceNbr = SpManager.getLString("findExamSequenceNBR");
        AppConfig.SubjectInfo.subjectSequenceNbr = SpManager.getLString("SubjectSequenceNBR");
        AppConfig.IndustryInfo.industryCode =SpManager.getLString("IndustryCode");;
        AppConfig.IndustryInfo.findExamId = SpManager.getLString("findExamId");;
        AppConfig.SubjectInfo.subjectExamId = SpManager.getLString("SubjectExamId");;
        AppConfig.IndustryInfo.industryName = SpManager.getLString("IndustryName");;
        AppConfig.IndustryInfo.findExamName = SpManager.getLString("findExamName");;
        AppConfig.SubjectInfo.subjectExamName = SpManager.getLString("SubjectExamName");;
    }
}
