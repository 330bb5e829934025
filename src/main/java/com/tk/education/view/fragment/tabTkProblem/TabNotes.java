/*
 * A tab that lists items from TabNoteVModel under the same practice header used by the other
 * problem tabs, with the exam name and an animated GIF. initView configures the list, binds the
 * header into viewModel.headBinding and fetches only when the view model holds no items;
 * onDataChanged toggles the empty layout from that list's size. Events 10001 and 10002 reload via
 * getChapter(true), each received event refreshes the header title, and becoming visible posts
 * event 10010.
 */
package com.tk.education.view.fragment.tabTkProblem;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.tk.education.R;
import com.tk.education.tools.widget.MyViewPager;
import com.tk.education.viewModel.TabNoteVModel;

import java.io.IOException;

import library.app.AppConfig;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

@SuppressLint("ValidFragment")
public class TabNotes extends BaseFragment<TabNoteVModel>
{

    private int position = 0;
    private MyViewPager viewPager;
    private View headerView = null;
    private GifDrawable gifDrawable;

    public TabNotes()
    {

    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (viewPager != null)
        {
            // Registers the bound root under position, and only when viewPager is non-null.
            viewPager.addPageView(viewModel.bind.getRoot(), position);
        }
    }

    @Override
    public <T> void onDataChanged(T data)
    {
        // Shows the empty layout exactly when viewModel.data is empty, for example 0 items gives
        // VISIBLE and 5 items gives GONE; the data argument is not read.
        viewModel.bind.emptyLayout.setVisibility(viewModel.data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView()
    {
        viewModel.bind.emptyImage.setImageResource(R.mipmap.pic_rd);
        viewModel.bind.emptyInfo.setText(R.string.empty_tk_zjjy);
        viewModel.bind.emptyImage.setImageResource(R.mipmap.pic_rd);

        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setRefreshing(false);
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setFocusableInTouchMode(false);
        viewModel.bind.recyclerView.requestFocus();

        View headerView = LayoutInflater.from(context).inflate(R.layout.tab_practice_head, null);
        // The binding lives on the view model rather than in this fragment, and refreshHeader
        // checks it for null, so events arriving before this line do not touch the header.
        viewModel.headBinding = DataBindingUtil.bind(headerView);
        viewModel.bind.recyclerView.addHeaderView(viewModel.headBinding.getRoot());
        viewModel.headBinding.examTitleText.setText(AppConfig.SubjectInfo.subjectExamName);
        try
        {
            // A failed GIF decode is only logged; the list and header still appear without the
            // animation.
            gifDrawable = new GifDrawable(getResources(), R.mipmap.tab_pactice);
            viewModel.headBinding.tabPracticeGif.setImageDrawable(gifDrawable);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Fetching only when the list is empty means a view rebuilt over a view model that still
        // has items shows them without a new request.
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
    protected Class<TabNoteVModel> getViewModelClass()
    {
        return TabNoteVModel.class;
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
                }
                break;
        }
        // Called after every event, including types the switch ignores, so the title always
        // reflects the current AppConfig.SubjectInfo.subjectExamName.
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
            // Sent only on becoming visible; this class's switch has no case for 10010.
            eventModel.eventType = 10010;
            EventBus.getDefault().post(eventModel);
        }
    }
}
