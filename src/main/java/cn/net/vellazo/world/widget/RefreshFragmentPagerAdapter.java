package cn.net.vellazo.world.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可刷新数据的Fragment适配器：setNewData后按新的Fragment重建页面
 */
public class RefreshFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public RefreshFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        fill(fragments, titles);
    }

    private void fill(List<? extends Fragment> fragments, List<String> titles) {
        mFragments.clear();
        mTitles.clear();
        if (fragments != null) mFragments.addAll(fragments);
        if (titles != null) mTitles.addAll(titles);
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
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
