/*
 * Binds message rows. The receive date goes to timeText, and the stored push message is parsed as
 * JSON to fill the title from "msgTitle" and the body from "pushMsg".
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.R;
import com.tk.education.binding.ActivityMsgListItemBinding;
import com.tk.education.model.MsgListModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgListAdapter extends CommnBindRecycleAdapter<MsgListModel, ActivityMsgListItemBinding> {

    public MsgListAdapter(Context mContext, int layoutResId, List<MsgListModel> data) {
        super(mContext, layoutResId, data);
    }

    @Override
    protected void bindItem(ActivityMsgListItemBinding bind, ItemViewHolder holder, MsgListModel model, int position) {
        // Only holder position 1 gets a 25dp top padding. Every other row is set back to 0, which
        // matters because rows are reused.
        bind.timeText.setPadding(0, holder.getPosition() == 1 ? mContext.getResources().getDimensionPixelSize(R.dimen.dimen_25dp) : 0, 0, 0);
        bind.timeText.setText(model.getRecDate());

        try {
            JSONObject jsonObject = new JSONObject(model.getPushMsg());
            bind.titleText.setText(jsonObject.optString("msgTitle"));
            bind.contentText.setText(jsonObject.optString("pushMsg"));
        } catch (JSONException e) {
            // On a parse failure only the stack trace is printed, and the title and content are
            // not set for this row.
            e.printStackTrace();
        }
    }
}
