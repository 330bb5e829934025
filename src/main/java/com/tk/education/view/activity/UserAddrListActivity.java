/*
 * Lists the user's saved addresses. When opened with `from` equal to `SureOrderVModel`, edit
 * controls are hidden and a chosen address is returned to the caller. Otherwise the list is shown
 * with editing enabled. Addresses are fetched again in every `onResume`, so changes made on the
 * add or edit screen appear on return.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.tk.education.R;
import com.tk.education.binding.ActivityUseraddrBinding;
import com.tk.education.model.AddrModel;
import com.tk.education.viewModel.UserAddrVModel;

import library.view.BaseActivity;

public class UserAddrListActivity extends BaseActivity<UserAddrVModel> {

    @Override
    protected void initData() {
        viewModel.from = getIntent().getStringExtra("from");
        if (TextUtils.equals(viewModel.from, "SureOrderVModel")) {
            viewModel.isShowEdit = false;
            // In picker mode, `realAddress` takes the caller's `recieverPhone` extra.
            viewModel.realAddress = getIntent().getStringExtra("recieverPhone");
        } else {
            viewModel.isShowEdit = true;
        }
        viewModel.setInfo();
        viewModel.bind.addrList.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are both off, so reloading happens only through
        // `onResume`.
        viewModel.bind.addrList.setPullRefreshEnabled(false);
        viewModel.bind.addrList.setLoadingMoreEnabled(false);
        // The empty layout is shown in place of the list when there are no addresses.
        viewModel.bind.addrList.setEmptyView(viewModel.bind.emptyLayout.emptyView);
        viewModel.bind.emptyLayout.emptyText.setText(R.string.user_addr_emtpy);
        viewModel.bind.addrList.setAdapter(viewModel.getAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // `onResume` also runs after the first creation, so this call performs the initial load as
        // well as later refreshes.
        viewModel.getAddr();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_useraddr;
    }

    @Override
    protected Class getViewModelClass() {
        return UserAddrVModel.class;
    }

    @Override
    public void updateData(Object data, int type) {
        switch (type) {
            case 0:
                // A picked address is returned with the same extra keys that the add/edit screen
                // uses.
                if (data instanceof AddrModel) {
                    AddrModel addrModel = (AddrModel) data;
                    Intent intent = new Intent();
                    intent.putExtra("province", addrModel.getProvince());
                    intent.putExtra("city", addrModel.getCity());
                    intent.putExtra("region", addrModel.getRegion());
                    intent.putExtra("addrDetail", addrModel.getAddrDetail());
                    intent.putExtra("recieverName", addrModel.getRecieverName());
                    intent.putExtra("recieverPhone", addrModel.getRecieverPhone());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
