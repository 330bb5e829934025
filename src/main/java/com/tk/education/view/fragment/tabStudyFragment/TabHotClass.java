/*
 * A tab page showing a vertical list whose adapter and data loading both live in
 * TabHotClassVModel. newInstance2 stores the pager and page index, onStart hands the list view to
 * that pager, and initView configures the list and asks the view model for its first load. Later
 * reloads come from EventBus events 10001 and 20004, and becoming visible posts event 20001 for
 * other subscribers.
 */
package com.tk.education.view.fragment.tabStudyFragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.tk.education.R;
import com.tk.education.tools.widget.MyViewPager;
import com.tk.education.viewModel.TabHotClassVModel;

import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TabHotClass extends BaseFragment<TabHotClassVModel>
{

    private int position = 0;
    private MyViewPager viewPager;
    private View emptyView = null;

    /**
     * Sets the fields directly on a new instance instead of through arguments, so a copy rebuilt
     * by the framework through the no-arg constructor has a null viewPager and position 0.
     */
    public static TabHotClass newInstance2(MyViewPager viewPager, int position)
    {
        TabHotClass tabHotClass = new TabHotClass();
        tabHotClass.viewPager = viewPager;
        tabHotClass.position = position;
        return tabHotClass;
    }


    @Override
    public void onStart()
    {
        // Registers the recycler view itself, not the layout root, under this page's index; the
        // null check keeps an instance without a pager from failing here.
        super.onStart();
        if (viewPager != null)
        {
            viewPager.addPageView(viewModel.bind.recyclerView, position);
        }
    }
    @Override
    public <T> void onDataChanged(T data)
    {

    }

    @Override
    protected void initView()
    {
        viewModel.bind.emptyText.setText(R.string.empty_tk_zjkc);
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are both turned off, so the list changes only through
        // getHotClassListData calls from initView and onEventMainThread.
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setFocusableInTouchMode(false);
        viewModel.bind.recyclerView.requestFocus();

        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        if (viewModel != null)
        {
            viewModel.getHotClassListData();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.tab_hot_class;
    }

    @Override
    protected Class<TabHotClassVModel> getViewModelClass()
    {
        return TabHotClassVModel.class;
    }

    @Override
    public boolean useEventBus()
    {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event)
    {
        // Both handled types trigger the same reload; any other event type is ignored.
        switch (event.eventType)
        {
            case 10001:
                if (viewModel != null)
                {
                    viewModel.getHotClassListData();
                }
                break;
            case 20004:
                if (viewModel != null)
                {
                    viewModel.getHotClassListData();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            EventModel eventModel = new EventModel();
            eventModel.eventType = 20001;
            EventBus.getDefault().post(eventModel);
        }
    }
}
