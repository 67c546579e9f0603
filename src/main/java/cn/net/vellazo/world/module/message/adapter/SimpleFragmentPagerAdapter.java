/*
 * Pages through a list of fragments with matching titles for a view pager. Pages are kept alive by
 * showing and hiding them instead of detaching them. setData swaps both lists and refreshes the
 * pager.
 */
package cn.net.vellazo.world.module.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.net.vellazo.world.utils.Utils;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;
    private List<String> list_Title;
    private FragmentManager fm;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.fm = fm;
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    /**
     * The old lists are cleared before being replaced, unless the caller passed the same list
     * objects back in.
     */
    public void setData(List<Fragment> fragment, List<String> title) {
        if (Utils.checkListNotNull(list_fragment) && list_fragment != fragment) {
            list_fragment.clear();
        }
        if (Utils.checkListNotNull(list_Title) && list_Title != title) {
            list_Title.clear();
        }

        this.list_fragment = fragment;
        this.list_Title = title;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return list_fragment.get(i);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return list_fragment != null ? list_fragment.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by position: with three titles, position 4 shows title 1. The title list
        // must not be empty, or the modulo divides by zero.
        return list_Title.get(position % list_Title.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Showing the fragment undoes the hide done in destroyItem. commitAllowingStateLoss lets
        // the commit run even after the host's state has been saved.
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Super is not called, so the fragment stays added in the manager and is only hidden. It
        // is looked up by position in the current list.
        Fragment fragment = list_fragment.get(position);
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
