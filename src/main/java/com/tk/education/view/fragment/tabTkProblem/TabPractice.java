/*
 * A tab that lists chapters from TabPracticeVModel under the shared practice header, and on first
 * view can show a two-page newcomer guide highlighting two views supplied from outside. The host
 * passes those views through setCircleTarget and setRoundTarget, which must happen before the view
 * is built because initView hands them to getAdapter and onViewCreated checks them. Data loads in
 * initView only when the list is empty, event 10002 forces a reload, every event refreshes the
 * header title, and becoming visible posts event 10011.
 */
package com.tk.education.view.fragment.tabTkProblem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.tk.education.R;
import com.tk.education.tools.widget.MyViewPager;
import com.tk.education.viewModel.TabPracticeVModel;

import java.io.IOException;

import library.app.AppConfig;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

@SuppressLint("ValidFragment")
public class TabPractice extends BaseFragment<TabPracticeVModel>
{
    /**
     * Stays null unless setCircleTarget is called; the adapter receives whatever value this holds
     * when initView runs, so setting it later does not reach the adapter.
     */
    public View circleTarget;//圆形镂空控件
    public View roundTarget;//圆角矩形镂空控件
    private LinearLayoutManager layoutManager;
    private GifDrawable gifDrawable;
    private View emptyView = null;

    public void setCircleTarget(View circleTarget) {
        this.circleTarget = circleTarget;
    }

    public void setRoundTarget(View roundTarget) {
        this.roundTarget = roundTarget;
    }

    public TabPractice()
    {

    }

    private MyViewPager viewPager;
    private int position = 0;

    /**
     * Stores pager and index directly; the no-arg constructor leaves viewPager null and position
     * 0, so onStart then registers nothing with a pager.
     */
    public TabPractice(MyViewPager viewPager, int position)
    {
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (viewPager != null)
        {
            viewPager.addPageView(viewModel.bind.getRoot(), position);
        }
    }

    @Override
    public <T> void onDataChanged(T data)
    {
        viewModel.bind.emptyLayout.setVisibility(viewModel.data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView()
    {
        viewModel.bind.emptyImg.setImageResource(R.mipmap.pic_rd);
        layoutManager = new LinearLayoutManager(context);
        viewModel.bind.recyclerView.setLayoutManager(layoutManager);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter(circleTarget,roundTarget));
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setRefreshing(false);
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setFocusableInTouchMode(false);
        viewModel.bind.recyclerView.requestFocus();
        View headerView = LayoutInflater.from(context).inflate(R.layout.tab_practice_head, null);
        viewModel.headBinding = DataBindingUtil.bind(headerView);
        viewModel.bind.recyclerView.addHeaderView(viewModel.headBinding.getRoot());
        viewModel.headBinding.examTitleText.setText(AppConfig.SubjectInfo.subjectExamName);

        viewModel.bind.emptyInfo.setText(R.string.empty_tk_lx);
        try
        {
            gifDrawable = new GifDrawable(getResources(), R.mipmap.tab_pactice);
            viewModel.headBinding.tabPracticeGif.setImageDrawable(gifDrawable);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // The fetch is skipped when the view model already holds items, so a rebuilt view reuses
        // them.
        if (viewModel.data.size() == 0)
        {
            viewModel.getChapter(true);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }



    @Override
    protected int getLayoutId()
    {
        return R.layout.tab_practice;
    }

    @Override
    protected Class<TabPracticeVModel> getViewModelClass()
    {
        return TabPracticeVModel.class;
    }

    @Override
    public boolean useEventBus()
    {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event)
    {

        switch (event.eventType)
        {
            // Only 10002 reloads here; 10001, which TabChapter and TabNotes also reload on, has no
            // case in this switch.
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
        // Runs for every event, handled or not, re-reading AppConfig.SubjectInfo.subjectExamName
        // into the header once the header binding exists.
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
            // Posted only when the tab becomes visible; the switch above has no case for 10011.
            eventModel.eventType = 10011;
            EventBus.getDefault().post(eventModel);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guide needs both targets; if either is null no page is shown at all. context is cast
        // to Activity, so the fragment must be attached to an Activity here. alwaysShow(false)
        // lets the library show the guide under the label guid_1 only once. The first page
        // highlights the parent of roundTarget, not roundTarget itself, as a rounded rectangle,
        // and the second highlights circleTarget as a circle.
        if (roundTarget != null && circleTarget != null ) {
            //显示新手引导层
            NewbieGuide.with((Activity) context).setLabel("guid_1").alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guid_3)
                            .addHighLight((View) roundTarget.getParent(), HighLight.Shape.ROUND_RECTANGLE, 20, 0))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guid_2).addHighLight(circleTarget, HighLight.Shape.CIRCLE, 0))
                    .show();
        }
    }

}
