/*
 * Lists practice sections and opens the question screen for a tapped one. A tap runs openPractice,
 * which needs the "练习" entry to be open in both the subject-level "QUESTIONS" map and the
 * user-level "UserQUESTIONS" map read from SpManager. Only then does ProblemActivity start, with
 * the item's parent id as chapter code and its section code.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemVideoBinding;
import com.tk.education.model.PerMissionModel;
import com.tk.education.model.TabPracticeChildChildModel;
import com.tk.education.view.activity.ProblemActivity;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;

public class ExerciseAdapter extends CommBindAdapter<TabPracticeChildChildModel, ItemVideoBinding> {
    public ExerciseAdapter(Context context, int layout, List<TabPracticeChildChildModel> data) {
        super(context, layout, data);
    }

    @Override
    protected void bindItem(final ItemVideoBinding binding, final int position, final TabPracticeChildChildModel model) {
        // The divider is hidden on the last row only.
        binding.lineDividerStyle.setVisibility(getCount() - 1 == position ? View.INVISIBLE : View.VISIBLE);
        // Only items whose treeType is "section" get their title written here.
        if (TextUtils.equals(model.getTreeType(), "section")) {
            binding.info.setText(model.getSectionsTitle());
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPractice(model);
            }
        });
    }

    private void openPractice(TabPracticeChildChildModel model) {
        //判断科目有无权限
        PerMissionModel perMissionModel = SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get("练习");
        // The subject check runs first; failing either check shows the same notice and nothing
        // opens.
        if (!TextUtils.equals(perMissionModel.getAuthStatus(), AppConfig.SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        //判断用户有无权限
        perMissionModel = SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).get("练习");
        if (!TextUtils.equals(perMissionModel.getAuthStatus(), AppConfig.SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("chapterCode", model.getParentId());
        intent.putExtra("sectionCode", model.getSectionsCode());
        mContext.startActivity(intent);
        // Reported only after the activity has been started.
        postEvent("bank_subject_exercise_section");

    }
}
