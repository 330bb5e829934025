/*
 * Backs a product detail screen with a two-page fragment pager and a buy action. getAdapter builds
 * the adapter once, on the first call, and fills the shared fragments list with a DetailFragment
 * and a ShiTinglFragment that take the public product fields, so those fields must be set before
 * that call. Later calls return the same adapter and ignore the FragmentManager passed in. nowGet
 * opens SureOrderActivity with the product code and name, then records a "mall_order" count.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tk.education.callback.ViewCallback;
import com.tk.education.view.activity.SureOrderActivity;
import com.tk.education.view.fragment.assistantFragment.DetailFragment;
import com.tk.education.view.fragment.assistantFragment.ShiTinglFragment;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class AssistantDetailVModel extends BaseVModel<ViewCallback> {

    private CommPagerFragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    public CommPagerFragmentAdapter getAdapter(FragmentManager fm) {
        if (fragmentAdapter == null) {
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fm, fragments);

            // Fragments go into the list already handed to the adapter, and they receive the field
            // values as they stand at this moment.
            fragments.add(new DetailFragment(productCode,productName,from));
            fragments.add(new ShiTinglFragment(teacherName,productCode, productName, from,orderNo));
        }
        return fragmentAdapter;
    }


    public String productCode;
    public String originalPrice;
    public String from;
    public String productName;
    public String teacherName;
    public String orderNo;

    public void nowGet(View v) {
        Intent intent=new Intent(mContext, SureOrderActivity.class);
        intent.putExtra("productCode",productCode);
        intent.putExtra("productName",productName);
        intent.putExtra("SureOrderType", 0);
        updataView.startActivityWithFlag(intent,false);
        doCount("mall_order");
    }

}
