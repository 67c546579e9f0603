/*
 * Pages a list of fragments in a view pager with matching titles, and setNewPageData swaps both
 * lists at once. Every page reports POSITION_NONE and is identified by its fragment's hash code.
 * So after a swap the pager drops all current pages and looks up or creates fragments afresh.
 * Pages are shown on instantiation and hidden on destruction through the shared fragment manager.
 * addItem and removeItem do the same by list index without involving the pager.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPageAdapter<T extends Fragment> extends FragmentPagerAdapter {


    private List<T> listFragment;
    private FragmentManager fm;
    private List<String> listTitle;

    public FragmentPageAdapter(FragmentManager fm, List<T> listFragment, List<String> listTitle) {
        super(fm);

        this.fm = fm;
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    public void setNewPageData(List<T> listFragment, List<String> listTitle) {
        this.listFragment = listFragment;
        this.listTitle = listTitle;
        notifyDataSetChanged();
    }



    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The base adapter builds the tag it uses to find an already added fragment from this id,
        // so a new list reuses a fragment only when it is the same instance, not merely at the
        // same index.
        return listFragment.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return listFragment != null ? listFragment.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps titles when there are fewer titles than pages: with three titles, page
        // 4 gets title 1. The title list must not be empty.
        return listTitle.get(position % listTitle.size());
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The base call may return an existing fragment that destroyItem hid earlier, so it is
        // shown again here.
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        super.destroyItem(container, position, object);
        // Hides the fragment the pager is destroying, independent of the current list.
        Fragment fragment = (Fragment) object;
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();


    }

    /**
     * 添加选中下标的position
     */
    public void addItem(int newPosition) {
        Fragment fragment = listFragment.get(newPosition);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();

    }

    public void removeItem(int newPosition) {

        Fragment fragment = listFragment.get(newPosition);

        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
