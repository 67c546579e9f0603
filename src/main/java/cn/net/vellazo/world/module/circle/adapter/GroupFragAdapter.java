/*
 * Pager adapter that serves a list of GroupCheckboxImageFragment pages and builds a custom tab
 * view for each title in names, which must line up by position with list. instantiateItem compares
 * the fragment the FragmentManager has cached for a position with the one now in list and swaps in
 * the list's fragment when they differ. Combined with getItemPosition returning POSITION_NONE,
 * this lets callers replace entries in list and call notifyDataSetChanged so the pager shows the
 * new fragments instead of stale ones.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.circle.fragment.GroupCheckboxImageFragment;

import java.util.List;

public class GroupFragAdapter extends FragmentPagerAdapter {
    private List<GroupCheckboxImageFragment> list;
    private Context context;
    private List<String> names;

    public GroupFragAdapter(FragmentManager fm, List<GroupCheckboxImageFragment> list, Context context, List<String> names) {
        super(fm);
        this.list = list;
        this.context = context;
        this.names = names;
        // Kept for the manual transaction in instantiateItem; the field is declared further down.
        this.fm = fm;
    }

    public View getTabView(final int position) {
        // Inflating with a null parent ignores the root's layout params, which is acceptable for a
        // tab's custom view.
        View v = LayoutInflater.from(context).inflate(R.layout.tabitem_group_cover, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_group_cover_tab);
        tv.setText(names.get(position));
        return v;
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

    }
    @Override
    public GroupCheckboxImageFragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
    private FragmentManager fm;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment the FragmentManager already holds under this position's tag,
        // if there is one, otherwise the one from getItem.
        GroupCheckboxImageFragment fragment = (GroupCheckboxImageFragment) super.instantiateItem(container, position);// 得到缓存的fragment
        // The tag is read before removal so the replacement is added under the same tag and is
        // found again on the next instantiateItem.
        String fragmentTag = fragment.getTag();// 得到tag，这点很重要
        if (fragment != getItem(position)) {
            FragmentTransaction ft = fm.beginTransaction();// 如果这个fragment需要更新

            ft.remove(fragment);// remove掉fragment
            fragment = getItem(position);

            ft.add(container.getId(), fragment, fragmentTag);//重新添加
            ft.attach(fragment);// 绑定

            // commitAllowingStateLoss avoids an exception if the activity state is already saved,
            // at the cost of losing this swap if that state is restored.
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged makes the pager destroy and
        // re-instantiate each page.
        return POSITION_NONE;
    }
}
