/*
 * Serves as the base for activities that pair a data-bound layout with a view model of type VM.
 * onCreate creates the view model by reflection and binds it to the layout from getLayoutId,
 * linking the two both ways, then calls the subclass's initData; onDestroy tears the view model
 * down and unregisters from EventBus. The activity implements ViewUpdater, so the view model can
 * ask it to start or close activities through the launch helpers, each of which hides the soft
 * keyboard. Screen size is cached in static AppConfig fields shared by every activity.
 */
package library.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.tk.education.R;

import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.AndroidBug5497Workaround;
import library.tools.commonTools.KeyboardUtils;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.AppManager;
import library.view.progress.ViewUpdater;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VM extends BaseVModel> extends AppCompatActivity implements View.OnClickListener, ViewUpdater {
    protected Context context;
    protected VM viewModel = null;

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModelClass();

    /**
     * Sets up views and data once the view model is bound.
     */
    protected abstract void initData();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background drawable, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        // Registers with the app-wide AppManager; onDestroy removes it again through
        // finishActivity.
        AppManager.getAppManager().addActivity(this);
        try {
            // VM needs an accessible no-argument constructor; the two reflection exceptions are
            // only printed.
            viewModel = getViewModelClass().newInstance();
            // setContentView both inflates the layout and returns its binding, which the view
            // model keeps so it can reach the views.
            viewModel.bind = DataBindingUtil.setContentView(BaseActivity.this, getLayoutId());
            //设置 ViewModel 的变量
            viewModel.bind.setVariable(17, viewModel);
            // Gives the view model this activity as its ViewUpdater, which is how its calls reach
            // startActivityWithFlag and the other overrides below.
            viewModel.setUpdataView(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        viewModel.mContext = this;
        context = this;
        // Runs before initData so subclasses can already read AppConfig.screenWidth and
        // screenHeight there.
        initScreenSize();
        if (useEventBus()) {
            registerEventBus();
        }
        // initData is called only after the binding, both context fields and the screen size are
        // in place.
        initData();
        AndroidBug5497Workaround.assistActivity(BaseActivity.this);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Caches the screen size if it is not known yet.
     */
    protected void initScreenSize() {
        // The metrics are read only while either cached value is zero, so the first activity
        // created fills them for the rest of the process. For example, a display reporting 1080 by
        // 1920 pixels sets screenWidth to 1080 and both screenHeight and counter to 1920.
        if (AppConfig.screenWidth == 0 || AppConfig.screenHeight == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            AppConfig.screenWidth = metrics.widthPixels;
            AppConfig.screenHeight = metrics.heightPixels;
            AppConfig.counter = metrics.heightPixels;
        }
    }


    protected void onPause() {
        super.onPause();
        // Checked on every pause, so a toast appears whenever a screen is left while no network is
        // available.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showShort(R.string.noNet);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        AppManager.getAppManager().finishActivity(this);
        // The view model's onDestroy runs only when it holds a subscription; otherwise the
        // viewModel field is left as it is.
        if (viewModel != null && viewModel.subscription != null) {
            //viewModel destroy
            viewModel.onDestroy();
            // Skips unsubscribe when the subscription is already unsubscribed, then drops the view
            // model reference.
            if (!viewModel.subscription.isUnsubscribed()) viewModel.subscription.unsubscribe();
            viewModel = null;
        }
        // useEventBus must return the same value here as in onCreate, so that this unregister
        // matches the earlier registration.
        if (useEventBus()) {
            unregisterEventBus();
        }
        // The superclass call comes last, after all of this class's cleanup.
        super.onDestroy();
    }

    protected void closeActivity() {
        KeyboardUtils.hideKeywordMethod(this);
        finish();
    }

    /**
     * The new activity is started before this one finishes; when finish is false the keyboard is
     * still hidden.
     */
    protected void launchActivity(Intent intent, boolean finish) {
        startActivity(intent);
        if (finish) {
            closeActivity();
        } else {
            KeyboardUtils.hideKeywordMethod(this);
        }
    }

    protected void launchActivityClearTop(Intent intent, boolean finish) {
        // With both flags, if the target activity already runs in this task, the activities above
        // it are finished and that instance receives the intent through onNewIntent instead of
        // being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        if (finish) {
            closeActivity();
        } else {
            KeyboardUtils.hideKeywordMethod(this);
        }
    }

    protected void launchActivityForResult(Intent intent, int requestCode) {
        KeyboardUtils.hideKeywordMethod(this);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityWithFlag(Intent intent, boolean flag) {
        launchActivity(intent, flag);
    }

    @Override
    public void startActivityClearTop(Intent intent, boolean flag) {
        launchActivityClearTop(intent, flag);
    }

    @Override
    public void hideProgress() {
        closeActivity();
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode) {
        launchActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the view with id back is handled; it goes through onBackPressed, which closes
            // via closeActivity. Subclasses override this method for their other views.
            case R.id.back:
                BaseActivity.this.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public Resources getResources() {
        // Runs on every call, so the fixed font scale is written back into the shared
        // configuration each time resources are requested.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;//设置默认正常字体大小，不随系统字体大小的变化而变化
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Subclasses return true to be registered on the EventBus.
     */
    public boolean useEventBus() {
        return false;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    // This method will be called when a MessageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel messageEvent) {

    }

    /**
     * These empty EventModel subscribers give every subclass annotated methods for EventBus to
     * register; subclasses override the ones they need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel messageEvent) {

    }

    // This method will be called when a MessageEvent is posted in a background thread instead of in the UI thread
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(EventModel messageEvent) {

    }

    // This method will be called when a MessageEvent is posted in a background thread instead of in the Poster thread
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventModel messageEvent) {

    }


    /**
     * 点击事件只处理返回,其他统一在onClick中处理
     */
    public void onBackBtnClick(View v) {
        // Hides the keyboard before closeActivity, which hides it again and then finishes.
        KeyboardUtils.hideKeywordMethod(this);
        closeActivity();
    }
}
