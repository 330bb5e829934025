/*
 * Shows an expandable chapter list. Each ShiTingModel row shows its chapter name and, when
 * isShow() is true, a nested list driven by a ChapterAdapter built from its chapter list and URL,
 * with the expanded icons set. Tapping a row changes no state here; it reports "-1" for an open
 * row and "+1" for a closed one to itemClickListener, which must update the model and refresh the
 * list.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemShikanBinding;
import com.tk.education.model.ShiTingModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class ShiKanAdapter extends CommnBindRecycleAdapter<ShiTingModel, ItemShikanBinding> {
    public ShiKanAdapter(Context context, int itemResLayoutId, List<ShiTingModel> data) {
        super(context, itemResLayoutId, data);
    }

    @Override
    protected void bindItem(final ItemShikanBinding binding, final ItemViewHolder holder, final ShiTingModel item, int position) {
        binding.tvTitle.setText(item.getChapterName());
        List<ShiTingModel.ChapterlistBean> chapterlist = item.getChapterlist();
        final ChapterAdapter childAdapter = new ChapterAdapter(context, R.layout.item_shikan_child, chapterlist, item.getUrl());

        // The child adapter is attached on a later pass of the UI thread rather than during bind.
        binding.myListView.post(new Runnable() {
            @Override
            public void run() {
                binding.myListView.setAdapter(childAdapter);
            }
        });

        binding.myListView.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        binding.line.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        binding.imgUnfurled.setImageResource(item.isShow() ? R.mipmap.icon_owl : R.mipmap.icon_owl_gray);
        binding.image.setImageResource(item.isShow() ? R.mipmap.icon_take_up : R.mipmap.icon_unfolding_chapter);


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout position is shifted down by 2 before being reported, so layout
                // position 5 is passed as 3.
                itemClickListener.onClick(view, holder.getLayoutPosition() - 2, item.isShow() ? "-1" : "+1");


            }
        });
    }
}
