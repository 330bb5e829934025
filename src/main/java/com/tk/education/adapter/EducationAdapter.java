/*
 * Binds a list of named options whose check flags live in the model objects, and shows a chosen or
 * unselected icon on each row. A row click changes the flags in the shared items list, either as a
 * single choice or as a toggle, and then redraws every row. getSelectedNames later reads those
 * flags back into a string.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemEducationLayoutBinding;
import com.tk.education.model.EducationItemModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class EducationAdapter extends CommnBindRecycleAdapter<EducationItemModel, ItemEducationLayoutBinding> {

    /**
     * Kept so that click handlers and getSelectedNames can read and change the check flags.
     */
    private List<EducationItemModel> items;
    private boolean singleChoice;
    /**
     * Kept as a field; each call builds it again from the checked items.
     */
    private String selectedNames = "";

    public EducationAdapter(Context mContext, int layoutResId, List<EducationItemModel> items, boolean singleChoice) {
        super(mContext, layoutResId, items);
        this.items = items;
        this.singleChoice = singleChoice;
    }

    @Override
    protected void bindItem(ItemEducationLayoutBinding bind, final ItemViewHolder holder, EducationItemModel model, int position) {
        bind.educationSelect.setText(model.getName());
        bind.educationSelect.setCompoundDrawablesWithIntrinsicBounds(model.isCheck() ? R.mipmap.icon_already_chosen : R.mipmap.icon_unselected, 0, 0, 0);

        bind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is one ahead of the list index; for example, layout position
                // 3 edits items.get(2).
                int currentPos = holder.getLayoutPosition() - 1;
                //单选
                if (singleChoice) {
                    // Every item is rewritten, so only the clicked index ends up checked, and
                    // clicking it again leaves it checked.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setCheck(i == currentPos);
                    }
                } else {
                    items.get(currentPos).setCheck(!items.get(currentPos).isCheck());
                }
                // The whole list is refreshed because, in single choice, other rows' icons change
                // as well.
                notifyDataSetChanged();
            }
        });
    }

    public String getSelectedNames() {
        selectedNames = "";
        // Single choice returns the first checked name. Multi choice appends each checked name
        // plus "####"; for example, A and C checked gives "A####C####", with a trailing separator.
        // With nothing checked the result is empty.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck()) {
                if (singleChoice) {
                    selectedNames = items.get(i).getName();
                    break;
                } else {
                    selectedNames += items.get(i).getName() + "####";
                }
            }
        }
        return selectedNames;
    }
}
