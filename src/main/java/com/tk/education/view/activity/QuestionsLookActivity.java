/*
 * Shows a paper's questions in a ViewPager with the same data flow as QuestionsActivity. Intent
 * extras go into the view model in initData. onResume sets the title and reloads while
 * needsRefresh is true, onStop clears it, and bus events 10004 to 10006 set or clear it, with
 * 10005 also jumping to a question code. Here the back button and a long left swipe on the last
 * page both call viewModel.showDialog instead of opening an end screen. Settings uses a
 * ProblemToolsPopup whose size radio group and switch call back into this activity.
 */
package com.tk.education.view.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.adapter.QuestionsLookAdpater;
import com.tk.education.binding.ActivityQuestionLookLayoutBinding;
import com.tk.education.model.PaperStatus;
import com.tk.education.tools.widget.ProblemToolsPopup;
import com.tk.education.viewModel.QuestionsLookVModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.app.AppConfig;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.TypefaceUtil;
import library.view.BaseActivity;
import library.viewModel.EventModel;

/**
 * 试题页
 */
public class QuestionsLookActivity extends BaseActivity<QuestionsLookVModel> implements
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private QuestionsLookAdpater adapter;
    private ProblemToolsPopup settingsPopup;
    /**
     * Starts true so the first onResume loads. onStop clears it, so a return does not reload
     * unless event 10004 sets it again.
     */
    private boolean needsRefresh = true;//是否需要刷新列表
    /**
     * Text sizes of the views under contentLayout, captured once on the first settings tap.
     */
    private Map<TextView,Float> normalFontSizes = new HashMap<>();
    /**
     * Popup text sizes, captured on the first size change and rescaled on every later one.
     */
    private Map<TextView,Float> popupFontSizes = new HashMap<>();

    /**
     * Selected page index, updated by the page listener and read by the swipe check; it stays 0
     * until a page is selected.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionlook_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return QuestionsLookVModel.class;
    }

    @Override
    public void updateData(Object bean, int what) {

    }

    @Override
    protected void initData() {
        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper=getIntent().getBooleanExtra("sharePaper",false);
        adapter = viewModel.getAdpater();
        viewModel.bind.viewPager.setAdapter(adapter);
        viewModel.bind.baseLeft.setOnClickListener(this);
        viewModel.bind.baseRight.setOnClickListener(this);
        viewModel.bind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
    private String title;

    @Override
    protected void onResume() {
        super.onResume();

        // The collection flag takes precedence; an unlisted pager type leaves the title as it was,
        // which is null on the first resume.
        if (viewModel.isCollection) {
            title = getString(R.string.collectin_title);
        } else {
            switch (viewModel.pagerType) {
                case "OLD_EXAMS":
                    //直接做题
                    title = this.getString(R.string.problem_title);
                    break;
                case "VIP_EXAMS":
                    //VIP强训
                    title = this.getString(R.string.vip_titles);
                    break;
                case "MOCK_EXAMS":
                    title = getString(R.string.simulationTitle);
                    //模拟考场
                    break;
                case "BASE_EXAMS":
                    title = getString(R.string.dayPractice_titles);
                    //每日一练
                    break;
            }
        }
        viewModel.setTile(title);

        // Reloads only when the flag is set.
        if (needsRefresh) {
            viewModel.getDate();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        needsRefresh = false;
    }



    float downX, downY, upX, upY;

    /**
     * Back always goes to the view model's dialog; this activity never closes itself here.
     */
    @Override
    public void onBackPressed() {
        viewModel.showDialog();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // Same rule as QuestionsActivity: the last page, a leftward move, downward drift
                // under 200 px, and at least a third of the screen width. On a 720 px screen the
                // move must be at least 240 px.
                if (currentPosition == viewModel.list.size() - 1 && upY-downY<200 && downX - upX > 0) {
                    if (downX - upX >= AppConfig.screenWidth / 3) {
                        viewModel.showDialog();
                    }
                }
                break;
        }
        // The event is always passed on so the pager still scrolls.
        return super.dispatchTouchEvent(event);
    }
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel msg) {
        super.onEventMainThread(msg);
        switch (msg.eventType) {
            case 10004:
                //刷新试题列表
                needsRefresh = true;
                break;
            // Every status is compared, so with a duplicated code the last match becomes the
            // current page.
            case 10005://滑动列表
                needsRefresh = false;
                String paperStatusCode = (String) msg.eventData;
                List<PaperStatus> paperStatuses = adapter.getPaperStatuses();
                LogUtils.d(paperStatusCode);
                if (paperStatuses != null && paperStatuses.size() > 0) {
                    for (int i = 0; i < paperStatuses.size(); i++) {
                        if (TextUtils.equals(paperStatusCode, paperStatuses.get(i).getQuestionCode())) {
                            viewModel.bind.viewPager.setCurrentItem(i);
                        }
                    }
                }
                break;
            case 10006:
                needsRefresh = false;
                break;
        }
    }
        @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_left:

                onBackPressed();
                break;
            case R.id.base_right://设置
                // Base sizes are read only on the first settings tap.
                if(normalFontSizes.size() == 0) {
                    normalFontSizes.clear();
                    //获取基本窗口字体大小
                    TypefaceUtil.getFontSize(viewModel.bind.contentLayout, normalFontSizes);
                }

                // The popup is created once and reused, with this activity handling both of its
                // listeners.
                if (settingsPopup == null) {
                    settingsPopup = new ProblemToolsPopup(context);
                    settingsPopup.setOncheckedChange(this);
                    settingsPopup.setOnSwitch(this);
                }
                // True only for VIP_EXAMS.
                settingsPopup.setShowAnswer(TextUtils.equals(viewModel.pagerType, "VIP_EXAMS"));
                // viewModel.list must hold an entry at the current pager index when settings is
                // tapped, because all three values are read from that entry.
                settingsPopup.showProblemTools(viewModel.bind.popupAnchor,
                        viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getQuestionCode(),
                        viewModel.sharePaper?"SHARE":"NOSHARE",
                        viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getTypeCode(),
                        viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getBigTitle()
                        );
                break;
        }
    }

    /**
     * Radio ids map to view-model size steps 1, 0 and -1 and to the large, normal and small popup
     * scales; the popup sizes are read from its content view on first use.
     */
    @Override//字体大小修改
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //获取弹窗中字体
        if(popupFontSizes.size() <=0) {
            TypefaceUtil.getFontSize(settingsPopup.getContentView(),popupFontSizes);
        }
        switch (checkedId) {
            case R.id.sizeMax:
                viewModel.setTextSize(1);
                TypefaceUtil.setFontSize(popupFontSizes,AppConfig.FontScale.large);//设置新字体
                break;
            case R.id.sizeMid:
                viewModel.setTextSize(0);
                TypefaceUtil.setFontSize(popupFontSizes,AppConfig.FontScale.normal);//设置新字体
                break;
            case R.id.sizeMin:
                viewModel.setTextSize(-1);
                TypefaceUtil.setFontSize(popupFontSizes,AppConfig.FontScale.small);//设置新字体
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch state is not read; the pages are only redrawn.
        adapter.notifyDataSetChanged();
    }
}
