/*
 * A form for adding or editing a receiving address. An `addrId` extra switches it into edit mode,
 * where the view model loads the stored address before filling the form. When the view model
 * reports a saved `AddrCreateBean` as type 0, its fields are returned to the caller as result
 * extras and the screen closes.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.bean.AddrCreateBean;
import com.tk.education.binding.ActivityAddrAddeditBinding;
import com.tk.education.viewModel.UserAddrAddVModel;

import library.view.BaseActivity;

public class UserAddrAddEditActivity extends BaseActivity<UserAddrAddVModel> {

    @Override
    protected void initData() {
        viewModel.addrId = getIntent().getStringExtra("addrId");
        // A missing or empty `addrId` means a new address is being added.
        viewModel.isAddAddr = TextUtils.isEmpty(viewModel.addrId) ? true : false;
        // The existing address is requested only when editing, and this happens before `setInfo`
        // fills the view.
        if (!viewModel.isAddAddr) {
            viewModel.getAddrInfo();
        }
        viewModel.setInfo();

        viewModel.bind.selectAddrView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The region field shows the placeholder prompt in grey and any chosen region in
                // black; `s + ""` turns the `CharSequence` into a `String` for the comparison.
                viewModel.bind.selectAddrView.setTextColor(TextUtils.equals(s + "", "请选择省市区") ? Color.parseColor("#999999") : Color.BLACK);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewModel.bind.receiverNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key event is consumed so it does nothing in the name field. IME
                // actions, which come with a null event, return false and keep their default
                // handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        viewModel.bind.addrDetailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter is swallowed here the same way as in the name field.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addr_addedit;
    }

    @Override
    protected Class getViewModelClass() {
        return UserAddrAddVModel.class;
    }

    @Override
    public void updateData(Object data, int type) {
        switch (type) {
            case 0:
                // The result keys, including the spelling `recieverName` and `recieverPhone`, must
                // match what the calling screen reads back.
                if (data instanceof AddrCreateBean) {
                    AddrCreateBean readyToGo = (AddrCreateBean) data;
                    Intent intent = new Intent();
                    intent.putExtra("province", readyToGo.getProvince());
                    intent.putExtra("city", readyToGo.getCity());
                    intent.putExtra("region", readyToGo.getRegion());
                    intent.putExtra("addrDetail", readyToGo.getAddrDetail());
                    intent.putExtra("recieverName", readyToGo.getRecieverName());
                    intent.putExtra("recieverPhone", readyToGo.getRecieverPhone());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
