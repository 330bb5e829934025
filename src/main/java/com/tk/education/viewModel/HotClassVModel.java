/*
 * Backs a course detail screen that has two pager tabs and a buy action. The owning screen fills
 * the public fields, and they are read when the tabs are first built and when the order screen
 * opens.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tk.education.binding.HotClassBinding;
import com.tk.education.view.activity.SureOrderActivity;
import com.tk.education.view.fragment.hotClassFragment.DetailFragment;
import com.tk.education.view.fragment.hotClassFragment.ShiTinglFragment;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class HotClassVModel extends BaseVModel<HotClassBinding>
{
    public String teacherName;
    private List<Fragment> fragments = new ArrayList<>();
    public String productCode;
    public String productName;
    private CommPagerFragmentAdapter fragmentAdapter;
    public String from;
    public String orderNo;
    public String sourceDataBase;
    public String productExam;
    public String originalPrice;
    public int payStatus;

    public CommPagerFragmentAdapter getAdapter(FragmentManager manager)
    {
        // Built only on the first call. The two fragments take the field values at that moment, so
        // the fields must be set first, and later changes do not reach them. The tab order is
        // ShiTinglFragment, then DetailFragment.
        if(fragmentAdapter == null)
        {
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, manager, fragments);
            fragments.add(new ShiTinglFragment(teacherName, productCode, productName, from, orderNo,sourceDataBase,productExam));
            fragments.add(new DetailFragment(productCode, productName, from,sourceDataBase, productExam));
        }
        return fragmentAdapter;
    }


    /**
     * 立即购买
     */
    public void nowGet(View view)
    {
        // Opens the order screen with SureOrderType 0 and the product and source fields, then
        // records a mall_order count.
        Intent intent = new Intent(mContext, SureOrderActivity.class);
        intent.putExtra("productCode", productCode);
        intent.putExtra("productName", productName);
        intent.putExtra("SureOrderType", 0);
        intent.putExtra("sourceDataBase", sourceDataBase);//下单来源
        updataView.startActivityWithFlag(intent, false);
        //购买统计
        doCount("mall_order");
    }

}
