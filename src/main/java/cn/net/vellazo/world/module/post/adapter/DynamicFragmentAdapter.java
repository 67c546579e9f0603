/*
 * Pages a list of titled fragments in a ViewPager and runs the FragmentManager transactions
 * itself. instantiateItem adds a fragment only if the manager does not hold it yet. destroyItem
 * removes only fragments that are no longer in the list, so listed fragments stay attached.
 * updateData swaps both lists and notifies the pager. getItemPosition then gives a kept fragment
 * its new index, or returns POSITION_NONE when the fragment was dropped or is not added, so the
 * pager destroys it.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.net.vellazo.world.base.GfanBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {
    private List<GfanBaseFragment> mFragments = new ArrayList<>();
    private List<String> listFitle = new ArrayList<>();
    private FragmentManager mFragmentManager;

    /**
     * If either list is null, both internal lists stay empty, which leaves zero pages.
     */
    public DynamicFragmentAdapter(FragmentManager fm, List<GfanBaseFragment> fragmentList, List<String> listFitle) {
        super(fm);
        this.mFragmentManager=fm;
        if (fragmentList==null){
            return;
        }
        if (listFitle==null){
            return;
        }
        // The lists are copied here, whereas updateData keeps the caller's own lists, so the
        // caller's later changes to those lists are what the pager reads.
        mFragments.addAll(fragmentList);
        this.listFitle.addAll(listFitle);
    }

    public void updateData(List<GfanBaseFragment> fragmentList, List<String> listFitle){
        // A null list leaves the current pages as they are, and no notification is sent.
        if (fragmentList==null){
            return;
        }
        if (listFitle==null){
            return;
        }
        this.mFragments=fragmentList;
        this.listFitle = listFitle;
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The modulo lets the title list be shorter than the fragment list: with three titles,
        // page 4 gets the title at index 1.
        return listFitle.get(position%listFitle.size());
    }

    @Override
    public int getItemPosition(Object object) {
        if (((Fragment)object).isAdded()&&mFragments.contains(object)){
            return mFragments.indexOf(object);
        }
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no fragment states are written into the pager's saved state.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment=mFragments.get(position);
        // Skipping fragments the manager already holds avoids adding one twice when the pager asks
        // for the page again; commitNow finishes the add before the fragment is returned.
        if (!mFragmentManager.getFragments().contains(fragment)){
            mFragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment=(Fragment)object;
        // A fragment still in the list stays added when its page leaves the pager's range, so it
        // keeps its view and state; only fragments dropped by updateData are removed.
        if (mFragments.contains(fragment)){
            return;
        }
        mFragmentManager.beginTransaction().remove((Fragment)object).commitNowAllowingStateLoss();
    }


}
