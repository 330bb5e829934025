/*
 * Builds the two-page collection screen: a problem-collection page created with mark, then a
 * TabVipExam in collection mode, both held in one CommPagerFragmentAdapter.
 */
package com.tk.education.viewModel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tk.education.R;
import com.tk.education.binding.ActivityCollectionBinding;
import com.tk.education.view.fragment.collectionFragment.CollectinsProblemFragment;
import com.tk.education.view.fragment.tabVip.TabVipExam;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class CollectionVModel extends BaseVModel<ActivityCollectionBinding> {

    private CommPagerFragmentAdapter fragmentAdapter;
    public int mark ;
    public void setTitle() {
        setBaseTilte(R.string.collectin_title);
    }

    private List<Fragment> fragments = new ArrayList<>();

    public CommPagerFragmentAdapter getViewPagerAdapter(FragmentManager fragmentManager) {
        // The pages are built only on the first call, so mark must be set before then; later calls
        // ignore a changed mark and a new fragmentManager.
        if (fragmentAdapter == null) {
            fragments.add(new CollectinsProblemFragment(mark));
            fragments.add(new TabVipExam(true));
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fragmentManager, fragments);
        }
        return fragmentAdapter;
    }

}
