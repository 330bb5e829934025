/*
 * Fills one result row per question type with a "correct/total" count, the type's title string and
 * an accuracy percentage. The correct part of the count is shown in orange. Each of the three
 * recognised type codes reads its own trio of getters, and any other code leaves the row's views
 * untouched.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tk.education.R;
import com.tk.education.binding.ProblemendTitleItemBinding;
import com.tk.education.model.ProblemEndModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

public class ProblemAccuracyAdapter extends CommBindAdapter<ProblemEndModel.ListBean, ProblemendTitleItemBinding> {

    public ProblemAccuracyAdapter(Context context, int layout, List<ProblemEndModel.ListBean> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ProblemendTitleItemBinding binding, int position, ProblemEndModel.ListBean model) {
        if (TextUtils.equals(model.getType(), "SINGLE_CHOICE")) {
            // Appending "" turns the number into text so its length gives the span end: 7 correct
            // of 10 yields "7/10" with only "7" coloured, while 12 of 20 colours "12".
            String corrent = model.getCorrectSingle() + "";
            String total = corrent + "/" + model.getSingle();
            SpannableString style = new SpannableString(total);
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the colour
            // and text inserted at its end would not.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, corrent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.problemFs.setText(style);
            binding.problemTitle.setText(R.string.problem_typeSingle);
            // The accuracy value is shown as given with a percent sign appended, so 70 becomes
            // "70%".
            binding.problemPra.setText(model.getSingleAccuracy() + "%");
        } else if (TextUtils.equals(model.getType(), "MULTIPLE_CHOICE")) {
            binding.problemTitle.setText(R.string.problem_typeMore);
            String corrent = model.getCorrectDouble() + "";
            String total = corrent + "/" + model.getDouble();
            SpannableString style = new SpannableString(total);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, corrent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.problemFs.setText(style);
            binding.problemPra.setText(model.getDoubleAccuracy() + "%");
        } else if (TextUtils.equals(model.getType(), "NON_CHOICE")) {
            binding.problemTitle.setText(R.string.problem_typeSF);
            String corrent = model.getCorrectNon() + "";
            String total = corrent + "/" + model.getNon();
            SpannableString style = new SpannableString(total);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, corrent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.problemFs.setText(style);
            binding.problemPra.setText(model.getNonAccuracy() + "%");
        }
    }
}
