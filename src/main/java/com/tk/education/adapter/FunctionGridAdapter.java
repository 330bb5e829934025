/*
 * Renders the grid of question-bank function tiles and routes a tapped tile to its screen. Each
 * tile carries a title and a drawable id, and a tap passes both to openModule. openModule first
 * requires a default subject. It then looks up the title in the subject-level "QUESTIONS" map and
 * the user-level "UserQUESTIONS" map, and each entry's authStatus must equal the open state. The
 * drawable id then picks the activity and its extras. Every successful open ends with postEvent,
 * which this class overrides to publish the module name on EventBus.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemFunctionBinding;
import com.tk.education.model.PerMissionModel;
import com.tk.education.model.TabHorModel;
import com.tk.education.view.activity.CollectionActivity;
import com.tk.education.view.activity.ComonProblemActivity;
import com.tk.education.view.activity.DayPracticeActivity;
import com.tk.education.view.activity.EaseWrongActivity;
import com.tk.education.view.activity.PracticeActivity;
import com.tk.education.view.activity.StudyReportActivity;
import com.tk.education.view.activity.VipProblemActivity;
import com.tk.education.view.activity.YearTopicActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.viewModel.EventModel;

public class FunctionGridAdapter extends CommBindAdapter<TabHorModel, ItemFunctionBinding> {
    public FunctionGridAdapter(Context context, int layout, List<TabHorModel> data) {
        super(context, layout, data);
    }

    @Override
    protected void bindItem(final ItemFunctionBinding binding, int position, final TabHorModel model) {

        // The model is bound for layout expressions, and the image is also set by hand from the
        // same drawable id.
        binding.setHorModel(model);
        binding.horizonImg.setImageResource(model.getImgUrl());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int resId = model.getImgUrl();
                String title = model.getTitle();
                openModule(title, resId);
            }
        });
    }

    /**
     * Public, so a caller can open a module by title and drawable id without a tap. The title must
     * match a key of the permission maps, and resId should be one of the drawable cases. An empty
     * subject sequence number means no default subject is chosen, so nothing else is checked.
     */
    public void openModule(String title, int resId) {
        //判断有无选默认科目
        if (TextUtils.isEmpty(AppConfig.SubjectInfo.subjectSequenceNbr)) {
            ToastUtil.showShort(R.string.emptySubject);
            return;
        }
        PerMissionModel perMissionModel  = null;
        //判断科目有无权限
        perMissionModel = SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get(title);
        if (!TextUtils.equals(perMissionModel.getAuthStatus(), AppConfig.SwitchStates.openState)){
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        //判断用户有无权限
        perMissionModel = SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).get(title);
        // A missing user-level entry is treated as an empty status and so as not open.
        if (!TextUtils.equals(perMissionModel!=null?perMissionModel.getAuthStatus():"", AppConfig.SwitchStates.openState)){
            ToastUtil.showShort(R.string.notPermision);
            return;
        }

        // The tile's drawable id is the routing key; an id with no case here passes all checks but
        // opens nothing and posts no event.
        switch (resId) {
            case R.mipmap.icon_basic_exercise:
                // Basic and VIP exercise also require the user-level entry's subject code to
                // contain the current exam id from AppConfig; the other tiles skip this check.
                if (!perMissionModel.getSubjectCode().contains(AppConfig.SubjectInfo.subjectExamId)) {
                    ToastUtil.showShort(R.string.notPermision);
                    return;
                }
                Intent intent = new Intent(mContext, PracticeActivity.class);
                // Each tile sends its own commonProblenMark: 5 here, 6 for VIP exercise, 3 for the
                // VIP bank, 1 for error-prone questions and 2 for collections.
                intent.putExtra("commonProblenMark", 5);
                mContext.startActivity(intent);
                postEvent("bank_exercise_base");
                break;
            case R.mipmap.icon_vip_practice:
                if (!perMissionModel.getSubjectCode().contains(AppConfig.SubjectInfo.subjectExamId)) {
                    ToastUtil.showShort(R.string.notPermision);
                    return;
                }
                intent = new Intent(mContext, PracticeActivity.class);
                intent.putExtra("commonProblenMark", 6);
                mContext.startActivity(intent);
                postEvent("bank_exercise_vip");
                break;
            case R.mipmap.icon_viptiku:
                intent = new Intent(mContext, VipProblemActivity.class);
                intent.putExtra("commonProblenMark", 3);
                mContext.startActivity(intent);
                postEvent("bank_paper_vip");
                break;
            case R.mipmap.icon_over_the_years:
                // Past papers and mock papers open the same YearTopicActivity and differ only by
                // pagerType, OLD_EXAMS or MOCK_EXAMS.
                intent = new Intent(mContext, YearTopicActivity.class);
                intent.putExtra("pagerType", "OLD_EXAMS");
                mContext.startActivity(intent);
                postEvent("bank_paper_old");
                break;
            case R.mipmap.icon_simulation:
                intent = new Intent(mContext, YearTopicActivity.class);
                intent.putExtra("pagerType", "MOCK_EXAMS");
                mContext.startActivity(intent);
                postEvent("bank_paper_simulate");
                break;

            case R.mipmap.icon_fallible_questions:
                intent = new Intent(mContext, EaseWrongActivity.class);
                mContext.startActivity(intent);
                postEvent("bank_question_fallible");
                break;
            case R.mipmap.icon_error_prone_library:
                intent = new Intent(mContext, ComonProblemActivity.class);
                intent.putExtra("commonProblenMark", 1);
                mContext.startActivity(intent);
                postEvent("bank_question_wrong");
                break;
            case R.mipmap.icon_collection_problem1:
                intent = new Intent(mContext, CollectionActivity.class);
                intent.putExtra("commonProblenMark", 2);
                mContext.startActivity(intent);
                postEvent("bank_question_collect");
                break;
            case R.mipmap.icon_analysis:
                intent = new Intent(mContext, StudyReportActivity.class);
                // The study report is also opened with pagerType MOCK_EXAMS.
                intent.putExtra("pagerType", "MOCK_EXAMS");
                mContext.startActivity(intent);
                postEvent("bank_question_report");
                break;
            case R.mipmap.icon_every_day:
                intent = new Intent(mContext, DayPracticeActivity.class);
                mContext.startActivity(intent);
                postEvent("bank_paper_day");
                break;

        }
    }

    /**
     * Overrides the base postEvent, so every event from this adapter goes out on the default
     * EventBus as an EventModel of type 20000 carrying the module name.
     */
    @Override
    public void postEvent(String modelName) {
        EventModel eventModel = new EventModel();
        eventModel.eventType = 20000;
        eventModel.setEventData(modelName);
        EventBus.getDefault().post(eventModel);
    }
}
