/*
 * Shows the signed-in user's stored profile values from SpManager and lets the user change sex and
 * avatar. A sex change or an avatar URL is sent with a PUT to the user-info endpoint, and the view
 * and SpManager cache are updated only after the server accepts it. Avatar changes start in
 * selectPhoto, which shows a popup that calls back into doCamera or doPhoto. Once a local image
 * path is ready, getUpLoadToken uploads it with the Qiniu UploadManager and passes the resulting
 * URL to saveUserImg. The popup field is created only by selectPhoto, so doCamera and doPhoto rely
 * on it having run first.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tk.education.R;
import com.tk.education.binding.ActivityUserInfoBinding;
import com.tk.education.bean.UpdateUserInfoBean;
import com.tk.education.model.UserInfoModel;
import com.tk.education.view.activity.UserAddrListActivity;
import com.tk.education.view.activity.UserEditNameActivity;

import java.io.File;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.retrofit_Http.httpTools.RxOkHttpLog;
import library.tools.viewWidget.DialogUtils;
import library.tools.viewWidget.PhotoSelectPopupWindow;
import library.tools.viewWidget.PhotoUtils;
import library.view.BaseActivity;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoVModel extends BaseVModel<ActivityUserInfoBinding> {


    /**
     * Fixed paths under the external storage root's icon folder. Camera output goes to fileUri,
     * and both photo paths delete the crop_photo.jpg file before starting so an earlier image is
     * not reused.
     */
    public File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/icon/photo.jpg");
    public File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/icon/crop_photo.jpg");

    public Uri imageUri;
    public Uri cropImageUri;


    private PhotoSelectPopupWindow photoSelectPopupWindow;


    /**
     * Fills the screen from cached SpManager values only, with no network call. The avatar uses a
     * placeholder looked up by resource name and a circular transform.
     */
    public void setInfo() {
        setBaseTilte(R.string.userinfo_title);

        GlideUtils.loadImage(mContext, SpManager.getLString("headimgurl"),
                bind.avatarImage, CommUtil.getImageIdByName("a1101051010"), new GlideCircleTransform(mContext));

        // Falls back to the phone number when no nickname is stored. For example, nickname "" with
        // a stored phone shows the phone in both rows.
        bind.nicknameText.setText(TextUtils.isEmpty(SpManager.getLString("nickname")) ?
                SpManager.getLString("phone") : SpManager.getLString("nickname"));

        bind.phoneText.setText(SpManager.getLString("phone"));
        bind.sexText.setText(SpManager.getLString("sex"));

    }

    public void toUserEdit(View view) {
        updataView.startActivityClearTop(new Intent(mContext, UserEditNameActivity.class),false);
    }

    /**
     * The dialog's two callbacks map to the two stored values: doSure saves "男" and doCanle saves
     * "女". Each one starts a save request.
     */
    public void setSex(View view) {
        DialogUtils.showChangeSex(mContext, new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                saveUserSex("男");
            }

            @Override
            public void doCanle() {
                saveUserSex("女");
            }
        });
    }

    public void setAddr(View view) {
        updataView.startActivityClearTop(new Intent(mContext, UserAddrListActivity.class),false);
    }


    /**
     * The popup is built once with this view model as its target and reused on later taps. Its
     * buttons lead to doCamera or doPhoto.
     */
    public void selectPhoto(View view) {

        if (photoSelectPopupWindow == null) {
            photoSelectPopupWindow = new PhotoSelectPopupWindow(mContext, this);
        }
        photoSelectPopupWindow.showAtLocation(bind.getRoot(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the old crop file and creates the icon folder, then starts the camera only when
     * external storage is mounted. The popup is dismissed either way.
     */
    public void doCamera(View view) {
        if (fileCropUri.exists()) {
            fileCropUri.delete();
        }
        if (!fileUri.getParentFile().exists()) {
            fileUri.getParentFile().mkdirs();
        }

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // A plain file Uri is used below API N. From N upward it is replaced by a FileProvider
            // content Uri, and the authority string must match the provider this app declares.
            imageUri = Uri.fromFile(fileUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                imageUri = FileProvider.getUriForFile(mContext, "com.tk.education.fileProvider", fileUri);
            }
            // Passes 161 with the Uri. This must line up with whatever code handles the camera
            // result.
            PhotoUtils.takePicture((BaseActivity) mContext, imageUri, 161);
        }

        photoSelectPopupWindow.dismiss();
    }

    /**
     * Does the same cleanup as doCamera but does not check the storage state, then opens the
     * picker with 160.
     */
    public void doPhoto(View view) {
        if (fileCropUri.exists()) {
            fileCropUri.delete();
        }
        if (!fileUri.getParentFile().exists()) {
            fileUri.getParentFile().mkdirs();
        }
        PhotoUtils.openPic((BaseActivity) mContext, 160);
        photoSelectPopupWindow.dismiss();
    }

    /**
     * Runs two steps in sequence. It fetches an upload token and domain, then uploads the file at
     * path under a new key. A failed token request is not reported, and the avatar stays as it
     * was.
     */
    public void getUpLoadToken(final String path) {
        ApiRequest request = new ApiRequest();
        request.setPath("/v1/systemctl/storage/uptoken/1101051010");
        request.setRequestMethod("GET");
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext,false){
            @Override
            public void onSuccess(ApiResponse response) {
                try {
                    JSONObject json = new JSONObject("" + response.getResult());
                    String token = json.optString("upToken");
                    final String domain = json.optString("domain");
                    UploadManager uploadManager = new UploadManager();


                    // The key is the current time in milliseconds as text, so each upload normally
                    // gets a new object name.
                    final String key = "" + System.currentTimeMillis();
                    uploadManager.put(path, "" + key, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String uploadKey, ResponseInfo info, JSONObject response) {

                                    // Both 200 and 614 lead to saving the avatar URL, and any
                                    // other status is only logged. For example, domain "d" and key
                                    // "12345" save "d/12345".
                                    if (info.statusCode == 200 || info.statusCode == 614) {
                                        saveUserImg(domain + "/" + key);
                                    }
                                    RxOkHttpLog.d("String--->" + uploadKey);
                                    RxOkHttpLog.d("path--->" + path);
                                    // Logs the file size in kilobytes as a float. For example,
                                    // 2048 bytes logs 2.0.
                                    RxOkHttpLog.d("file--->" + ((float) new File(path).length() / 1024));
                                    RxOkHttpLog.d("responseInfo--->" + info.toString());
                                }
                            }, null);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Sends only the avatar URL and the stored userId. On success it shows the new image with a
     * circular transform and caches it under "headimgurl" so setInfo shows it next time. On
     * failure it shows the server message.
     */
    public void saveUserImg(final String imgPath){
        UpdateUserInfoBean infoBean=new UpdateUserInfoBean();
        infoBean.setAvatar(imgPath);
        infoBean.setUserId(SpManager.getLString("userId"));


        ApiRequest request = new ApiRequest();
        request.setRequestMethod("PUT");
        request.setPath("/v1/publicuser/userinfo/me");
        request.setBsrqBean(infoBean);
        subscription = RxRetrofitClient.getClient().execute(request, UserInfoModel.class, new ProgressCallback(mContext,false) {
            @Override
            public void onSuccess(ApiResponse response) {
                GlideUtils.loadImage(mContext, imgPath,
                        bind.avatarImage, R.mipmap.pic_head_portrait, new GlideCircleTransform(mContext));
                SpManager.setLString("headimgurl", imgPath);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * The sex text and its cache change only in onSuccess, so a failed request leaves both at the
     * old value and shows the error message.
     */
    public void saveUserSex(final String sex){
        UpdateUserInfoBean infoBean=new UpdateUserInfoBean();
        infoBean.setGender(sex);
        infoBean.setUserId(SpManager.getLString("userId"));


        ApiRequest request = new ApiRequest();
        request.setRequestMethod("PUT");
        request.setPath("/v1/publicuser/userinfo/me");
        request.setBsrqBean(infoBean);
        subscription = RxRetrofitClient.getClient().execute(request, UserInfoModel.class, new ProgressCallback(mContext,false) {
            @Override
            public void onSuccess(ApiResponse response) {
                bind.sexText.setText(sex);

                SpManager.setLString("sex",sex);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
