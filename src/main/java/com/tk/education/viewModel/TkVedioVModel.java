/*
 * Holds the child video entries for a video-list screen and reports taps on them to the view.
 * setListData appends to the list that getAdatper's adapter displays, so getAdatper must already
 * have created the adapter. An "item" tap hands the matching entry to updataView.updateData with
 * code 1.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListAdapter;

import com.tk.education.R;
import com.tk.education.adapter.TkVedioAdapter;
import com.tk.education.binding.ActivityTkvedioDetailBinding;
import com.tk.education.model.TkVedioModel;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.viewModel.BaseVModel;

public class TkVedioVModel extends BaseVModel<ActivityTkvedioDetailBinding> implements CommBindAdapter.OnItemClickListener {

    private List<TkVedioModel.ChildBean> data = new ArrayList<>();
    private TkVedioAdapter adatper;

    /**
     * Null or empty input is ignored; entries are appended rather than replacing earlier ones.
     */
    public void setListData(List<TkVedioModel.ChildBean> list) {
        if (list != null && list.size() > 0) {
            data.addAll(list);
            adatper.notifyDataSetChanged();
        }
    }

    public ListAdapter getAdatper() {
        if (adatper == null) {
            adatper = new TkVedioAdapter(mContext, R.layout.tk_vediolist_item, data);
            adatper.setOnClickListener(this);
        }
        return adatper;
    }

    @Override
    public void onClick(View view, int pos, String type) {

        // Taps of any type other than "item" are ignored.
        if (TextUtils.equals("item", type)) {
            updataView.updateData(data.get(pos), 1);
        }
    }
}
