/*
 * Backs the address list screen. getAddr fetches the user's addresses, replaces the list contents
 * and shows the empty view when none come back. Each row action either opens the add/edit screen,
 * confirms and deletes, sets a default, or returns the tapped address to the caller. Delete and
 * set-default both go through doDelet as PUT requests and reload the whole list on success.
 * getAdapter creates both the adapter and the list, so it must run before getAddr or any click.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.UserAddrSelectAapter;
import com.tk.education.binding.ActivityUseraddrBinding;
import com.tk.education.bean.AddrListBean;
import com.tk.education.bean.DeleteAddrBean;
import com.tk.education.model.AddrModel;
import com.tk.education.view.activity.UserAddrAddEditActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.model.EmptyRequestBean;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class UserAddrVModel extends BaseVModel<ActivityUseraddrBinding> implements CommnBindRecycleAdapter.OnItemClickListener {

    private UserAddrSelectAapter adapter;
    private List<AddrModel> list;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<AddrModel>>() {
    }.getType();
    public boolean isShowEdit;
    public boolean isAddAddr;
    public String from;
    public String realAddress;

    public void setInfo() {
        setBaseTilte(R.string.user_addr_title);
        // The add button appears only when isShowEdit is set; it opens the editor with an empty
        // id.
        setRightBtnShow(isShowEdit);
        bind.baseTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_add_to, 0);
        bind.baseTitle.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAddOrEditAddr("");
            }
        });
    }

    /**
     * The id goes to the editor as "addrId"; an empty string is what the add button passes.
     */
    private void toAddOrEditAddr(String id) {
        Intent intent = new Intent(mContext, UserAddrAddEditActivity.class);
        intent.putExtra("addrId", id);
        updataView.startActivityWithFlag(intent, false);
    }

    public void getAddr() {
        AddrListBean bean = new AddrListBean();
        bean.setUserId(SpManager.getLString("userId"));
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/publicuser/useraddress/list");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                List<AddrModel> addrModels = gson.fromJson("" + apiResponse.getResult(), type);
                // Clearing first makes each reload replace the rows instead of appending; a null
                // result leaves the list empty.
                list.clear();
                if (addrModels != null)
                    list.addAll(addrModels);
                adapter.notifyDataSetChanged();
                bind.emptyLayout.emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showShort(error);
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {

        if (adapter == null) {
            list = new ArrayList<>();
            // isShowEdit and realAddress are read only here, so later changes to them do not reach
            // the adapter.
            adapter = new UserAddrSelectAapter(mContext, R.layout.activity_useraddr_item, list, isShowEdit, realAddress);
            adapter.setOnClickListener(this);
        }

        return adapter;
    }

    @Override
    public void onClick(View view, final int position, String type) {
        if (TextUtils.equals("edit", type)) {
            Intent intent = new Intent(mContext, UserAddrAddEditActivity.class);
            intent.putExtra("addrId", list.get(position - 1).getSequenceNbr());
            updataView.startActivityWithFlag(intent, false);
        } else if (TextUtils.equals("del", type)) {
            // Deletion happens only after the user confirms; cancelling does nothing.
            DialogUtils.showSureDialog(mContext, R.string.user_addr_delmsg, new DialogUtils.IdialogCallBack() {
                @Override
                public void doSure() {
                    doDelet(list.get(position - 1).getSequenceNbr(), true);
                }

                @Override
                public void doCanle() {

                }
            });
        } else if (TextUtils.equals("default", type)) {
            doDelet(list.get(position - 1).getSequenceNbr(), false);
        } else if (TextUtils.equals("result", type) && TextUtils.equals(from, "SureOrderVModel")) {
            updataView.updateData(list.get(position - 1), 0);
        }
    }

    /**
     * With isDel true it PUTs recStatus INACTIVE to the address path. Otherwise it PUTs an empty
     * body to the default path built from the id and the stored userId.
     */
    private void doDelet(String id, boolean isDel) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("PUT");
        if (isDel) {
            DeleteAddrBean bean = new DeleteAddrBean();
            bean.setRecStatus("INACTIVE");
            apiRequest.setBsrqBean(bean);
            apiRequest.setPath("/v1/publicuser/useraddress/" + id);
        } else {
            EmptyRequestBean bean = new EmptyRequestBean();
            apiRequest.setBsrqBean(bean);
            apiRequest.setPath("/v1/publicuser/useraddress/default/" + id + "/" + SpManager.getLString("userId"));
        }
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {

                // Success in either case reloads the full list, so the rows show the server's
                // state.
                getAddr();
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showShort(error);
            }
        });

    }
}
