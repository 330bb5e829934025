/*
 * Backs a teaching detail screen with one pager tab, a price label and a buy action. The buy
 * action is refused while that tab reports no stock.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityHotTeachingBinding;
import com.tk.education.view.activity.SureOrderActivity;
import com.tk.education.view.fragment.hotTeachFragment.TeachDetailFragment;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.tools.ToastUtil;
import library.viewModel.BaseVModel;

public class HotTeachVmodel extends BaseVModel<ActivityHotTeachingBinding>
{
    public String teacherName;
    private List<Fragment> fragments = new ArrayList<>();
    public String productCode;
    public String productName;
    public String sourceDataBase;
    private CommPagerFragmentAdapter fragmentAdapter;
    public String from;
    public String originalPrice;
    private TeachDetailFragment teachDetailFragment;

    public void setTitle()
    {
        setBaseTilte(R.string.contactDetailjf);
        // originalPrice is joined after a fixed prefix sign; if it is null, the label shows the
        // prefix followed by "null".
        bind.price.setText("\u00a5" + originalPrice);
    }

    public CommPagerFragmentAdapter getAdapter(FragmentManager manager)
    {
        // The first call creates the detail fragment and keeps it in teachDetailFragment, which
        // nowGet reads for stock; later calls return the same adapter.
        if (fragmentAdapter == null)
        {
            teachDetailFragment = new TeachDetailFragment(productCode, productName, sourceDataBase);
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, manager, fragments);
            fragments.add(teachDetailFragment);
        }
        return fragmentAdapter;
    }

    /**
     * 立即购买
     */
    public void nowGet(View view)
    {
        //如果课程库存是0，则提示用户暂时没有库存
        if (teachDetailFragment != null && teachDetailFragment.getSuppCount() <= 0)
        {
            ToastUtil.showShort("\u8be5\u5546\u54c1\u5df2\u7ecf\u6ca1\u6709\u5e93\u5b58\u4e86");
            return;
        }

        // Reached when stock is above zero, or before getAdapter has run, since a null fragment
        // skips the stock check.
        Intent intent = new Intent(mContext, SureOrderActivity.class);
        intent.putExtra("productCode", productCode);
        intent.putExtra("productName", productName);
        // SureOrderType 1 marks the order as coming from this screen, unlike the 0 used by
        // HotClassVModel.
        intent.putExtra("SureOrderType", 1);
        intent.putExtra("sourceDataBase", sourceDataBase);
        updataView.startActivityWithFlag(intent, false);
        //购买统计
        doCount("mall_order");
    }

    public void onBackBtnClick(View view)
    {
        // Only hides the progress display; this handler does not close the screen.
        updataView.hideProgress();
    }
}
