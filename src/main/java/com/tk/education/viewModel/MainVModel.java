/*
 * Background requests for the main tab screen: getOpen refreshes agency-wide function switches,
 * getUserOpen refreshes the signed-in user's permissions, and userPoint reports the user's region
 * and exam selection. Both permission calls parse a list with Gson and bucket the entries by
 * pageCode into FIND, QUESTIONS, STUDY and USER maps keyed by functionName. They store the maps
 * through SpManager, with the user maps under keys prefixed with "User". Only getOpen notifies
 * others, by posting an EventModel on the default EventBus after saving. All three ignore errors.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.binding.ActivityMainTabBinding;
import com.tk.education.bean.PermissionBean;
import com.tk.education.bean.UserPointModel;
import com.tk.education.model.PerMissionModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.model.EmptyRequestBean;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class MainVModel extends BaseVModel<ActivityMainTabBinding> {
    private Gson gson = new GsonBuilder().create();
    /**
     * Gson target type for both permission lists; the anonymous TypeToken subclass keeps the
     * element type at runtime.
     */
    private Type type = new TypeToken<List<PerMissionModel>>() {
    }.getType();

    /**
     * 获取账号权限
     */
    public void getOpen() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("/v1/privilege/function/opendagencyfunction");
        apiRequest.setRequestMethod("GET");
        apiRequest.setBsrqBean(new EmptyRequestBean());
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // The result is turned into a string and parsed. An entry with an unrecognised
                // pageCode is dropped, and when two entries of one page share a functionName, the
                // later one wins.
                List<PerMissionModel> list = gson.fromJson(apiResponse.getResult() + "", type);
                Map<String, PerMissionModel> findMap = new HashMap<>();
                Map<String, PerMissionModel> QUESTIONSMap = new HashMap<>();
                Map<String, PerMissionModel> STUDYMap = new HashMap<>();
                Map<String, PerMissionModel> USERMap = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    PerMissionModel bean = list.get(i);
                    if (TextUtils.equals(bean.getPageCode(), "FIND")) {
                        findMap.put(bean.getFunctionName(), bean);
                    }
                    else if (TextUtils.equals(bean.getPageCode(), "QUESTIONS")) {
                        QUESTIONSMap.put(bean.getFunctionName(), bean);
                    }
                    else if (TextUtils.equals(bean.getPageCode(), "STUDY")) {
                        STUDYMap.put(bean.getFunctionName(), bean);
                    }
                    else if (TextUtils.equals(bean.getPageCode(), "USER")) {
                        USERMap.put(bean.getFunctionName(), bean);
                    }
                }
                // These keys are the same ones LoginVModel.getOpen writes, so this replaces the
                // maps saved at login.
                SpManager.putHashMapData("FIND", findMap);
                SpManager.putHashMapData("QUESTIONS", QUESTIONSMap);
                SpManager.putHashMapData("STUDY", STUDYMap);
                SpManager.putHashMapData("USER", USERMap);
                // Posted only after all four maps are saved, so a subscriber handling this
                // eventType reads the refreshed data.
                EventModel eventModel = new EventModel();
                eventModel.eventType = 10008;
                EventBus.getDefault().post(eventModel);
            }

            @Override
            public void onError(int code, String msg) {

            }

        });
    }

    /**
     * 获取用户权限
     */
    public void getUserOpen() {
        ApiRequest apiRequest = new ApiRequest();
        PermissionBean bean = new PermissionBean();
        // Uses the userId stored at login, whereas LoginVModel.getUserOpen receives it as an
        // argument.
        bean.setUserId(SpManager.getLString("userId"));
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
                    }
                    else if (TextUtils.equals(bean.getPageCode(), "QUESTIONS")) {
                        QUESTIONSMap.put(bean.getFunctionName(), bean);
                    }
                    else if (TextUtils.equals(bean.getPageCode(), "STUDY")) {
                        STUDYMap.put(bean.getFunctionName(), bean);
                    }
                    else if (TextUtils.equals(bean.getPageCode(), "USER")) {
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
     * Fills the report from AppConfig statics and SpManager as they are at call time. The exam and
     * subject fields depend on saveCodes having run, while the industry code is read straight from
     * SpManager. Sex is sent as an empty string.
     */
    public void userPoint(){
        UserPointModel model = new UserPointModel();
        model.setAgencyName("示例学堂");
        model.setProductName("Android");
        model.setProvince(AppConfig.RegionNames.province);
        model.setCity(AppConfig.RegionNames.city);
        model.setDistrict(AppConfig.RegionNames.chosenCity);
        model.setCurrentVersion("2.6.8");
        model.setExamCode(AppConfig.IndustryInfo.findExamId);
        model.setIndustryCode(SpManager.getLString("IndustryCode"));
        model.setExamName(AppConfig.IndustryInfo.findExamName);
        model.setLatitude(AppConfig.RegionNames.chosenCountry);
        model.setLongitude(AppConfig.RegionNames.chosenProvince);
        model.setSex("");
        model.setUserId(SpManager.getLString("userId"));
        model.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        model.setSubjectName(AppConfig.SubjectInfo.subjectExamName);

        ApiRequest request = new ApiRequest();
        // No request method is set here, so the ApiRequest default applies. Both callbacks are
        // empty, so the outcome is ignored.
        request.setPath("/v1/report/userPoint");
        request.setBsrqBean(model);

        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {

            }

            @Override
            public void onError(int code, String msg) {

            }


        });
    }
}
