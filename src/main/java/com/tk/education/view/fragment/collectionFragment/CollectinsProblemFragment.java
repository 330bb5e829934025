/*
 * Hands an integer mark to the collections view model. The int constructor stores the mark in the
 * arguments bundle. initView reads it back, has the view model set its title, and then stores the
 * mark on the view model.
 */
package com.tk.education.view.fragment.collectionFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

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
     * mark is kept in a Bundle, so a fragment rebuilt by the system through the empty constructor
     * keeps it.
     */
    @SuppressLint("ValidFragment")
    public CollectinsProblemFragment(int mark) {
        Bundle arguments = new Bundle();
        arguments.putInt("mark", mark);
        setArguments(arguments);
    }


    @Override
    protected void initView() {
        // Requires a bundle set by the int constructor. With only the empty constructor,
        // getArguments() returns null and this read throws.
        mark = getArguments().getInt("mark");
        viewModel.setTitle();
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
