/*
 * Supplies the title and a pager adapter for the my-order screen, with a single MyOrderAll page.
 * The adapter and fragment list are built on the first call only. Later calls return the same
 * adapter even if a different FragmentManager is passed.
 */
package com.tk.education.viewModel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tk.education.R;
import com.tk.education.binding.ActivityMyOrderBinding;
import com.tk.education.view.fragment.MyOrder.MyOrderAll;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class MyOrderVModel extends BaseVModel<ActivityMyOrderBinding> {
    public int mark;

    public void setTitle() {
        setBaseTilte(mContext.getString(R.string.myorder));
    }

    public CommPagerFragmentAdapter getVipAdapter(FragmentManager fragmentManager) {
        // This guard also keeps the fragment from being added to listFragment twice.
        if (fragmentAdapter == null) {
            listFragment.add(new MyOrderAll());
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fragmentManager, listFragment);
        }
        return fragmentAdapter;
    }

    private List<Fragment> listFragment = new ArrayList<>();
    private CommPagerFragmentAdapter fragmentAdapter;


}
