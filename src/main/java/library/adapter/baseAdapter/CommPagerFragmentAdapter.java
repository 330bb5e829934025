/*
 * A FragmentPagerAdapter over a fixed list of fragment instances supplied by the caller. Each
 * page's fragment is taken from that list by position. Every page is reported as changed, so a
 * data-set change rebuilds all pages.
 */
package library.adapter.baseAdapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class CommPagerFragmentAdapter extends FragmentPagerAdapter {

    protected final Context context;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    protected OnItemClickListener clickListener;
    public interface OnItemClickListener {

    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public CommPagerFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.fragmentManager=fm;
        // Commits an empty transaction. commitAllowingStateLoss does not throw if the manager's
        // state has already been saved.
        fm.beginTransaction().commitAllowingStateLoss();
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The same list instances are returned; FragmentPagerAdapter asks for one only when it
        // finds no fragment already attached under that page's tag.
        return fragments.get(position);
    }


    /**
     * 防止删除的时候不刷新的问题
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
