/*
 * Sets the VIP screen title and builds, once, a fragment pager adapter whose list holds a single
 * TabVipExam(false).
 */
package com.tk.education.viewModel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tk.education.R;
import com.tk.education.binding.ActivityVipBinding;
import com.tk.education.view.fragment.tabVip.TabVipExam;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class VipProblemVModel extends BaseVModel<ActivityVipBinding> {

    public int mark;
    private List<Fragment> listFragment = new ArrayList<>();
    private CommPagerFragmentAdapter fragmentAdapter;


    public void setTitle() {
        setBaseTilte(mContext.getString(R.string.vip_title));
    }

    /**
     * The fragment is added only inside the null check, so the list never grows past one. Later
     * calls return the cached adapter and ignore the fm passed in.
     */
    public CommPagerFragmentAdapter getVipAdapter(FragmentManager fm) {
        if (fragmentAdapter == null) {
            listFragment.add(new TabVipExam(false));

            fragmentAdapter = new CommPagerFragmentAdapter(mContext,
                    fm,
                    listFragment);

        }
        return fragmentAdapter;
    }
}
