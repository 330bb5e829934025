/*
 * Backs the settings screen: it shows the installed and available versions and a cache-size
 * indicator, and it handles update checks, cache clearing, the about and change-password screens,
 * and logout. The two switches only show a toast for their state. Logout takes two steps: exit()
 * opens a confirm dialog with this object as the callback, and doSure() does the work once the
 * user confirms. setInfo() and clearCache() both end in setClearPoint(), which recomputes the
 * cache indicator from the current size.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.binding.ActivitySetingBinding;
import com.tk.education.model.AppUpDataModel;
import com.tk.education.view.activity.AboutUsActivity;
import com.tk.education.view.activity.ChangePwdActivity;
import com.tk.education.view.activity.LoginActivity;

import java.lang.reflect.Type;

import library.app.AppContext;
import library.tools.ToastUtil;
import library.tools.commonTools.AppUtils;
import library.tools.glideTools.DataCleanManager;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.updateServer.UpdateUtils;
import library.tools.viewWidget.DialogUtils;
import library.viewModel.BaseVModel;

public class SetingVModel extends BaseVModel<ActivitySetingBinding> implements CompoundButton.OnCheckedChangeListener, DialogUtils.IdialogCallBack {
    private Gson gson = new GsonBuilder().create();
    /**
     * Used by checkUp to parse the update JSON that SpManager stores.
     */
    private Type type = new TypeToken<AppUpDataModel>() {
    }.getType();

    public void setTitle() {
        setBaseTilte(R.string.seting_title);
    }

    /**
     * Both switches go to onCheckedChanged. This must run after the binding exists.
     */
    public void initListener() {
        bind.selectMsgSwitch.setOnCheckedChangeListener(this);
        bind.selectDownSwitch.setOnCheckedChangeListener(this);
    }

    public void setInfo() {
        // When the new-version flag is set, the red dot shows and the label gets 25dp right
        // padding. Otherwise the dot is removed and the label gets 13dp.
        if (SpManager.getIsNewVersion()) {
            bind.redPointView.setVisibility(View.VISIBLE);
            bind.upVersionText.setText(AppUtils.getVersionName(mContext));
            bind.upVersionText.setPadding(0, 0, (int) mContext.getResources().getDimension(R.dimen.dimen_25dp), 0);
        } else {
            bind.redPointView.setVisibility(View.GONE);
            bind.upVersionText.setText(mContext.getString(R.string.seting_newVersion));
            bind.upVersionText.setPadding(0, 0, (int) mContext.getResources().getDimension(R.dimen.dimen_13dp), 0);
        }
        bind.nowVersionText.setText(mContext.getString(R.string.seting_nowVersion) + AppUtils.getVersionName(mContext));
        setClearPoint();
    }

    public void checkUp(View view) {
        String appUpData = SpManager.getAppUpData();
        // Details come from the stored JSON, not from a fresh request. appUpData + "" turns null
        // into "null" before parsing.
        AppUpDataModel appUpDataModel = gson.fromJson(appUpData + "", type);
        if (SpManager.getIsNewVersion()) {
            // The dialog opens only when the new-version flag is set, and false is passed as its
            // third argument.
            UpdateUtils.showUpDataDialog(mContext, appUpDataModel.getDownloadUrl(), false, appUpDataModel.getUpdateTips());
        } else {
            ToastUtil.showShort(mContext.getString(R.string.seting_newVersion));
        }
    }

    public void exit(View view) {
        DialogUtils.showSureDialog(mContext, R.string.seting_titles, R.string.seting_sureExit, this);
    }

    /**
     * Cache threshold in MB. At 0, clearCache clears at any size, including 0, and the red dot
     * shows for any size above 0.
     */
    private int cacheSize = 0;

    public void clearCache(View v) {
        try {
            // For example, a size of 0 still passes >= 0, so the cache is cleared and the success
            // toast shows.
            if (DataCleanManager.getSizeMB(mContext)>=cacheSize){
                DataCleanManager.clearAllCache(mContext);
                ToastUtil.showShort(mContext.getString(R.string.seting_clearSucssess));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, so the indicator always matches the size read afterward.
        setClearPoint();
    }

    public void aboutUs(View v) {
        updataView.startActivityWithFlag(new Intent(mContext, AboutUsActivity.class), false);
    }

    public void changePwd(View v){
        updataView.startActivityWithFlag(new Intent(mContext, ChangePwdActivity.class), false);
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Only the two switch ids are handled. Neither case saves the switch state, and the only
        // effect is the toast.
        switch (v.getId()) {
            case R.id.select_msg:
                if (isChecked) {
                    ToastUtil.showShort("开启消息接收");
                } else {
                    ToastUtil.showShort("关闭消息接收");
                }
                break;
            case R.id.select_down:
                if (isChecked) {
                    ToastUtil.showShort("开启wifi下载");
                } else {
                    ToastUtil.showShort("关闭wifi下载");
                }
                break;
        }
    }

    @Override
    public void doSure() {
        /*清除登录信息，保留手机号、用户和考试科目选择*/
        final String phone = SpManager.getLString("phone");
        final String userId = SpManager.getLString("userId");

        final String IndustryCode = SpManager.getLString("IndustryCode");
        final String IndustryName = SpManager.getLString("IndustryName");
        final String findExamName = SpManager.getLString("findExamName");
        final String findExamId = SpManager.getLString("findExamId");
        final String findExamSequenceNBR = SpManager.getLString("findExamSequenceNBR");

        final String SubjectExamName = SpManager.getLString("SubjectExamName");
        final String SubjectExamId = SpManager.getLString("SubjectExamId");
        final String SubjectSequenceNBR = SpManager.getLString("SubjectSequenceNBR");

        SpManager.clearLoginInfo();

        SpManager.setLString("phone", phone);
        SpManager.setLString("userId", userId);

        SpManager.setLString("IndustryCode", IndustryCode);
        SpManager.setLString("IndustryName", IndustryName);
        SpManager.setLString("findExamName", findExamName);
        SpManager.setLString("findExamId", findExamId);
        SpManager.setLString("findExamSequenceNBR", findExamSequenceNBR);

        SpManager.setLString("SubjectExamName", SubjectExamName);
        SpManager.setLString("SubjectExamId", SubjectExamId);
        SpManager.setLString("SubjectSequenceNBR", SubjectSequenceNBR);

        Intent intent = new Intent(mContext, LoginActivity.class);
        // The top activity is saved and the alias cleared before the login screen is started with
        // clear-top.
        AppManager.getAppManager().saveStackTopActivity();
        AppContext.getInstance().clearAlias();
        updataView.startActivityClearTop(intent, true);
    }

    @Override
    public void doCanle() {

    }

    /**
     * With cacheSize 0, a size above 0 shows the red dot and hides the label, which stays
     * INVISIBLE and keeps its space. A size of 0 hides the dot and shows "0M". The text is set
     * either way.
     */
    public void setClearPoint() {
        try {
            Long sizeMB = DataCleanManager.getSizeMB(mContext);
            bind.redPointClearView.setVisibility(sizeMB>cacheSize?View.VISIBLE:View.INVISIBLE);
            bind.clearSaveText.setVisibility(sizeMB>cacheSize?View.INVISIBLE:View.VISIBLE);
            bind.clearSaveText.setText(sizeMB+"M");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
