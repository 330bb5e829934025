/*
 * Base for data-binding view models, holding the binding, context, view callbacks and a composite
 * subscription that onDestroy unsubscribes. The title setters notify observers with property id 3,
 * and the left and right button flags are plain fields. doCount posts a counting event on the
 * default EventBus.
 */
package library.viewModel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.io.Serializable;

import library.view.progress.FragmentNavigator;
import library.view.progress.ViewUpdater;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述：基类viewModel
 */

public abstract class BaseVModel<B extends ViewDataBinding> extends BaseObservable implements Serializable {
    public B bind;
    public Context mContext;
    public Subscription subscription;
    /**
     * Every subscription added here is cancelled by onDestroy; in RxJava 1, anything added after
     * that is unsubscribed at once.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private String baseTilte;
    private boolean isLeftBtnShow = true;
    private boolean isRightBtnShow;
    protected library.view.progress.ViewUpdater updataView;
    protected FragmentNavigator updataFragmnetView;

    @Bindable
    public String getBaseTilte() {
        return baseTilte;
    }

    public void setBaseTilte(String baseTilte) {
        this.baseTilte = baseTilte;
        // Both title setters notify the same fixed property id, 3, so observers bound to the title
        // refresh.
        notifyPropertyChanged(3);
    }

    public void setBaseTilte(int id) {
        // Needs mContext to be set first; otherwise this throws a NullPointerException.
        baseTilte = mContext.getString(id);
        notifyPropertyChanged(3);
    }

    public boolean isLeftBtnShow() {
        return isLeftBtnShow;
    }

    /**
     * Sends no change notification, so a bound view does not refresh when this changes after
     * binding.
     */
    public void setLeftBtnShow(boolean leftBtnShow) {
        isLeftBtnShow = leftBtnShow;
    }

    public boolean isRightBtnShow() {
        return isRightBtnShow;
    }

    /**
     * Sends no change notification either, unlike the title setters.
     */
    public void setRightBtnShow(boolean rightBtnShow) {
        isRightBtnShow = rightBtnShow;
    }

    public void setUpdataView(ViewUpdater updataView) {
        this.updataView = updataView;
    }

    public void onDestroy() {
        // Call this when the view is destroyed, so pending requests stop before they deliver
        // results to it.
        mCompositeSubscription.unsubscribe();
    }

    public void setUpdataFragmentView(FragmentNavigator updataFragmnetView) {
        this.updataFragmnetView = updataFragmnetView;
    }



    /**
     * Empty hook for title-bar clicks that subclasses override.
     */
    public void onTitleBtnClick(View view) {

    }

    /********
     * eventbus统计数量
     */
    public void doCount(String msg) {
        EventModel eventModel = new EventModel();
        // Subscribers for EventModel receive type 20000, with the message as its data.
        eventModel.eventType = 20000;
        eventModel.setEventData(msg);
        EventBus.getDefault().post(eventModel);
    }
}
