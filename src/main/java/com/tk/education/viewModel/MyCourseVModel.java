/*
 * Supplies the title and a pager adapter for the my-course screen, with a single MyCourseClassHas
 * page. The adapter and its fragment list are built on the first call only. Later calls return the
 * same adapter even if a different FragmentManager is passed.
 */
package com.tk.education.viewModel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tk.education.R;
import com.tk.education.binding.ActivityMyCourseBinding;
import com.tk.education.view.fragment.MyCourse.MyCourseClassHas;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class MyCourseVModel extends BaseVModel<ActivityMyCourseBinding> {
    public int mark;

    public void setTitle() {
        setBaseTilte(mContext.getString(R.string.myClass_title));
    }

    public CommPagerFragmentAdapter getAdapter(FragmentManager fragmentManager) {
        // This guard also keeps the fragment from being added to listFragment a second time.
        if (fragmentAdapter == null) {
            listFragment.add(new MyCourseClassHas());
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fragmentManager, listFragment);
        }
        return fragmentAdapter;
    }

    private List<Fragment> listFragment = new ArrayList<>();
    private CommPagerFragmentAdapter fragmentAdapter;


}
