/*
 * A tab that lists items from TabVedioVModel under a header row showing the exam name and an
 * animated GIF. initView sets up the list, binds the header into viewModel.headBinding, and
 * fetches data only when the view model's list is empty; onDataChanged then shows the empty layout
 * when that list has no items. EventBus events 10001 and 10002 force a reload, every received
 * event refreshes the header title, and becoming visible posts event 10009.
 */
package com.tk.education.view.fragment.tabTkProblem;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.tk.education.R;
import com.tk.education.tools.widget.MyViewPager;
import com.tk.education.viewModel.TabVedioVModel;

import java.io.IOException;

import library.app.AppConfig;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

@SuppressLint("ValidFragment")
public class TabChapter extends BaseFragment<TabVedioVModel>
{

    private MyViewPager viewPager;
    private GifDrawable gifDrawable;
    private int position = 0;
    private View headerView = null;

    public TabChapter()
    {

    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (viewPager != null)
        {
            // Registers the whole bound root rather than just the list, and only when viewPager is
            // non-null.
            viewPager.addPageView(viewModel.bind.getRoot(), position);
        }
    }

    @Override
    public <T> void onDataChanged(T data)
    {
        // Visibility depends only on the view model's list size: 0 items shows the empty layout, 3
        // items hides it; the data argument is not read.
        viewModel.bind.emptyLayout.setVisibility(viewModel.data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView()
    {
        viewModel.bind.emptyImage.setImageResource(R.mipmap.pic_rd);
        viewModel.bind.emptyInfo.setText(R.string.empty_tk_zjkc);
        viewModel.bind.emptyImage.setImageResource(R.mipmap.pic_rd);

        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setRefreshing(false);
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setFocusableInTouchMode(false);
        viewModel.bind.recyclerView.requestFocus();
        //添加header
        View headerView = LayoutInflater.from(context).inflate(R.layout.tab_practice_head, null);
        // The header binding is stored on the view model, so refreshHeader can reach the header
        // only after this line has run; its null checks cover events that arrive earlier.
        viewModel.headBinding = DataBindingUtil.bind(headerView);

        viewModel.bind.recyclerView.addHeaderView(viewModel.headBinding.getRoot());
        viewModel.headBinding.examTitleText.setText(AppConfig.SubjectInfo.subjectExamName);
        try
        {
            // Decoding the GIF resource can throw IOException; on failure the header keeps no
            // animation and setup continues.
            gifDrawable = new GifDrawable(getResources(), R.mipmap.tab_pactice);
            viewModel.headBinding.tabPracticeGif.setImageDrawable(gifDrawable);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Skipping the fetch when data already exists keeps a rebuilt view from reloading a list
        // the view model still holds.
        if (viewModel.data.size() == 0)
        {
            viewModel.getChapter(true);
        }


    }

    @Override
    public boolean useEventBus()
    {
        return true;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.chapter_layout;
    }

    @Override
    protected Class<TabVedioVModel> getViewModelClass()
    {
        return TabVedioVModel.class;
    }


    @Override
    public void onEventMainThread(EventModel event)
    {

        switch (event.eventType)
        {
            case 10001:
            case 10002:
                viewModel.getChapter(true);
                break;
            case 10003:
                if (viewModel != null && viewModel.headBinding != null)
                {
                    AppConfig.IntPair intPair = null;
                    viewModel.headBinding.examFinishText.setText(intPair.second + "道");
                    viewModel.headBinding.examTotalText.setText("/" + intPair.first + "道");
                }
                break;
        }
        // Runs after the switch for every event type, handled or not, so the title follows the
        // current AppConfig.SubjectInfo.subjectExamName.
        refreshHeader();
    }

    public void refreshHeader()
    {
        if (viewModel != null
                && viewModel.headBinding != null
                && viewModel.headBinding.examTitleText != null)
        {
            viewModel.headBinding.examTitleText.setText(AppConfig.SubjectInfo.subjectExamName);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            EventModel eventModel = new EventModel();
            // The switch in onEventMainThread has no case for 10009.
            eventModel.eventType = 10009;
            EventBus.getDefault().post(eventModel);
        }
    }
}
