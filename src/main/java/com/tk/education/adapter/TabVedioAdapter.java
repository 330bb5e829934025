/*
 * Binds video chapters as expandable rows whose nested VideoChildAdapter receives the chapter's
 * children and its chaptersUrl. The lock icon is hidden, and a row click does something only when
 * the chapter has children: it reports "-1" to itemClickListener when the chapter is expanded, or
 * "+1" when it is collapsed.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.PracticeItemBinding;
import com.tk.education.model.TkVedioModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

/**
 * 功能：视听
 */

public class TabVedioAdapter extends CommnBindRecycleAdapter<TkVedioModel, PracticeItemBinding> {

    public TabVedioAdapter(Context context, int layout, List<TkVedioModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(PracticeItemBinding mBinding, final ItemViewHolder holder, final TkVedioModel model, int position) {
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getChild().size() > 0) {
                    // Uses the layout position minus 2, so layout position 6 reports 4; a chapter
                    // without children ignores the click.
                    itemClickListener.onClick(v, holder.getLayoutPosition() - 2, model.isShow() ? "-1" : "+1");
                }
            }
        });

        mBinding.lockIcon.setVisibility(View.GONE);

        mBinding.chapterTitleText.setText(model.getChaptersTitle());

        mBinding.childList.listView.setAdapter(new VideoChildAdapter(context, R.layout.tab_practicechild_item, model.getChild(),model.getChaptersUrl()));
        mBinding.childList.listView.setVisibility(model.isShow() ? View.VISIBLE : View.GONE);

        mBinding.expandIcon.setVisibility(model.isShow() ? View.VISIBLE : View.INVISIBLE);
        // With children, the icon follows isShow(); without children, it is always third_states.
        if (model.getChild().size() > 0) {
            mBinding.statusIcon.setImageResource(model.isShow() ? R.mipmap.icon_owl : R.mipmap.icon_owl_gray);
        } else {
            mBinding.statusIcon.setImageResource(model.getChild().size() > 0 ? R.mipmap.icon_owl_gray : R.mipmap.third_states);
        }
    }


}
