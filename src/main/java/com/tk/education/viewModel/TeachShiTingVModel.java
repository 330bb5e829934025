/*
 * Keeps a list of ShiTingModel items for ShiKanAdapter and expands or collapses single items on
 * click. Tags "-1" and "+1" set the tapped item's show flag, and the whole list is then redrawn.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ShiKanAdapter;
import com.tk.education.binding.TeachShikanLayoutBinding;
import com.tk.education.model.ShiTingModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.viewModel.BaseVModel;

public class TeachShiTingVModel extends BaseVModel<TeachShikanLayoutBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    public List<ShiTingModel> datas = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ShiTingModel>>() {
    }.getType();

    /**
     * Built once over datas; the click listener is set again on every call.
     */
    public ShiKanAdapter getAdapter() {
        if (shiKanAdapter == null)
            shiKanAdapter = new ShiKanAdapter(mContext, R.layout.item_shikan, datas);
        shiKanAdapter.setOnClickListener(this);
        return shiKanAdapter;
    }

    private ShiKanAdapter shiKanAdapter;

    @Override
    public void onClick(View view, int position, String tag) {
        // Unlike the chapter list, "+1" expands only the tapped item and leaves the others as they
        // were. Any other tag just redraws the list.
        if (TextUtils.equals("-1", tag)) {
            datas.get(position).setShow(false);
        } else if (TextUtils.equals("+1", tag)) {
            datas.get(position).setShow(true);
        }
        shiKanAdapter.notifyDataSetChanged();
    }
}
