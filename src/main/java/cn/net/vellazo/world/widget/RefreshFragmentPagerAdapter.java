/*
 * A FragmentPagerAdapter whose page list can be swapped. setNewData replaces the lists and
 * notifies the pager. getItemPosition marks fragments no longer listed as gone, and getItemId
 * gives each fragment instance its own id. Together these make the pager build pages from the new
 * fragments instead of reusing cached ones.
 */
package cn.net.vellazo.world.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可刷新数据的Fragment适配器：setNewData后按新的Fragment重建页面；
 * 离开窗口的页面被移除（走到onDestroy），回来时重新添加（再走onCreate、onCreateView）
 */
public class RefreshFragmentPagerAdapter extends FragmentPagerAdapter {

    /** 持有调用方传入的列表本身：调用方可在建好适配器后再往列表里加页面 */
    private List<? extends Fragment> mFragments;
    private List<String> mTitles;
    private FragmentManager mFragmentManager;

    public RefreshFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        // Kept to run the remove transaction in destroyItem.
        mFragmentManager = fm;
        fill(fragments, titles);
    }

    private void fill(List<? extends Fragment> fragments, List<String> titles) {
        // Null lists become empty ones, so getCount and getPageTitle need no null checks.
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
        mTitles = titles != null ? titles : new ArrayList<String>();
    }

    public void setNewData(List<? extends Fragment> fragments, List<String> titles) {
        fill(fragments, titles);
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

    /** 以Fragment本身区分页面，换了Fragment的位置不会沿用旧的 */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds an existing fragment by a tag built from this id, so two
        // different fragment instances at the same position get different tags.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        // POSITION_NONE tells the ViewPager to destroy a page whose fragment is no longer in the
        // list after setNewData.
        return index < 0 ? POSITION_NONE : index;
    }

    /**
     * 移除而不是只detach：页面在initViews/onCreate里注册、在onDestroy里注销（EventBus），
     * 只detach的页面回来时会再注册一次
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // commitNow applies the removal before returning instead of queuing it; the state-loss
        // variant also runs after the host has saved its state.
        mFragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than the fragments yields null for the extra pages.
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
