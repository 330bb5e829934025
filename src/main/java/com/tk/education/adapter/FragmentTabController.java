/*
 * Switches fragments inside one container from a RadioGroup. The constructor adds the first
 * fragment. Each check change maps the checked button's child index to a fragment, adds it on
 * first use, and shows it while hiding the rest. currentIndex records the shown fragment so the
 * next switch can pause it, and an optional ExtraCheckedListener is told after each switch.
 */
package com.tk.education.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 碎片选项卡调度控制器
 */
public class FragmentTabController implements
        RadioGroup.OnCheckedChangeListener {
    //碎片
    private List<Fragment> fragments;
    //选项卡
    private RadioGroup radioGroup;
    //上下文
    private FragmentActivity activity;
    //容器布局id
    private int containerId;
    //当前碎片下标
    private int currentIndex;

    //额外的选项卡选中事件监听
    private ExtraCheckedListener extraCheckedListener;

    /**
     * 额外的选项卡被选中事件监听类
     */
    public static class ExtraCheckedListener {
        /**
         * 选项卡选中改变事件
         */
        public void onExtraCheckedChanged(RadioGroup group, int checkedId, int index){

        }
    }

    /**
     * fragments must not be empty, because the first one is added at once; currentIndex starts at
     * 0, matching it.
     */
    public FragmentTabController(FragmentActivity activity,
                                 List<Fragment> fragments, int containerId,
                                 RadioGroup radioGroup) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;

        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction();

        // 添加第一个
        transaction.add(containerId, fragments.get(0));
        transaction.commit();

        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The child index, not the checkedId, picks the fragment, and a cleared check (-1) matches
        // no child and changes nothing.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                // The modulo lets more buttons than fragments reuse them: with four buttons and
                // three fragments, the fourth button shows the first fragment.
                Fragment fragment = fragments.get(i % fragments.size());
                FragmentTransaction transaction = newTransaction(i);

                // Hide and show do not run these lifecycle callbacks, so onPause and onResume are
                // called directly on the outgoing and incoming fragments.
                getCurrentFragment().onPause();
                if (fragment.isAdded()) {
                    fragment.onResume();
                } else {
                    transaction.add(containerId, fragment);
                }
                showFragment(i % fragments.size());
                transaction.commit();

                // The listener gets the raw child index i, not the index reduced modulo the
                // fragment count.
                if(extraCheckedListener != null)
                    extraCheckedListener.onExtraCheckedChanged(group, checkedId, i);
            }
        }
    }

    /**
     * 设置哪页被显示
     */
    public void showFragment(int position) {
        // Each fragment gets its own transaction, committed separately; a position with no
        // fragment hides them all.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction transaction = newTransaction(position);
            if (position == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }

        currentIndex = position;
    }

    /**
     * 创建新的事务
     */
    private FragmentTransaction newTransaction(int index) {
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction()
                ;
        return transaction;
    }

    public Fragment getCurrentFragment() {
        // The modulo keeps the lookup in range: currentIndex 4 with three fragments returns index
        // 1.
        return fragments.get(currentIndex % fragments.size());
    }

    /**
     * 设置额外被选中的监听
     */
    public void setOnRgsExtraCheckedChangedListener(ExtraCheckedListener listener){
        this.extraCheckedListener = listener;
    }
}
