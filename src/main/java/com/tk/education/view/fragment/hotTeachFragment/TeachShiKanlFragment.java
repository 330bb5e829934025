/*
 * Sets up a list showing the view model's adapter items and fills the publisher and course labels
 * from this fragment's two fields.
 */
package com.tk.education.view.fragment.hotTeachFragment;

import com.tk.education.R;
import com.tk.education.binding.TeachShikanLayoutBinding;
import com.tk.education.tools.widget.FullyLinearLayoutManager;
import com.tk.education.viewModel.TeachShiTingVModel;

import library.view.BaseFragment;

public class TeachShiKanlFragment extends BaseFragment<TeachShiTingVModel> {
    private String courseName;
    private String publisher;

    @Override
    public <T> void updateView(T date) {
    }

    @Override
    protected void initView() {
        FullyLinearLayoutManager listManager = new FullyLinearLayoutManager(context);
        // Nested scrolling is turned off so the list moves with its enclosing scroll container
        // instead of scrolling on its own.
        viewModel.bind.recycleView.setNestedScrollingEnabled(false);
        viewModel.bind.recycleView.setLayoutManager(listManager);
        viewModel.bind.recycleView.setAdapter(viewModel.getAdapter());
        viewModel.bind.teacherNameView.setText("出版社: " + publisher);
        viewModel.bind.productNameView.setText("课  程: " + courseName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teach_shikan_layout;
    }

    @Override
    protected Class<TeachShiTingVModel> getViewModelClass() {
        return TeachShiTingVModel.class;
    }
}
