/*
 * Lists answer-sheet sections: each PagerInfo row shows its question name as a title and a
 * six-column grid whose SheetChildAdapter draws that section's PaperStatus entries as numbered
 * cells.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.ItemSheetBinding;
import com.tk.education.model.PagerInfo;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class SheetAdapter extends CommnBindRecycleAdapter<PagerInfo, ItemSheetBinding> {
    public SheetAdapter(Context context, int itemResLayoutId, List<PagerInfo> data) {
        super(context, itemResLayoutId, data);
    }

    @Override
    protected void bindItem(ItemSheetBinding binding, ItemViewHolder holder, PagerInfo item, int position) {
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // always shows the statuses of the section now bound to it.
        binding.recycleviewSingle.setLayoutManager(new GridLayoutManager(context, 6));
        SheetChildAdapter childAdapter = new SheetChildAdapter(context, R.layout.item_sheep_layout, item.getPagerStatuses());
        binding.recycleviewSingle.setAdapter(childAdapter);
        binding.title.setText(item.getQuestionName());
    }
}
