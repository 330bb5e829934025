/*
 * Supplies the guide pager with a list of image address strings and a GuideAdapter created on
 * demand from that list.
 */
package com.tk.education.viewModel;

import com.tk.education.R;
import com.tk.education.adapter.GuideAdapter;
import com.tk.education.binding.GuideBinding;

import java.util.ArrayList;
import java.util.List;

import library.viewModel.BaseVModel;

public class GuideVModel extends BaseVModel<GuideBinding>{
    private List<String> list ;
    private GuideAdapter adapter;

    public GuideVModel(){
        list = new ArrayList<>();
    }

    public GuideAdapter getViewPagerAdapter(){
        // Created once, on the first call, with mContext and the list; later calls return the same
        // adapter.
        if(adapter ==null ){
            adapter = new GuideAdapter(mContext,R.layout.item_guide_layout,list);
        }
        return adapter;
    }

    /**
     * Appends three entries on every call without clearing, so two calls make getViewPagerCount
     * report 6.
     */
    public void getData(){
        list.add("http://pic23.nipic.com/20120908/10639194_105138442151_2.jpg");
        list.add("http://pic.35pic.com/normal/03/86/26/4750957_113245047361_2.jpg");
        list.add("http://pic.58pic.com/58pic/13/71/30/15r58PIChmX_1024.jpg");
    }


    public int getViewPagerCount(){
        return list.size();
    }


}
