/*
 * Built like TabHotClass but bound to TabHotTeachVModel: newInstance3 stores the pager and index,
 * onStart registers the list with that pager, and initView sets up the list and calls getHotTeach.
 * Only event 10001 triggers a reload, and becoming visible posts event 20002.
 */
package com.tk.education.view.fragment.tabStudyFragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.tk.education.R;
import com.tk.education.tools.widget.MyViewPager;
import com.tk.education.viewModel.TabHotTeachVModel;

import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TabHotTeaching extends BaseFragment<TabHotTeachVModel>
{
    private int position = 1;

    private View emptyView = null;
    private MyViewPager viewPager;

    /**
     * Fields are assigned directly on the new object; an instance recreated by the framework keeps
     * position 1 and a null viewPager, so onStart then registers nothing.
     */
    public static TabHotTeaching newInstance3(MyViewPager viewPager, int position)
    {
        TabHotTeaching tabHotTeaching = new TabHotTeaching();
        tabHotTeaching.viewPager = viewPager;
        tabHotTeaching.position = position;
        return tabHotTeaching;
    }

    @Override
    public void onStart()
    {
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
        // Unlike TabHotClass, load-more is left at the widget's default here; only pull refresh
        // and nested scrolling are turned off.
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.recyclerView.setFocusableInTouchMode(false);
        viewModel.bind.recyclerView.requestFocus();
        if (viewModel != null )
        {
            viewModel.getHotTeach();
        }
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.tab_hot_teach_layout;
    }

    @Override
    protected Class<TabHotTeachVModel> getViewModelClass()
    {
        return TabHotTeachVModel.class;
    }

    @Override
    public boolean useEventBus()
    {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event)
    {
        // Only 10001 reloads; every other event type is ignored.
        switch (event.eventType)
        {
            case 10001:
                if (viewModel != null)
                {
                    viewModel.getHotTeach();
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
            eventModel.eventType = 20002;
            EventBus.getDefault().post(eventModel);
        }
    }
}
