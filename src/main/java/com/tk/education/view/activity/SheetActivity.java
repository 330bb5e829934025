/*
 * Shows the answer sheet for a paper. initData sets up a non-refreshing list with the view model's
 * adapter and copies the paper's codes, flags, mode, time, current position and earlier answers
 * from the intent into the view model. It then asks the view model to fill in the info and fetch
 * the paper introduction. On the event bus it hides its progress on 10005 and posts 10006 when the
 * user goes back, which QuestionsYearActivity uses to resume its paused timer.
 */
package com.tk.education.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.viewModel.SheetVModel;

import java.util.List;

import library.view.BaseActivity;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class SheetActivity extends BaseActivity<SheetVModel> {

    @Override
    protected Class getViewModelClass() {
        return SheetVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setAdapter(viewModel.getSheetAdapter());
        //获取传参
        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        viewModel.testMode = getIntent().getIntExtra("testMode", 0);
        viewModel.paperSumsTime = getIntent().getIntExtra("paperSumsTime", 0);
        viewModel.currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // The extra is cast to a raw List, so its element type depends on the sender.
        viewModel.sheetAnswer = (List) getIntent().getSerializableExtra("sheetAnswer");

        // Runs after all extras are stored because the view model's calls come after them.
        viewModel.setInfo();
        viewModel.getPagerIntroduce();
    }

    @Override
    public void updateData(Object o, int eventTag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sheet;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        switch (event.eventType){
            case 10005:
                // The same event makes QuestionsYearActivity jump to the chosen question.
                hideProgress();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted after super, so the sheet is already finishing when listeners react.
        super.onBackPressed();
        EventModel eventModel = new EventModel();
        eventModel.eventType = 10006;
        EventBus.getDefault().post(eventModel);
    }
}
