/*
 * Runs a timed past-paper practice screen. initData reads the paper's codes, type, flags and time
 * limit from the launching intent into the view model, binds the view model's adapter to a
 * ViewPager and starts a countdown. The countdown writes six digit views every second and records
 * the remaining time. When it reaches zero it opens the end screen, the same way a left swipe past
 * the last page does. onStop saves the remaining time, and freshStart decides whether onResume
 * loads data or resumes the timer from that saved value. Bus events cancel the timer and then
 * restart it, keep the paused state, or jump the pager to a question.
 */
package com.tk.education.view.activity;

import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.tk.education.R;
import com.tk.education.adapter.QuestionsYearAdpater;
import com.tk.education.model.PaperStatus;
import com.tk.education.viewModel.QuestionsYearVModel;

import java.util.List;

import library.app.AppConfig;
import library.tools.DateTimeUtils;
import library.tools.commonTools.LogUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class QuestionsYearActivity extends BaseActivity<QuestionsYearVModel> {

    //计时器
    private long remainingMillis;
    /**
     * Replaced by each startCountDown call and cancelled in onStop, onDestroy and every bus event;
     * onEventMainThread also sets it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * True until the first onStop, and event 10004 sets it back to true. While it is true,
     * onResume calls viewModel.getDate(); otherwise onResume resumes the timer from
     * viewModel.pouseTime.
     */
    private boolean freshStart = true;
    /**
     * 练习时的adapter
     */

    private QuestionsYearAdpater adapter;
    /**
     * Kept in step by the page change listener and compared with the last index of viewModel.list
     * to allow the finishing swipe.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionyear_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return QuestionsYearVModel.class;
    }

    @Override
    public void updateData(Object o, int eventTag) {
    }

    @Override
    protected void initData() {
        //获取传入的数据
        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        viewModel.paperSumsTime = getIntent().getIntExtra("paperSumsTime", 0);

        // The extra is in minutes, so 90 gives 90 * 60 * 1000 = 5,400,000 ms; a missing extra
        // gives 0.
        startCountDown(viewModel.paperSumsTime * 60 * 1000);
        //布局数据与适配器绑定。
        adapter = viewModel.getAdpater();
        viewModel.bind.viewPager.setAdapter(adapter);
        viewModel.bind.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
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

            }
        });
    }

    //跳转到结束页面
    private void finishWithSlide() {
        viewModel.intentToEndActivity("QuestionsYearActivity");
        overridePendingTransition(R.anim.vpslide_in_right, R.anim.vpslide_in_left);
    }


    @Override
    public void onBackPressed() {
        // The submit prompt appears only when the adapter reports submitted and the list has
        // items; otherwise the screen closes directly.
        if (adapter.submitted && viewModel.list.size() > 0) {
            viewModel.showProblemSubmit();
        } else {
            closeActivity();
        }
    }

    /**
     * Pointer coordinates of the last down and up events, compared when the finger lifts.
     */
    float downX, downY, upX, upY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = ev.getX();
                upY = ev.getY();
                //在最后一页向左滑动时进入结束页面
                if (currentPage == viewModel.list.size() - 1 && upY - downY < 200) {
                    // The leftward travel must be at least a third of the screen width, e.g. 360
                    // px on a 1080 px screen (integer division).
                    if (downX - upX > 0 && downX - upX >= AppConfig.screenWidth / 3) {
                        finishWithSlide();
                    }
                }
                break;
        }
        // Always passed on, so the pager still scrolls normally even when the finishing swipe
        // fires.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume initData has already started the timer, so only data is loaded here.
        if (freshStart) {
            viewModel.getDate();
        } else {
            startCountDown(viewModel.pouseTime);
        }
    }

    /**
     * 开始倒计时
     *
     * @param millisInFuture 倒计时的总时间
     */

    public void startCountDown(long millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // The colons are removed from the formatted string. The first two characters are
                // then parsed as hours, and characters 2 to 5 are taken as the minute and second
                // digits.
                String date = DateTimeUtils.getDateToHMS(millisUntilFinished);
                String time = date.replace(":" ,"");
                int h = Integer.parseInt(time.substring(0, 2));
                // The hour tens view is fixed at "0", so only a single hour digit is shown.
                viewModel.bind.hourTensText.setText("0");
                h = h > 0 ? h - 8 : 0; /*减去八小时时差*/
                viewModel.bind.hourUnitsText.setText(h+"");
                viewModel.bind.minuteTensText.setText(time.charAt(2)+"");
                viewModel.bind.minuteUnitsText.setText(time.charAt(3)+"");
                viewModel.bind.secondTensText.setText(time.charAt(4)+"");
                viewModel.bind.secondUnitsText.setText(time.charAt(5)+"");
            }

            @Override
            public void onFinish() {
                // Time running out ends the paper the same way as the finishing swipe.
                finishWithSlide();
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        freshStart = false;
        // Saves the last ticked value so onResume can continue where the timer stopped.
        viewModel.pouseTime = remainingMillis;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        // Any event stops the current countdown; only 10004 starts a new one, the others leave the
        // restart to onResume.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        switch (event.eventType) {
            case 10004://重新开始
                freshStart = true;
                startCountDown(viewModel.paperSumsTime * 60 * 1000);
                break;
            // SheetActivity posts this on back; keeping freshStart false makes the next onResume
            // resume the saved time instead of reloading.
            case 10006:
                freshStart = false;
                break;
            // The event data is a question code, and the pager moves to the index whose
            // PaperStatus has that code. With duplicate codes the last match wins, because the
            // loop does not stop early. SheetActivity also handles this event, by hiding its
            // progress.
            case 10005:
                freshStart = false;
                String questionCode = (String) event.eventData;
                List<PaperStatus> list = adapter.getPaperStatuses();
                LogUtils.d(list.toString());
                LogUtils.d(questionCode);
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(questionCode, list.get(i).getQuestionCode())) {
                            viewModel.bind.viewPager.setCurrentItem(i);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
