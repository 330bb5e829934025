/*
 * Draws one numbered answer-sheet cell per PaperStatus and reports taps through EventBus. Cell
 * styling follows a fixed order: the current question first, then unanswered (status -1), then, in
 * test mode 0, the correct style for status 0 and the wrong style otherwise. In any other test
 * mode, every answered cell gets the wrong style. Tapping a cell posts an EventModel of type 10005
 * that carries the question code.
 */
package com.tk.education.adapter;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemSheepLayoutBinding;
import com.tk.education.model.PaperStatus;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.viewModel.EventModel;

public class SheetChildAdapter extends CommnBindRecycleAdapter<PaperStatus, ItemSheepLayoutBinding> {
    public SheetChildAdapter(Context context, int itemResLayoutId, List<PaperStatus> data) {
        super(context, itemResLayoutId, data);
    }

    @Override
    protected void bindItem(final ItemSheepLayoutBinding binding, ItemViewHolder holder, final PaperStatus item, int position) {
        // The label comes from the status's stored position plus one, not from the adapter
        // position within this grid.
        binding.text.setText((item.getPosition() + 1) + "");
        int testMode = item.getTestMode();
        if (item.isCurrentQuestin()) {
            //当前题
            binding.text.setBackgroundResource(R.drawable.comm_circle_ff8942_bg);

        } else if (-1 == item.getStatus()) {
            //未做过
            binding.text.setTextColor(context.getResources().getColor(R.color.c7f7f7f));
            binding.text.setBackgroundResource(R.drawable.comm_circle_ffffff_bg);
        } else {
            if (testMode == 0) {
                if (item.getStatus() == 0) {
                    // 对
                    binding.text.setBackgroundResource(R.drawable.comm_circle_71b374_bg);
                } else {
                    //错
                    binding.text.setBackgroundResource(R.drawable.comm_circle_f46b6b_bg);
                }
            } else {
                //其他模式不区分对错
                binding.text.setBackgroundResource(R.drawable.comm_circle_f46b6b_bg);

            }

        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventModel eventModel = new EventModel();
                // Subscribers pick out this event by type 10005 and receive the question code as
                // eventData.
                eventModel.eventType = 10005;
                eventModel.eventData = item.getQuestionCode();
                EventBus.getDefault().post(eventModel);
            }
        });
    }

}
