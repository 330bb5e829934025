package com.tk.education.view.fragment.collectionFragment;

import android.annotation.SuppressLint;

import com.tk.education.R;
import com.tk.education.viewModel.CollectionsVModel;

import library.view.BaseFragment;

public class CollectinsProblemFragment extends BaseFragment<CollectionsVModel> {
    private int mark;

    @Override
    public <T> void postEvent(T o) {

    }

    public CollectinsProblemFragment() {
    }

    /**
     * A field set by this constructor is lost when the system recreates the fragment through the
     * empty constructor, leaving mark at 0.
     */
    @SuppressLint("ValidFragment")
    public CollectinsProblemFragment(int mark) {
        this.mark = mark;
    }


    @Override
    protected void initView() {
        viewModel.setTitle();
        // mark is assigned after setTitle, so setTitle cannot see it.
        viewModel.mark = mark;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collections_layout;
    }

    @Override
    protected Class<CollectionsVModel> getViewModelClass() {
        return CollectionsVModel.class;
    }
}
