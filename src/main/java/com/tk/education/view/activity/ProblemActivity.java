/*
 * Hosts a paged question set: the adapter comes from the view model, and initData picks how
 * questions are loaded from the "commonProblenMark" extra and the chapter and type codes. A page
 * listener records the selected page, which dispatchTouchEvent uses to open the summary screen
 * after a left swipe on the last question. The title bar's right button opens a lazily created
 * ProblemSharePopup for the current question; this activity listens to its radio group to rescale
 * text and to its switch to show or hide analysis. Back and the left button ask for confirmation
 * only once the adapter is marked submitted and questions exist.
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
import com.tk.education.binding.ActivityProblemLayoutBinding;
import com.tk.education.tools.widget.ProblemSharePopup;
import com.tk.education.viewModel.ProblemVModel;

import java.util.HashMap;
import java.util.Map;

import library.app.AppConfig;
import library.tools.commonTools.TypefaceUtil;
import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;

public class ProblemActivity extends BaseActivity<ProblemVModel> implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    private boolean isPageScrolling = false; // 是否正在滑动页面
    private boolean swipeEnabled = true;
    /**
     * Created on the first right-button click and reused afterwards; both checked-change callbacks
     * below read it, and they only fire from this popup.
     */
    private ProblemSharePopup settingsDialog;
    private int currentPage;
    private boolean isAnswerShown = false;
    /**
     * Filled once, on the first font-size change, so later scalings start from the original sizes
     * instead of compounding.
     */
    private Map<TextView, Float> textSizeMap = new HashMap<>(); // 用于保存所有需要缩放的 TextView 的原始文本大小
    /**
     * Coordinates of the last ACTION_DOWN and ACTION_UP, compared to detect the swipe to the
     * summary.
     */
    float touchDownX, touchUpX, touchDownY, touchUpY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return ProblemVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.baseLeft.setOnClickListener(this);
        viewModel.bind.baseRight.setOnClickListener(this);
        viewModel.tilte = getIntent().getStringExtra("ProblemTitle");
        viewModel.isSWProblem = getIntent().getBooleanExtra("isSWProblem", false);
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.chapterCode = getIntent().getStringExtra("chapterCode");
        viewModel.sectionCode = getIntent().getStringExtra("sectionCode");
        viewModel.commonProblenType = getIntent().getStringExtra("commonProblenType");
        // The key is spelled "calssCode"; ProblemEndActivity relaunches this screen with the same
        // spelling, so both must change together.
        viewModel.classCode = getIntent().getStringExtra("calssCode");
        // A null or empty title falls back to the default title resource.
        viewModel.tilte = TextUtils.isEmpty(viewModel.tilte) ? getString(R.string.problem_zjlx_title) : viewModel.tilte;
        viewModel.setTile(viewModel.tilte);
        AppConfig.Flags.enabled = true;
        viewModel.bind.viewPager.setAdapter(viewModel.getAdpater());
        // Marks 1, 2, 4, 5 and 6 load through getCode; mark 3 calls getProblem("") only when the
        // type equals "SHIWU_CHOICE", else getCode. Any other mark, including the default 0, uses
        // getChepterCode when a chapter code is present and getDate("") otherwise.
        switch (viewModel.mark) {
            case 1:
                viewModel.getCode();
                break;
            case 2:
                viewModel.getCode();
                break;
            case 3:
                if (TextUtils.equals(viewModel.commonProblenType, "SHIWU_CHOICE"))
                    viewModel.getProblem("");
                else
                    viewModel.getCode();
                break;
            case 4:
                viewModel.getCode();
                break;
            case 5:
                viewModel.getCode();
                break;
            case 6:
                viewModel.getCode();
                break;
            default:
                if (!TextUtils.isEmpty(viewModel.chapterCode))
                    viewModel.getChepterCode();
                else
                    viewModel.getDate("");
                break;
        }
        viewModel.bind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // True only while the user drags; settling and idle states both clear it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isPageScrolling = true;
                } else {
                    isPageScrolling = false;
                }

            }
        });
    }

    @Override
    public void updateData(Object event, int tag) {

    }

    @Override
    public void onBackPressed() {
        // The confirmation is skipped, and the screen closes at once, when nothing was submitted
        // or the list is empty; cancelling the dialog leaves the screen open.
        if (viewModel.getAdpater().submitted && viewModel.list.size() > 0)
            DialogUtils.showSureDialog(context, "确定退出当前练习？", new DialogUtils.IdialogCallBack() {
                @Override
                public void doSure() {
                    closeActivity();
                }

                @Override
                public void doCanle() {
                }
            });
        else
            closeActivity();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();

                break;
            case MotionEvent.ACTION_UP:
                touchUpX = ev.getX();
                touchUpY = ev.getY();
                // a left swipe of at least a third of the screen on the last page opens the summary
                if (currentPage == viewModel.list.size() - 1) {
                    // Only downward movement is limited to under 200 pixels; an upward drag gives
                    // a negative difference and passes. On a screen 1080 pixels wide, a release at
                    // x=500 after pressing at x=900 moves 400, which meets the 360 threshold. With
                    // an empty list size() - 1 is -1, so no page matches.
                    if (touchUpY - touchDownY < 200 && touchDownX - touchUpX > 0 && (touchDownX - touchUpX >= AppConfig.screenWidth / 3))
                        viewModel.goToProblemEnd();

                }
                break;
        }
        // The event is always passed on, so the ViewPager still receives the swipe that may also
        // open the summary.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_left:
                if (viewModel.getAdpater().submitted && viewModel.list.size() > 0)
                    DialogUtils.showSureDialog(context, "确定退出当前练习？", new DialogUtils.IdialogCallBack() {
                        @Override
                        public void doSure() {
                            closeActivity();
                        }

                        @Override
                        public void doCanle() {
                        }
                    });
                else
                    closeActivity();
                break;
            case R.id.base_right:
                if (settingsDialog == null) {
                    settingsDialog = new ProblemSharePopup(context);
                    settingsDialog.setOncheckedChange(this);
                    settingsDialog.setOnSwitch(this);
                }
                // Reset on every click, so sharing is hidden for marks 3 and 6 each time the popup
                // opens.
                settingsDialog.setShareHidden(viewModel.mark == 3||viewModel.mark==6);
                // Every question field passed in comes from the page currently shown, so nothing
                // is shown while the list is empty.
                if (viewModel.list.size() <= 0)
                    break;
                // The question is taken from the pager's current item rather than from
                // currentPage.
                settingsDialog.showPopupFor(viewModel.bind.popupAnchor,
                        viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getQuestionCode(),
                        viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getSourceDatabase(),
                        viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getTypeCode(),
                        viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getBigTitle());
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // textSizeMap is empty only before the first change, so the popup's original sizes are
        // captured before any scaling.
        if (textSizeMap.size() <= 0)
            TypefaceUtil.getFontSize(settingsDialog.getPopupView(), textSizeMap);
        // Each option sets both the question text size in the view model (-1, 0 or 1) and the
        // popup's own text scale; any other id changes nothing.
        switch (checkedId) {
            case R.id.sizeMin:
                viewModel.setTextSize(-1);
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.FontScale.small);
                break;
            case R.id.sizeMid:
                viewModel.setTextSize(0);
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.FontScale.normal);
                break;
            case R.id.sizeMax:
                viewModel.setTextSize(1);
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.FontScale.large);
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The adapter is refreshed right after the flag changes so pages already built redraw with
        // analysis shown or hidden.
        viewModel.getAdpater().setAnalysisVisible(isChecked);
        viewModel.getAdpater().notifyDataSetChanged();
    }
}
