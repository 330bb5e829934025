/*
 * Fetches the study report for the current subject and user, fills the trend list shown by
 * TrendAdapter2 and sets three summary figures with change indicators. RxRetrofitClient parses the
 * response into StudyReprotModel because that class is passed to execute. getAdapter must run
 * before the response arrives, since onSuccess refreshes the adapter directly.
 */
package com.tk.education.viewModel;

import android.graphics.Color;
import android.view.View;

import com.tk.education.R;
import com.tk.education.adapter.TrendAdapter2;
import com.tk.education.binding.ActivityStudyReportBinding;
import com.tk.education.bean.StudyReportBean;
import com.tk.education.model.StudyReprotModel;

import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class StudyReportVModel extends BaseVModel<ActivityStudyReportBinding> {
    /**
     * This list is shared with the adapter and changed only in place.
     */
    private List<StudyReprotModel.TrendBean> data = new ArrayList<>();
    private TrendAdapter2 adapter;

    public TrendAdapter2 getAdapter() {
        if (adapter == null) {
            adapter = new TrendAdapter2(mContext, R.layout.activity_study_report_item, data);
        }
        return adapter;
    }

    public void getData() {
        StudyReportBean studyReportBean = new StudyReportBean();
        // The subject comes from the global AppConfig selection and the user id from SpManager.
        studyReportBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        studyReportBean.setUserId(SpManager.getLString("userId"));

        final ApiRequest request = new ApiRequest();
        request.setBsrqBean(studyReportBean);
        request.setRequestMethod("GET");
        request.setPath("/v1/report/ReportStudy/userReport");

        subscription = RxRetrofitClient.getClient().execute(request, StudyReprotModel.class, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse result) {
                // The result is cast to the class passed to execute above.
                StudyReprotModel model = (StudyReprotModel) result.getResult();
                // The list is cleared before the null checks, so an empty or null report still
                // removes old trend rows.
                data.clear();
                if (model != null && model.getTrend() != null) {
                    data.addAll(model.getTrend());
                }
                adapter.notifyDataSetChanged();
                // The trend title shows only when there is at least one trend entry.
                bind.studyTitle.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
                // With a null model the list is emptied and the title hidden, but the summary
                // texts keep their earlier values.
                if (model == null) {
                    return;
                }

                // Counts get the "道" suffix and rates get "%".
                bind.studyAnalyNum.setText(model.getPracticeNum() + "道");
                bind.studyAnalyRightP.setText(model.getAccuracyRate() + "%");
                bind.studyAnalyWNum.setText(model.getErrorNum() + "道");
                // A change shows as its absolute value, and its sign picks the color and icon. A
                // practice change of -5 shows "5%" in red with the decline icon, and +5 shows
                // green with the rise icon. Zero removes the icon and leaves the earlier text
                // color.
                if (model.getPracticeUp() != 0) {
                    bind.studyAnalyNumTitleUp.setTextColor(model.getPracticeUp() < 0 ? Color.parseColor("#ff3b3b") : Color.parseColor("#39a66c"));
                    bind.studyAnalyNumTitleUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.getPracticeUp() < 0 ? R.mipmap.pic_decline_1 : R.mipmap.pic_rise_1, 0);
                } else {
                    bind.studyAnalyNumTitleUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                bind.studyAnalyNumTitleUp.setText(Math.abs(model.getPracticeUp()) + "%");
                // Accuracy follows the same sign-to-color and icon rule as the practice change.
                if (model.getAccuracyUp() != 0) {
                    bind.studyAnalyRightPUp.setTextColor(model.getAccuracyUp() < 0 ? Color.parseColor("#ff3b3b") : Color.parseColor("#39a66c"));
                    bind.studyAnalyRightPUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.getAccuracyUp() < 0 ? R.mipmap.pic_decline_1 : R.mipmap.pic_rise_1, 0);
                } else {
                    bind.studyAnalyRightPUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                bind.studyAnalyRightPUp.setText(Math.abs(model.getAccuracyUp()) + "%");
                // The error change maps the other way: a negative value is green with pic_rise_2,
                // a positive one red with pic_decline_red_1, so 3 shows "3%" in red.
                if (model.getErrorDown() != 0) {
                    bind.studyAnalyWNumUp.setTextColor(model.getErrorDown() < 0 ? Color.parseColor("#39a66c") : Color.parseColor("#ff3b3b"));
                    bind.studyAnalyWNumUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.getErrorDown() < 0 ? R.mipmap.pic_rise_2 : R.mipmap.pic_decline_red_1, 0);
                } else {
                    bind.studyAnalyWNumUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                bind.studyAnalyWNumUp.setText(Math.abs(model.getErrorDown()) + "%");
            }

            // Errors are ignored; the screen keeps whatever it showed before.
            @Override
            public void onError(int code, String message) {

            }
        });
    }
}
