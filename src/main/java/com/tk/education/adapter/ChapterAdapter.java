/*
 * Shows a course's chapter list and keeps each row's play state in step with a video player.
 * Tapping an authorised row builds a signed URL from urlPrefix and the chapter's media URL and
 * random string, hands it to the hosting HotClassActivity, and records the row in playingIndex.
 * The player reports back through "videoState" broadcasts. The receiver rebuilds the signed URL
 * for playingIndex, resets every row to 0, and sets that row to 1 (play) or 2 (pause or complete)
 * when the broadcast URL contains it. bindItem turns these states into text colour and icon.
 */
package com.tk.education.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemChapterBinding;
import com.tk.education.model.ShiTingModel;
import com.tk.education.tools.MediaUrlSigner;
import com.tk.education.view.activity.HotClassActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.tools.ToastUtil;

public class ChapterAdapter extends CommBindAdapter<ShiTingModel.ChapterlistBean, ItemChapterBinding> {

    private ItemChapterBinding itemBinding;
    private List<ShiTingModel.ChapterlistBean> chapters;
    private String urlPrefix = "";
    /**
     * Row last started by a tap; the receiver only ever updates this row, so a broadcast about any
     * other video just leaves all rows at 0.
     */
    private int playingIndex;
    private String lastPrefix;

    public ChapterAdapter(Context context, int layout, List<ShiTingModel.ChapterlistBean> data) {
        super(context, layout, data);
    }


    /**
     * Only this constructor stores the chapter list and prefix and registers playReceiver for the
     * "videoState" action; the receiver and the click handler both read chapters.
     */
    public ChapterAdapter(Context context, int layout, List<ShiTingModel.ChapterlistBean> data, String prefix) {
        this(context, layout, data);
        urlPrefix = prefix;
        chapters = data;
        IntentFilter filter = new IntentFilter();
        filter.addAction("videoState");
        mContext.registerReceiver(playReceiver.get(), filter);

    }

    /**
     * The receiver is reached through get() both when it is registered and when an "unregister"
     * broadcast unregisters it.
     */
    WeakReference<BroadcastReceiver> playReceiver = new WeakReference<>(new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            String videoState = intent.getStringExtra("videoState");
            String videoCode = intent.getStringExtra("videoUrl");
            // Rebuilds the signed URL of the chapter at playingIndex so the broadcast can be
            // matched to it; with no chapter at playingIndex, no chapter is marked.
            String chapterUrl = ChapterAdapter.this.playingIndex >= ChapterAdapter.this.chapters.size() ? null
                    : ChapterAdapter.this.urlPrefix + MediaUrlSigner.getInstance().signUrl(ChapterAdapter.this.chapters.get(ChapterAdapter.this.playingIndex).getMediaUrl(), ChapterAdapter.this.chapters.get(ChapterAdapter.this.playingIndex).getRandomStr());
            // Example: with playingIndex 2, a "pause" broadcast whose videoUrl contains chapter
            // 2's signed URL leaves every other row at 0 and row 2 at 2; if the URL does not
            // match, every row ends at 0.
            switch (videoState) {
                case "play":
                    for (int i = 0; i < chapters.size(); i++) {
                        chapters.get(i).setPlayState(0);
                    }
                    if (chapterUrl != null && videoCode.contains(chapterUrl)) {
                        chapters.get(playingIndex).setPlayState(1);
                    }
                    break;
                case "pause":
                    for (int i = 0; i < chapters.size(); i++) {
                        chapters.get(i).setPlayState(0);
                    }
                    if (chapterUrl != null && videoCode.contains(chapterUrl)) {
                        chapters.get(playingIndex).setPlayState(2);
                    }
                    break;
                case "complete":
                    for (int i = 0; i < chapters.size(); i++) {
                        chapters.get(i).setPlayState(0);
                    }
                    if (chapterUrl != null && videoCode.contains(chapterUrl)) {
                        chapters.get(playingIndex).setPlayState(2);
                    }
                    break;
                case "unregister":
                    if (playReceiver.get() != null) {
                        mContext.unregisterReceiver(playReceiver.get());
                    }
                    break;
                default:
                    break;
            }

            // Runs for every action, including unknown ones and "unregister", so rows redraw from
            // the updated states.
            notifyDataSetChanged();
        }
    });

    @Override
    protected void bindItem(final ItemChapterBinding binding, final int position, final ShiTingModel.ChapterlistBean bean) {
        itemBinding = binding;
        binding.tvSectionName.setText(bean.getSectionName());
        // State 0 gets the normal text colour; both 1 and 2 get the highlight colour, so a paused
        // chapter still stands out.
        binding.tvSectionName.setTextColor(bean.getPlayState() == 0 ? mContext.getResources().getColor(R.color.c343434) : mContext.getResources().getColor(R.color.e43729));
        binding.line.setVisibility(getCount() - 1 == position ? View.INVISIBLE : View.VISIBLE);
        // Only courseAuth "0" shows play-state icons; any other value shows a lock whatever the
        // state.
        if ("0".equals(bean.getCourseAuth())) {
            switch (bean.getPlayState()) {
                case 0:
                    binding.ivPlay.setImageResource(R.mipmap.icon_play);
                    break;
                case 1:
                    binding.ivPlay.setImageResource(R.mipmap.icon_red_suspend);
                    break;
                case 2:
                    binding.ivPlay.setImageResource(R.mipmap.icon_play_gules);
                    break;
                default:
                    break;
            }
        } else {
            binding.ivPlay.setImageResource(R.mipmap.icon_lock);
        }
        if (getCount() - 1 >= 0) {
            binding.bottomLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        } else {
            binding.bottomLine.setVisibility(View.VISIBLE);

        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(bean.getCourseAuth())) {
                    if (TextUtils.isEmpty(bean.getMediaUrl())) {
                        ToastUtil.showShort("暂无视频");
                        bean.setPlayState(0);
                        notifyDataSetChanged();
                        return;
                    }
                    // Builds the same signed URL that the receiver later rebuilds for matching;
                    // the hosting context must be a HotClassActivity, because the next line casts
                    // it directly to start playback.
                    String videoUrl = urlPrefix + MediaUrlSigner.getInstance().signUrl(bean.getMediaUrl(), bean.getRandomStr());
                    ((HotClassActivity) mContext).playVideo(videoUrl, bean.getSectionName());
                    // Marks only the tapped row as playing before the player reports back, so the
                    // list reacts at once; later broadcasts then set the state again.
                    for (int i = 0; i < chapters.size(); i++) {
                        chapters.get(i).setPlayState(position == i ? 1 : 0);
                    }
                    // Stored so the receiver can rebuild this chapter's signed URL and match it
                    // against later broadcasts.
                    playingIndex = position;
                    lastPrefix = urlPrefix;
                    postEvent("mall_movie_play");
                } else {
                    ToastUtil.showShort(R.string.unPayNotice);
                    bean.setPlayState(0);
                }
                notifyDataSetChanged();
            }
        });

    }


}
