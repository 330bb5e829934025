/*
 * Shows video rows for a course, marking each one locked or playable by its pay type, and opens
 * the player when a row is tapped. The tap path checks two stored permission maps, the pay type
 * and the video URL, in that order. It then signs the URL with the entry's random string, adds
 * urlPrefix in front, and starts TkVedioDetailActivity with the title, the URL and the whole list.
 * A play event is posted last.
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
import com.tk.education.tools.MediaUrlSigner;
import com.tk.education.view.activity.TkVedioDetailActivity;

import java.io.Serializable;
import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig.SwitchStates;
import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.tools.manager.SpManager;

public class VideoChildAdapter extends CommBindAdapter<TkVedioModel.ChildBean, ItemVideoBinding> {
    /**
     * Placed before each signed URL. It stays empty unless the four-argument constructor supplies
     * a prefix.
     */
    private String urlPrefix = "";
    /**
     * Sent to the detail screen through a Serializable cast, so the list's runtime class must
     * implement Serializable or the cast throws.
     */
    private List<TkVedioModel.ChildBean> videoList;

    public VideoChildAdapter(Context context, int HolderId, List<TkVedioModel.ChildBean> list) {
        super(context, HolderId, list);
        videoList = list;
    }

    public VideoChildAdapter(Context context, int HolderId, List<TkVedioModel.ChildBean> list, String urlPrefix) {
        // Delegates so the base adapter also receives the list, then records the prefix.
        this(context, HolderId, list);
        videoList = list;
        this.urlPrefix = urlPrefix;
    }

    @Override
    protected void bindItem(ItemVideoBinding binding, final int position, final TkVedioModel.ChildBean bean) {
        //底部视频的分割线位置
        binding.indicator3.setVisibility(getCount() - 1 == position ? View.INVISIBLE : View.VISIBLE);
        // The title is set only for entries whose tree type is "section". Other rows leave the
        // text view unchanged.
        if(TextUtils.equals(bean.getTreeType(),"section")){
            binding.info.setText(bean.getSectionTitle());
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position, "item");
            }
        });
        boolean lock = TextUtils.equals("false",bean.getPayType()) ;
        if (lock) {
            binding.doStudy.setImageResource(R.mipmap.icon_lock);
        } else {
            binding.doStudy.setImageResource(R.mipmap.icon_play);
        }
        // This listener replaces the one set above, so a tap on the row reaches playVideo, not
        // clickListener.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(bean);
            }
        });
    }

    private void playVideo(TkVedioModel.ChildBean bean) {
        // Both the "QUESTIONS" map and the "UserQUESTIONS" map must report an open auth status
        // under the "课程" key. If either one fails, the no-permission toast is shown and nothing
        // plays.
        PerMissionModel classModel = (PerMissionModel) SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get("课程");
        if (!TextUtils.equals(classModel.getAuthStatus(), SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
        } else if(!TextUtils.equals(((PerMissionModel) SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).get("课程")).getAuthStatus(), SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
        } else {
            //未付费不能播放
            if (TextUtils.equals("false",bean.getPayType())) {
                ToastUtil.showShort("请先购买该视频");
                return;
            }
            String baseUrl = bean.getVideoUrl();
            // A null, empty or whitespace-only URL stops here with a toast, before signing is
            // attempted.
            if(baseUrl == null || TextUtils.isEmpty(baseUrl.trim())){
                ToastUtil.showShort("暂无视频");
                return;
            }
            // Only the base URL is signed, using the shared signer instance and the entry's random
            // string; the prefix is joined on outside the signed part.
            String videoUrl = urlPrefix + MediaUrlSigner.getInstance().sign( baseUrl, bean.getRandomStr());
            LogUtils.d("------------------------------->" + videoUrl);

            Intent intent = new Intent(context, TkVedioDetailActivity.class);
            intent.putExtra("videoInfo", bean.getSectionTitle());
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("videoList", (Serializable) videoList);
            context.startActivity(intent);

            // Reached only on the path that started the activity, so failed checks never post the
            // event.
            postEvent("bank_subject_movie_play");
        }
    }


}
