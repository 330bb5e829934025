/*
 * Labels each question-type result with a Chinese name, hands the model to data binding, and hides
 * rows that have no answers.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.binding.ItemQuestionTwoEndBinding;
import com.tk.education.model.QuestionTwoEndModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

public class QuestionTypeAdapter extends CommBindAdapter<QuestionTwoEndModel.ReturnListBean, ItemQuestionTwoEndBinding> {

    public QuestionTypeAdapter(Context context, int layout, List<QuestionTwoEndModel.ReturnListBean> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ItemQuestionTwoEndBinding binding, int position, QuestionTwoEndModel.ReturnListBean model) {
        String name = "";
        // The label is written back into the model before binding, so the bound model carries it;
        // an unrecognised code gives an empty name.
        switch (model.getQuestionType()) {
            case "SINGLE_CHOICE":
                name = "单选题";
                break;
            case "MULTIPLE_CHOICE":
                name = "多选题";
                break;
            case "UNDEFIN_CHOICE":
                name = "不定项选择题";
                break;
            case "NON_CHOICE":
                name = "判断题";
                break;
            case "SHIWU_CHOICE":
                name = "实务题";
                break;
        }
        model.setQuestionName(name);
        binding.setReturnListBean(model);
        // The counts are strings, so the row is hidden only when both correct and error are
        // exactly "0". The else branch makes a reused view visible again.
        if (TextUtils.equals(model.getCorrectNum(), "0") && TextUtils.equals(model.getErrorNum(), "0")) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
