/*
 * Binds each question-type entry of a paper to a list row: the type title goes into one text view,
 * and a sentence built from the type name, question count and total score goes into the other,
 * with three string resources joining the pieces.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.R;
import com.tk.education.binding.ItemPagerDetailBinding;
import com.tk.education.model.PagerIntroduceModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

public class PagerDetailAdapter extends CommBindAdapter<PagerIntroduceModel, ItemPagerDetailBinding> {

    /**
     * Kept from the constructor so bindItem can look up string resources on every bind.
     */
    public Context context2;
    public PagerDetailAdapter(Context context, int HolderId, List<PagerIntroduceModel> list) {
        super(context, HolderId, list);
        context2 = context;
    }

    @Override
    protected void bindItem(ItemPagerDetailBinding binding, int position, PagerIntroduceModel item0) {
        PagerIntroduceModel item = item0;
        String questionTypeName = item.getQuestionTypeName();
        int questionCount = item.getQuestionCount();
        int sumScore = item.getSumScore();

        String pagerContentOne = context2.getResources().getString(R.string.pagerContentOne);
        String pagerContentTwo = context2.getResources().getString(R.string.pagerContentTwo);
        String pagerContentThree = context2.getResources().getString(R.string.pagerContentThree);

        binding.pagerType.setText(item.getQuestionTypeTitle());
        // The pieces join in a fixed order. For example, name "A", count 10 and score 20 give "A"
        // + one + "10" + two + "20" + three.
        binding.pagerContent.setText(questionTypeName + pagerContentOne + questionCount + pagerContentTwo + sumScore + pagerContentThree);
    }

}
