/*
 * Shows a list of industries under an inflated header that holds a welcome line and a back button.
 * The back key returns normally when the screen was opened from the main screen. Otherwise a first
 * press warns and a second press within two seconds exits the app.
 */
package com.tk.education.view.activity;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityIndustrySelectBinding;
import com.tk.education.binding.IndustrySelectHeaderBinding;
import com.tk.education.viewModel.IndustrySelectVModel;

import java.util.Timer;
import java.util.TimerTask;

import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.view.BaseActivity;

public class IndustrySelectActivity extends BaseActivity<IndustrySelectVModel> {
    /**
     * Static, so it is shared by every instance of this activity. A Timer thread resets it to
     * false two seconds after it is set.
     */
    private static Boolean exitPending = false;

    @Override
    protected Class<IndustrySelectVModel> getViewModelClass() {
        return IndustrySelectVModel.class;
    }

    @Override
    protected void initData() {
        // The header is inflated with no parent and attached to the list below through
        // addHeaderView.
        viewModel.headerBinding = (IndustrySelectHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.industry_select_header, null, false);
        viewModel.headerBinding.welcomeText.setText(context.getResources().getString(R.string.welcome) + "    " + context.getResources().getString(R.string.student));
        viewModel.bind.listView.setAdapter(viewModel.getAdapter());
        viewModel.bind.listView.setDividerHeight((int) getResources().getDimension(R.dimen.dimen_0dp));
        viewModel.bind.listView.addHeaderView(viewModel.headerBinding.getRoot());
        // Asks the view model to load the selection once the adapter and header are in place.
        viewModel.getSelect();
        viewModel.headerBinding.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry_select;
    }

    @Override
    public void updateData(Object o, int what) {

    }

    @Override
    public void onBackPressed() {
        // A caller that sets "selectFromMain" to true gets an ordinary back; any other launch uses
        // the double-press exit.
        if (getIntent().getBooleanExtra("selectFromMain", false)) {
            super.onBackPressed();
        } else {
            exitOnDoubleBack();
        }

    }

    /**
     * The first press sets the flag and shows a toast; a press within 2000 ms exits the app, and
     * after that window the next press only warns again.
     */
    private void exitOnDoubleBack() {
        if (!exitPending) {
            exitPending = true;
            ToastUtil.showShort("再按一次退出程序");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            AppManager.getAppManager().exitApp();
        }
    }
}
