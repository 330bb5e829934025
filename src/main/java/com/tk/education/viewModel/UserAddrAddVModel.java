/*
 * Backs a screen that adds a new address or edits an existing one, depending on isAddAddr. For
 * edits, getAddrInfo loads the record for addrId into addrModel and the binding. selectAddr opens
 * a region picker whose setSelect and setSave callbacks fill in the region fields and the address
 * text. createAddr runs from the title's save button: it checks the form, then POSTs a new address
 * or PUTs to addrId. It takes region names from the picker if the picker was opened, and from
 * addrModel otherwise.
 */
package com.tk.education.viewModel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityAddrAddeditBinding;
import com.tk.education.bean.AddrCreateBean;
import com.tk.education.model.AddrModel;
import com.tk.education.model.UserInfoModel;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.commonTools.KeyboardUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.PopAddrSelect;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class UserAddrAddVModel extends BaseVModel<ActivityAddrAddeditBinding> implements PopAddrSelect.IcallBack {

    private PopAddrSelect popAddrSelect;
    public String provice;
    public String city;
    public String district;
    private AddrModel addrModel;
    public String addrId;
    public boolean isAddAddr;

    public void setInfo() {

        // isAddAddr must be set before this runs, since it picks the title here and the HTTP
        // method in createAddr.
        setBaseTilte(isAddAddr ? R.string.user_addr_addtitle : R.string.user_addr_edittitle);
        setRightBtnShow(true);
        bind.baseTitle.baseRight.setText(R.string.username_save);
        bind.baseTitle.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createAddr();
            }
        });
    }

    /**
     * Concatenating with "" turns each field's text into a plain String before the checks.
     */
    public void createAddr() {
        String name = "" + bind.receiverNameEdit.getText();
        String phone = "" + bind.receiverPhoneEdit.getText();
        String addr = "" + bind.selectAddrView.getText();
        String addrDetail = "" + bind.addrDetailEdit.getText();
        // Checks run in order and only the first failure is shown: name, phone present, phone
        // format, region, then detail.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(R.string.user_addr_name_empty);
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(R.string.user_addr_phone_empty);
        } else if (!CheckUtil.isPbone(phone)) {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        } else if (TextUtils.isEmpty(addr)) {
            ToastUtil.showShort(R.string.user_addr_addr_empty);
        } else if (TextUtils.isEmpty(addrDetail)) {
            ToastUtil.showShort(R.string.user_addr_addrs_empty);
        } else {
            AddrCreateBean bean = new AddrCreateBean();
            bean.setRecieverName(name);
            bean.setRecieverPhone(phone);
            // The picker's names are used once it has been created; otherwise addrModel must
            // already have been loaded by getAddrInfo.
            bean.setProvince(popAddrSelect == null ? addrModel.getProvince() : popAddrSelect.getmCurrentProviceName());
            bean.setRegion(popAddrSelect == null ? addrModel.getRegion() : popAddrSelect.getmCurrentDistrictName());
            bean.setCity(popAddrSelect == null ? addrModel.getCity() : popAddrSelect.getmCurrentCityName());
            bean.setAddrDetail(addrDetail);
            bean.setUserId(SpManager.getLString("userId"));
            // The same stored userId is sent as both the owner and the receiving user.
            bean.setRecUserId(SpManager.getLString("userId"));

            ApiRequest request = new ApiRequest();
            request.setRequestMethod(isAddAddr ? "POST" : "PUT");
            // For example, an edit with addrId "42" sends PUT /v1/publicuser/useraddress/42, while
            // an add sends POST to the collection path.
            request.setPath(isAddAddr ? "/v1/publicuser/useraddress" : "/v1/publicuser/useraddress/" + addrId);
            request.setBsrqBean(bean);
            subscription = RxRetrofitClient.getClient().execute(request, UserInfoModel.class, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse apiResponse) {

                    ToastUtil.showShort(R.string.user_addr_addsuccess);
                    // The submitted bean, not the server result, is handed back to the view with
                    // code 0.
                    updataView.updateData(bean, 0);
                }

                @Override
                public void onError(int code, String error) {
                    ToastUtil.showShort(error);
                }
            });
        }
    }

    public void selectAddr(View view) {

        // The keyboard is hidden first, so it does not cover the popup; mContext must be an
        // Activity for this cast.
        KeyboardUtils.hideKeywordMethod((Activity) mContext);
        // The picker is created once and reused, which keeps its last selection between openings.
        if (popAddrSelect == null) {
            popAddrSelect = new PopAddrSelect(mContext, this, R.layout.pop_selectaddr, this);
            popAddrSelect.setIsShowDistrict(0);
        }
        popAddrSelect.showAtLocation(bind.getRoot(), 0, 0, 0);
    }

    @Override
    public void setSelect(String p, String c, String d) {
        // Only stores the choice; the visible address text changes only when setSave runs.
        provice = p;
        city = c;
        district = d;
    }

    @Override
    public void setSave(View view) {
        // The three names are joined with no separator.
        bind.selectAddrView.setText(provice + city + district);
        popAddrSelect.dismiss();
    }


    public void getAddrInfo() {
        AddrCreateBean bean = new AddrCreateBean();
        bean.setSequenceNbr(addrId);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/publicuser/useraddress/" + addrId);
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, AddrModel.class, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // The cast relies on AddrModel.class having been passed as the result class for
                // this request.
                addrModel = (AddrModel) apiResponse.getResult();
                bind.setAddrModel(addrModel);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showShort(error);
            }
        });
    }
}
