/*
 * Shows the app's guide pages in a ViewPager with a row of page dots, and opens LoginActivity when
 * the user swipes left on the last page. initData fills the pager and builds the dots, then
 * attaches a listener that tracks the current page, which dispatchTouchEvent reads on each finger
 * lift.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.binding.GuideBinding;
import com.tk.education.viewModel.GuideVModel;

import library.app.AppConfig;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseActivity;

public class GuideActivity extends BaseActivity<GuideVModel> {
    /**
     * Position of the last ACTION_DOWN, compared with the matching ACTION_UP to measure the swipe.
     */
    private float touchDownX;
    private float touchDownY;
    private float touchUpX;
    private float touchUpY;
    private SlideImageLayout slideLayout;
    private MyPageChangeListener pageListener;

    @Override
    protected Class getViewModelClass() {
        return GuideVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.getData();
        viewModel.bind.viewPager.setAdapter(viewModel.getViewPagerAdapter());
        showIndicator(viewModel.getViewPagerCount());
        // Must come after showIndicator, because the listener is handed slideLayout, which only
        // exists once showIndicator has created it.
        pageListener = new MyPageChangeListener(viewModel.bind.viewPager, slideLayout);
        viewModel.bind.viewPager.addOnPageChangeListener(pageListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void updateData(Object o, int what) {

    }

    /**
     * Builds the dot row once and pins it bottom-centre with a 20 px bottom margin; a later call
     * only redraws its dots for the new count.
     */
    private void showIndicator(int count) {
        if (slideLayout == null) {
            slideLayout = new SlideImageLayout(context, count);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.viewPager);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, 0, 0, 20);
            viewModel.bind.guideLayout.addView(slideLayout.getLayout(), layoutParams);// 引导llayout
        } else {
            slideLayout.updateCircle(count);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = event.getX();
                touchUpY = event.getY();
                // 最后一页向左滑动时进入登录页
                if (pageListener.getCurrentPosition() == viewModel.getViewPagerCount() - 1) {
                    // Leftward travel must beat a quarter of the screen width, e.g. 270 px on a
                    // 1080 px screen, so a lift at x=500 after a press at x=900 qualifies;
                    // downward drift must stay under 200 px, and upward movement is negative and
                    // always passes.
                    if (touchDownX - touchUpX > AppConfig.screenWidth / 4 && touchUpY - touchDownY < 200) {
                        startActivityWithFlag(new Intent(context,LoginActivity.class),true);
                    }
                }
                break;
        }
        // Every event is still passed on, so the pager keeps scrolling normally.
        return super.dispatchTouchEvent(event);
    }
}
