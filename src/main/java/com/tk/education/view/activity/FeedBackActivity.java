/*
 * Feedback page whose text box is capped at maxLength characters. When an edit pushes the text
 * past the cap, the watcher shows a toast, cuts the text back to the cap and restores the cursor
 * as close as it can to where it was.
 */
package com.tk.education.view.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.tk.education.R;
import com.tk.education.viewModel.FeedBackVModel;

import library.tools.ToastUtil;
import library.view.BaseActivity;

/**
 * Description：意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackVModel>{
    /**
     * Maximum number of characters allowed in the feedback text.
     */
    private int maxLength=300;

    @Override
    protected Class getViewModelClass() {
        return FeedBackVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected void initData() {
        viewModel.setTitle();

        viewModel.bind.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the edit box's own text instead of s, so that it can measure
                // and replace it.
                Editable editable = viewModel.bind.contentEdit.getText();
                int len = editable.length();

                if(len > maxLength)
                {
                    ToastUtil.showShort(R.string.feedBackPrompt);

                    // The cursor position is saved before setText, because setText moves the
                    // cursor.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0,maxLength);
                    // setText calls this watcher again, but the text is now exactly maxLength
                    // long, so the check fails and the calls don't repeat.
                    viewModel.bind.contentEdit.setText(newStr);
                    editable = viewModel.bind.contentEdit.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    // Clamps the cursor into the shorter text. Pasting 20 characters at the end of
                    // 290 gives a length of 310 with the cursor at 310, and the cursor is then
                    // moved to 300.
                    if(selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
