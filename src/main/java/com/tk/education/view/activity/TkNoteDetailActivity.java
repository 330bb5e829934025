/*
 * Shows a note's detail: the title extra becomes the screen title, and the "videoUrl" extra, split
 * on "#", becomes the list of items handed to the view model's adapter.
 */
package com.tk.education.view.activity;

import android.text.TextUtils;

import com.tk.education.R;
import com.tk.education.viewModel.TabNoteDetailVModel;

import java.util.Arrays;
import java.util.List;

import library.view.BaseActivity;

public class TkNoteDetailActivity extends BaseActivity<TabNoteDetailVModel> {

    @Override
    public void updateData(Object o, int eventTag) {

    }

    @Override
    protected Class<TabNoteDetailVModel> getViewModelClass() {
        return TabNoteDetailVModel.class;
    }

    @Override
    protected void initData() {
        // Appending "" gives a non-null string even when the extra is missing.
        String title = getIntent().getStringExtra("title") + "";
        viewModel.setBaseTilte(title);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // Without a URL no adapter is set, so the list stays empty.
        if (!TextUtils.isEmpty(videoUrl)) {
            // For example "a#b" gives ["a", "b"]; the list is fixed-size.
            List<String> vList = Arrays.asList(videoUrl.split("#"));
            viewModel.bind.listView.setAdapter(viewModel.getAdapter(vList));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_detail;
    }
}
