/*
 * Feeds a ViewPager with search fragments and titles. It keeps pages alive by hiding and showing
 * fragments instead of letting FragmentPagerAdapter detach them. instantiateItem records each
 * page's tag, so setNewData can remove the recorded fragments before swapping in new lists.
 * getItemPosition then returns POSITION_NONE so the pager rebuilds every page.
 */
package cn.net.vellazo.world.module.newsearch.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import cn.net.vellazo.world.base.GfanBaseSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<GfanBaseSearchFragment> list_fragment;
    private List<String> list_Title;
    private List<String> tags;
    private FragmentManager fm;
    private int mChildCount = 0;


    /**
     * Leaves the lists, tags and manager unset, so getCount reports 0.
     */
    public SearchFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SearchFragmentPagerAdapter(FragmentManager fm, List<GfanBaseSearchFragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.fm = fm;
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
        this.tags = new ArrayList<>();
    }

    public void setNewData(List<GfanBaseSearchFragment> list_fragment, List<String> list_Title) {
        if (this.tags != null) {
            FragmentTransaction ft = fm.beginTransaction();
            // All removals share one transaction, and executePendingTransactions applies it at
            // once. The old fragments are therefore gone before notifyDataSetChanged asks for
            // pages under the same tags.
            for (int i = 0; i < tags.size(); i++) {
                Fragment fragment = fm.findFragmentByTag(tags.get(i));
                ft.remove(fragment);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
            tags.clear();
        }
        this.list_fragment = list_fragment;
        if (this.list_Title != null) {
            this.list_Title = list_Title;
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment != null ? list_fragment.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Matches the tag FragmentPagerAdapter gives the fragment it adds, built from the
        // container id and getItemId, which by default is the position.
        tags.add(makeFragmentName(container.getId(), getItemId(position)));
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            Fragment fragment = list_fragment.get(position);
            // Hiding keeps the fragment added with its state, so revisiting the page only needs
            // the show in instantiateItem.
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
