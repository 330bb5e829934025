/*
 * Lists trial items for a product in a recycler whose header shows the course and teacher names.
 * Arguments come from the five-argument constructor. initView builds the header, attaches the view
 * model's adapter and asks the view model to load items for productCode, orderNo and from.
 */
package com.tk.education.view.fragment.assistantFragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.databinding.ShikanLayoutBinding;
import com.tk.education.viewModel.ShiTingVModel;

import library.view.BaseFragment;

public class ShiTinglFragment extends BaseFragment<ShiTingVModel> {
    private String teacherName;
    private String productName;
    private String productCode;
    private String orderNo;
    private String from;

    public ShiTinglFragment() {
    }

    /**
     * The parameter order is teacherName, productCode, productName, which differs from the field
     * order, so callers pass the code before the name.
     */
    @SuppressLint("ValidFragment")
    public ShiTinglFragment(String teacherName, String productCode, String productName, String orderNo, String from) {
        this.teacherName = teacherName;
        this.productName = productName;
        this.productCode = productCode;
        this.orderNo = orderNo;
        this.from = from;
    }

    @Override
    protected void initView() {
        ((ShikanLayoutBinding) viewModel.bind).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((ShikanLayoutBinding) viewModel.bind).recyclerView.setNestedScrollingEnabled(false);
        ((ShikanLayoutBinding) viewModel.bind).recyclerView.setPullRefreshEnabled(false);
        // The header is inflated without attaching it to the list and is added through
        // addHeaderView, so it scrolls as the first row.
        View header = LayoutInflater.from(context).inflate(R.layout.header_shikan_layout, ((ShikanLayoutBinding) viewModel.bind).recyclerView, false);
        TextView teacherNameText = header.findViewById(R.id.teacherName);
        TextView productNameText = header.findViewById(R.id.productName);
        ((ShikanLayoutBinding) viewModel.bind).recyclerView.addHeaderView(header);
        ((ShikanLayoutBinding) viewModel.bind).recyclerView.setAdapter(viewModel.getAdapter());
        productNameText.setText("课程: " + productName);
        // A '#' separates names: "A#B" is shown as "名师: A B" with the label prefix, while a name
        // without '#' is shown as is, with no prefix.
        if (teacherName.contains("#")) {
            teacherNameText.setText("名师: " + teacherName.replace("#", " "));
        } else {
            teacherNameText.setText(teacherName);
        }
        // Asks the view model for this product's trial items, passing from through unchanged.
        viewModel.getData(productCode, orderNo, from);
    }

    @Override
    public <T> void updateView(T data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.shikan_layout;
    }

    @Override
    protected Class<ShiTingVModel> getViewModelClass() {
        return ShiTingVModel.class;
    }
}
