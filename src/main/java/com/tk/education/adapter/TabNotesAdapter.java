/*
 * Binds lecture-note chapters as expandable rows, each holding a nested LectureAdapter list of its
 * children. A chapter with children toggles through itemClickListener. A chapter without children,
 * or a tap on the lock icon, goes to openLecture, which checks two stored permission maps, then
 * the pay type, then the lecture URL before it starts TkNoteDetailActivity and posts an event.
 * Expansion is read from model.isShow(), which this class never changes.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.PracticeItemBinding;
import com.tk.education.model.PerMissionModel;
import com.tk.education.model.TkVedioModel;
import com.tk.education.view.activity.TkNoteDetailActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig.SwitchStates;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;

/**
 * 功能：讲义
 */

public class TabNotesAdapter extends CommnBindRecycleAdapter<TkVedioModel, PracticeItemBinding> {

    public TabNotesAdapter(Context context, int layout, List<TkVedioModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(final PracticeItemBinding mBinding, final ItemViewHolder holder, final TkVedioModel model, int position) {
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getChild().size() > 0) {
                    // The tag is "-1" for an expanded chapter and "+1" for a collapsed one, and
                    // the index sent is the holder position minus 2, so position 4 reports 2.
                    itemClickListener.onClick(v, holder.getPosition() - 2, model.isShow() ? "-1" : "+1");
                } else {
                    openLecture(model);
                }
            }
        });

        mBinding.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLecture(model);
            }
        });

        // Only the exact string "false" shows the lock; null or any other value shows the practice
        // icon.
        mBinding.lockIcon.setImageResource(TextUtils.equals(model.getLecturePayType(), "false") ? R.mipmap.icon_lock : R.mipmap.icon_practice);

        mBinding.chapterTitleText.setText(model.getChaptersTitle());

        mBinding.childList.listView.setAdapter(new LectureAdapter(context, R.layout.tab_practicechild_item, model.getChild()));
        mBinding.childList.listView.setVisibility(model.isShow() ? View.VISIBLE : View.GONE);

        mBinding.expandIcon.setVisibility(model.isShow() ? View.VISIBLE : View.INVISIBLE);
        // A chapter with children shows the coloured icon when expanded and the grey one when
        // collapsed, and a chapter without children shows third_states.
        if (model.getChild().size() > 0) {
            mBinding.statusIcon.setImageResource(model.isShow() ? R.mipmap.icon_owl : R.mipmap.icon_owl_gray);
        } else {
            mBinding.statusIcon.setImageResource(model.getChild().size() > 0 ? R.mipmap.icon_owl_gray : R.mipmap.third_states);
        }
    }

    private void openLecture(TkVedioModel model) {

        // The global map is checked first, so a closed global switch stops here before the user
        // map is read.
        PerMissionModel authStatus = SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get("讲义");
        if (!TextUtils.equals(authStatus.getAuthStatus(), SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }

        PerMissionModel userStatus = SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).get("讲义");

        if (!TextUtils.equals(userStatus.getAuthStatus(), SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }

        if (TextUtils.equals(model.getLecturePayType(),"false")){
            ToastUtil.showShort("请先购买该讲义");
            return;
        }


        // Appending "" turns a null URL into the text "null", so both the blank check and the
        // "null" comparison are needed to catch a missing lecture.
        if (TextUtils.isEmpty((model.getLectureUrl() + "").trim()) ||
                TextUtils.equals((model.getLectureUrl() + "").trim(), "null")
                ) {
            ToastUtil.showShort("暂无讲义");
            return;
        }

        Intent intent = new Intent(context, TkNoteDetailActivity.class);
        // The chapter title is sent both as sectionCode and as title, and the lecture URL travels
        // under the key videoUrl.
        intent.putExtra("sectionCode", model.getChaptersTitle());
        intent.putExtra("title", model.getChaptersTitle());
        intent.putExtra("videoUrl", model.getLectureUrl());
        context.startActivity(intent);
        //添加研究数据行为(针对：讲义查看)
        postEvent("bank_subject_handout_chapter");
    }

}
