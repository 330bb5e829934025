/*
 * Hosts the four main tabs and starts a one-shot location fix on entry. initData sets or clears
 * the alias by login state, writes an agency code to SpManager and asks the view model for open
 * data. On API 23 and up it requests runtime permissions, where either answer starts location; on
 * older versions it starts location directly. It then wires a RadioGroup-driven fragment
 * controller. onLocationChanged copies a successful fix into the static AppConfig.RegionNames
 * fields, posts event 10000 on EventBus and reports the user's point when a userId is stored.
 * Event 10001 repeats the open-data requests, and exiting needs two back presses within two
 * seconds.
 */
package com.tk.education.view.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tk.education.R;
import com.tk.education.adapter.FragmentTabController;
import com.tk.education.view.fragment.tabFragment.TabFind;
import com.tk.education.view.fragment.tabFragment.TabOwn;
import com.tk.education.view.fragment.tabFragment.TabStudy;
import com.tk.education.view.fragment.tabFragment.TabTK;
import com.tk.education.viewModel.MainVModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import library.app.AppConfig;
import library.app.AppContext;
import library.tools.MPermissionUtils;
import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.view.BaseActivity;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

//主选项卡界面
public class MainActivityTab extends BaseActivity<MainVModel> implements AMapLocationListener {
    /**
     * Built in initData from the fragments list, the tab_content container id and the binding's
     * tabGroup.
     */
    private FragmentTabController tabAdapter;
    /**
     * Filled in initData in the order TabTK, TabStudy, TabFind, TabOwn, so list positions 0 to 3
     * follow that order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Static, so the flag is shared by every instance of this activity; it stays true for two
     * seconds after the first back press.
     */
    private static Boolean isExit = false;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected Class getViewModelClass() {
        return MainVModel.class;
    }

    @Override
    protected void initData() {
        //已登录则设置别名，否则清除别名
        if (SpManager.isLogin()) {
            AppContext.getInstance().setAliasForPhone();
        } else {
            AppContext.getInstance().clearAlias();
        }

        // Written on every entry to this screen, overwriting any earlier agencyCode value.
        SpManager.setLString("agencyCode", "1101051010");

        LogUtils.d("进入主界面" + SpManager.getLString("findExamName") + "++++" + SpManager.getLString
                ("SubjectExamName") + "+++++" + SpManager.getLString("IndustryName"));

        // The same two requests run again when event 10001 arrives in onEventMainThread.
        viewModel.getOpen();
        viewModel.getUserOpen();

        // Runtime permission requests exist from API 23; below that, permissions are granted at
        // install, so location can start at once.
        if (Build.VERSION.SDK_INT >= 23) {
            //系统版本号不低于23时才申请权限
            requestAppPermissions();
        } else {
            startLocation();
        }

        // viewModel.bind is reassigned to the binding returned here, and the tabGroup passed to
        // the controller below comes from this binding.
        viewModel.bind = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        fragments.add(new TabTK());
        fragments.add(new TabStudy());
        fragments.add(new TabFind());
        fragments.add(new TabOwn());

        //RadioGroup切换框架
        tabAdapter = new FragmentTabController(this, fragments, R.id.tab_content, viewModel.bind.tabGroup);
        // The listener only prints the selected index; both switch cases break without further
        // action.
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabController.ExtraCheckedListener() {
            @Override
            public void onExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                System.out.println("Extra---- " + index + " checked!!! ");
                switch (index) {
                    case 0: {
                        break;
                    }
                    case 1: {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new client on the application context and registers this activity as
     * listener, so the single fix requested by the options arrives in onLocationChanged.
     */
    private void startLocation() {
        //声明mlocationClient对象
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只获取一次定位结果
        locationOption.setOnceLocation(true);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //不允许模拟位置
        locationOption.setMockEnable(false);
        //关闭缓存机制
        locationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Asks for location, phone-state, storage, filesystem and camera permissions in one request
     * with code 1; the system answer comes back through onRequestPermissionsResult.
     */
    public void requestAppPermissions() {
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                Manifest.permission.CAMERA};

        //申请权限，无论是否获得都启动定位
        int requestCode = 1;
        MPermissionUtils.requestPermissionsResult(this
                , requestCode, PERMISSIONS_STORAGE
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        startLocation();
                    }

                    @Override
                    public void onPermissionDenied() {
                        startLocation();
                    }
                });
    }


    /**
     * Hands the system result to MPermissionUtils before the superclass handling, pairing with the
     * request made in requestAppPermissions.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[]
            permissions, @NonNull final int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void updateData(Object o, int currentTaskTag) {

    }

    @Override
    public void onBackPressed() {
        //实现连按两次返回键退出程序
        handleBackPress();
    }

    /**
     * Example: a press at t=0 sets isExit and shows the toast; a second press before t=2000 ms
     * exits through AppManager; once the timer has reset the flag, the next press starts over with
     * the toast.
     */
    private void handleBackPress() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showShort("再按一次退出程序");
            // 2秒后重置退出标志
            Timer timer = new Timer();
            // The TimerTask runs on the Timer's own background thread, not on the UI thread.
            timer.schedule(new TimerTask() {
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            AppManager.getAppManager().exitApp();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 is handled; any other code leaves RegionNames unchanged, posts no
        // event and skips userPoint.
        if (aMapLocation.getErrorCode() == 0) {
            //解析定位结果
            LogUtils.d("------------->" + aMapLocation.getCountry());// 国家信息
            LogUtils.d("------------->" + aMapLocation.getProvince());// 省信息
            LogUtils.d("------------->" + aMapLocation.getCity());// 城市信息
            LogUtils.d("------------->" + aMapLocation.getLatitude());
            LogUtils.d("------------->" + aMapLocation.getLongitude());
            AppConfig.RegionNames.country = aMapLocation.getCountry();
            AppConfig.RegionNames.province = aMapLocation.getProvince();
            AppConfig.RegionNames.city = aMapLocation.getCity();
            AppConfig.RegionNames.chosenCity = aMapLocation.getAddress();
            AppConfig.RegionNames.district = aMapLocation.getDistrict();
            // chosenCountry and chosenProvince receive latitude and longitude as text with ten
            // decimals, e.g. 39.9 becomes 39.9000000000; String.format uses the default locale, so
            // the decimal separator follows the device setting.
            AppConfig.RegionNames.chosenCountry = String.format("%.10f", aMapLocation.getLatitude());
            AppConfig.RegionNames.chosenProvince = String.format("%.10f", aMapLocation.getLongitude());
            // Event 10000 is posted only after all the RegionNames fields are written, so
            // subscribers read the new values.
            EventModel eventModel = new EventModel();
            eventModel.eventType = 10000;
            EventBus.getDefault().post(eventModel);
            // userPoint is requested only when a non-empty userId is stored in SpManager.
            if (!TextUtils.isEmpty(SpManager.getLString("userId"))) {
                viewModel.userPoint();
            }
        }
    }

    @Override
    public void onEventMainThread(EventModel msgDto) {
        // Only event type 10001 is acted on, and the refresh is skipped while viewModel is null.
        switch (msgDto.eventType) {
            case 10001: {
                if (viewModel != null) {
                    viewModel.getOpen();
                    viewModel.getUserOpen();
                }
            }
        }
    }
}
