/*
 * Builds the day-practice pager: getAdapter turns each DataModel's selected time into one
 * DayPracticeFragment and wraps the fragments in a pager adapter that is created once.
 */
package com.tk.education.viewModel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tk.education.R;
import com.tk.education.binding.ActivityDayPracticeBinding;
import com.tk.education.model.DataModel;
import com.tk.education.view.fragment.dayPracticeFragment.DayPracticeFragment;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class DayPracticeVModel extends BaseVModel<ActivityDayPracticeBinding> {
    private CommPagerFragmentAdapter fragmentAdapter;
    private List<Fragment> listFragment = new ArrayList<>();

    public void setTitle() {
        setBaseTilte(R.string.dayPractice_titles);
    }

    /**
     * adapter初始化并返回
     */
    public CommPagerFragmentAdapter getAdapter(FragmentManager fm, List<DataModel> list) {
        // Only the first call builds fragments. Later calls return the same adapter and ignore the
        // list passed in, e.g. a second call with ten items still shows the original pages.
        if (null == fragmentAdapter) {
            for (int i = 0; i < list.size(); i++) {
                DayPracticeFragment dayPracticeFragment = new DayPracticeFragment(list.get(i).getSelectTime());
                listFragment.add(dayPracticeFragment);
            }
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fm, listFragment);
        }
        return fragmentAdapter;
    }
}
