/*
 * Binds practice chapters as expandable rows, each with a nested ExerciseAdapter list of its
 * children. Both permission values for "练习" are read from SpManager during binding and captured by
 * the click listeners, so a later change only takes effect once the row is bound again. A chapter
 * with children toggles through itemClickListener. The lock icon, or a tap on a row without
 * children, calls openChapter, which starts ProblemActivity with the chapter code only when both
 * values equal SwitchStates.openState.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.PracticeItemBinding;
import com.tk.education.model.PerMissionModel;
import com.tk.education.model.TabPracticeChildModel;
import com.tk.education.view.activity.ProblemActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig.SwitchStates;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;

/**
 * 功能：练习
 */

public class TabPriacticeAdapter extends CommnBindRecycleAdapter<TabPracticeChildModel, PracticeItemBinding> {
    private View headerView;
    private View footerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public TabPriacticeAdapter(Context context, int layout, List<TabPracticeChildModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(final PracticeItemBinding mBinding, final ItemViewHolder holder, final TabPracticeChildModel model, int position) {

        // The user map is read first here, but openChapter tests the global value before the user
        // value.
        final String status = SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).get("练习").getAuthStatus();
        final String authStatus = SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get("练习").getAuthStatus();
        mBinding.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChapter(authStatus, status, model);
            }
        });

        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getChild().size() > 0) {
                    // Sends "-1" for an expanded chapter and "+1" for a collapsed one, with the
                    // index two below the holder position, so position 3 reports 1.
                    itemClickListener.onClick(v, holder.getPosition() - 2, model.isShow() ? "-1" : "+1");
                } else {
                    openChapter(authStatus, status, model);
                }
            }
        });

        mBinding.chapterTitleText.setText(model.getChaptersTitle());

        mBinding.childList.listView.setAdapter(new ExerciseAdapter(context, R.layout.tab_practicechild_item, model.getChild()));
        mBinding.childList.listView.setVisibility(model.isShow() ? View.VISIBLE : View.GONE);

        mBinding.expandIcon.setVisibility(model.isShow() ? View.VISIBLE : View.INVISIBLE);

        // With children, the icon is coloured when expanded and grey when collapsed; without
        // children, it is third_states.
        if (model.getChild().size() > 0) {
            mBinding.statusIcon.setImageResource(model.isShow() ? R.mipmap.icon_owl : R.mipmap.icon_owl_gray);
        } else {
            mBinding.statusIcon.setImageResource(model.getChild().size() > 0 ? R.mipmap.icon_owl_gray : R.mipmap.third_states);
        }
    }

    private void openChapter(String authStatus, String status, TabPracticeChildModel model) {
        // Either closed switch shows the same notPermision toast, and the chapter is not opened.
        if (!TextUtils.equals(authStatus, SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }

        if (!TextUtils.equals(status, SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }

        Intent intent = new Intent(context, ProblemActivity.class);
        intent.putExtra("chapterCode", model.getChaptersCode());
        context.startActivity(intent);
        //添加研究数据行为(针对：练习章节)
        postEvent("bank_subject_exercise_chapter");
    }
}
