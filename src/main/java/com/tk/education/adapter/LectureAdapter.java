/*
 * Lists handout sections and opens a section's notes. Each row shows a lock icon when payType is
 * "false" and a practice icon otherwise. A tap ends in playLecture, which requires the "讲义" entry
 * to be open in both the subject-level "QUESTIONS" map and the user-level "UserQUESTIONS" map. It
 * then refuses unpaid sections and sections with no lecture URL, and otherwise opens
 * TkNoteDetailActivity.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemVideoBinding;
import com.tk.education.model.PerMissionModel;
import com.tk.education.model.TkVedioModel;
import com.tk.education.view.activity.TkNoteDetailActivity;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;

public class LectureAdapter extends CommBindAdapter<TkVedioModel.ChildBean, ItemVideoBinding> {
    private List<TkVedioModel.ChildBean> children;

    public LectureAdapter(Context context, int layout, List<TkVedioModel.ChildBean> data) {
        super(context, layout, data);
        children = data;
    }

    @Override
    protected void bindItem(final ItemVideoBinding binding, final int position, final TkVedioModel.ChildBean bean) {
        // The divider is hidden on the last row only.
        binding.lineDividerStyle.setVisibility(getCount() - 1 == position ? View.INVISIBLE : View.VISIBLE);
        if (TextUtils.equals(bean.getTreeType(), "section")) {
            binding.info.setText(bean.getSectionTitle());
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position, "item");
            }
        });
        // payType is compared as the string "false"; any other value, including null, counts as
        // paid.
        binding.doStudy.setImageResource(TextUtils.equals(bean.getPayType(), "false") ? R.mipmap.icon_lock : R.mipmap.icon_practice);
        binding.info.setText(bean.getSectionTitle());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playLecture(bean);
            }
        });
    }

    /**
     * Checks run in order: subject permission, user permission, payment, then lecture URL; the
     * first failure shows its notice and stops.
     */
    private void playLecture(TkVedioModel.ChildBean bean) {
        //判断科目有无权限
        PerMissionModel perMissionModel = SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get("讲义");
        if (!TextUtils.equals(perMissionModel.getAuthStatus(), AppConfig.SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        //判断用户有无权限
        perMissionModel = SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).get("讲义");
        if (!TextUtils.equals(perMissionModel.getAuthStatus(), AppConfig.SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        // An unpaid section shows the buy notice even if its lecture URL is present.
        if (TextUtils.equals(bean.getPayType(), "false")) {
            ToastUtil.showShort("请先购买该讲义");
        } else {

            // Both an empty URL and the literal text "null" count as having no notes; so does a
            // null URL.
            if (bean.getLectureUrl() == null || TextUtils.isEmpty(bean.getLectureUrl().trim()) || TextUtils.equals(bean.getLectureUrl().trim(), "null")) {
                ToastUtil.showShort("暂无讲义");
                return;
            }
            Intent intent = new Intent(mContext, TkNoteDetailActivity.class);
            intent.putExtra("sectionCode", bean.getSectionsCode());
            intent.putExtra("title", bean.getSectionTitle());
            // The lecture URL travels untrimmed under the extra key "videoUrl", together with the
            // section code and title.
            intent.putExtra("videoUrl", bean.getLectureUrl());
            mContext.startActivity(intent);
            // The event is posted only when the notes screen actually starts.
            postEvent("bank_subject_handout_section");
        }
    }
}
