/*
 * Serves as the base for fragments that pair a data-bound layout with a view model of type VM.
 * onCreateView inflates the layout, creates the view model by reflection, binds the two together
 * and hands the view model this fragment as its FragmentNavigator. onViewCreated then calls the
 * subclass's initView, and onDestroyView unsubscribes and drops the view model, so each new view
 * gets a fresh one. Navigation calls from the view model all funnel into launchActivity, and data
 * callbacks into onDataChanged or postEvent for subclasses to override.
 */
package library.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import library.tools.commonTools.KeyboardUtils;
import library.view.progress.FragmentNavigator;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VM extends BaseVModel> extends Fragment implements View.OnClickListener, FragmentNavigator {

    protected Context context;
    protected View rootView;
    protected VM viewModel;

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModelClass();

    /**
     * Called once the fragment's view has been created.
     */
    protected abstract void initView();


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void inflateView(LayoutInflater inflater, ViewGroup container) {
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            viewModel = getViewModelClass().newInstance();
            // bind attaches a binding to the view that is already inflated, whereas the activity
            // binds while setting its content.
            viewModel.bind = DataBindingUtil.bind(rootView);
            viewModel.bind.setVariable(17, viewModel);
            // The view model and this fragment both take the host activity as context;
            // onDestroyView clears the fragment's copy again.
            viewModel.mContext = context = getActivity();
            // Lets the view model call back into this fragment through the FragmentNavigator
            // methods below.
            viewModel.setUpdataFragmentView(this);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so rootView and viewModel are already set.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container);
        // Registration happens with every view, as unregistration happens in every onDestroyView.
        if (useEventBus()){
            registerEventBus();
        }
        // A view returned from onCreateView must not have a parent, so any existing parent is made
        // to drop it first.
        ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
        if (mViewGroup != null) mViewGroup.removeView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes only a live subscription; the view model and context are then cleared
        // whatever the subscription state.
        if (viewModel != null && viewModel.subscription != null && !viewModel.subscription.isUnsubscribed())
            viewModel.subscription.unsubscribe();
        viewModel = null;
        context = null;
        if (useEventBus()){
            unregisterEventBus();
        }
    }

    public void finishHostActivity() {
        KeyboardUtils.hideKeywordMethod(getActivity());
        // Finishes the host activity after hiding the keyboard in it; the fragment must be
        // attached when this is called.
        getActivity().finish();
    }

    @Override
    public void launchActivity(Intent intent, boolean finish) {
        // The activity is started before the host finishes; with finish false only the keyboard is
        // hidden.
        startActivity(intent);
        if (finish) {
            finishHostActivity();
        } else {
            KeyboardUtils.hideKeywordMethod(getActivity());
        }
    }

    @Override
    public void startActivity(Intent intent, boolean finish) {
        // This and the next three overrides differ only in name and all delegate to
        // launchActivity.
        launchActivity(intent, finish);
    }

    @Override
    public void startActivityWithFlag(Intent intent, boolean finish) {
        launchActivity(intent, finish);
    }

    @Override
    public void openActivity(Intent intent, boolean finish) {
        launchActivity(intent, finish);
    }

    @Override
    public void startActivityFromFragment(Intent intent, boolean finish) {
        launchActivity(intent, finish);
    }

    /**
     * Data from the view model; subclasses override this or onDataChanged.
     */
    @Override
    public <T> void updateView(T data) {
        // Data from the view model reaches subclasses through onDataChanged, which does nothing by
        // default.
        onDataChanged(data);
    }

    public <T> void onDataChanged(T data) {
    }

    @Override
    public <T> void update(T data) {
        // Inside this generic method data has type T, so the compile-time overload chosen is the
        // empty postEvent(T), not postEvent(String), even when data is a String.
        postEvent(data);
    }

    public <T> void postEvent(T data) {
    }

    public <T> void bindData(T data) {
    }

    @Override
    public <T> void showExamList(T data) {
        // Both list callbacks route to updateView, so overriding onDataChanged handles all three.
        updateView(data);
    }

    @Override
    public <T> void showSubjects(T data) {
        updateView(data);
    }

    /**
     * Subclasses return true to be registered on the EventBus.
     */
    public boolean useEventBus() {
        // Read in onCreateView and onDestroyView, so it must return the same value in both.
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
     * Posts the given string as an event of type 20000.
     */
    public void postEvent(String tab) {
        // Every registered subscriber taking EventModel receives this event, carrying the given
        // string, on the thread its ThreadMode names.
        EventModel eventModel = new EventModel();
        eventModel.eventType = 20000;
        eventModel.setEventData(tab);
        EventBus.getDefault().post(eventModel);
    }

    /**
     * Empty by default; subclasses handle their own click ids.
     */
    @Override
    public void onClick(View v) {

    }
}
