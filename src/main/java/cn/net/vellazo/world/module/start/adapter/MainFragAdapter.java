/*
 * Feeds a ViewPager from a fixed list of fragments and builds custom tab views from parallel lists
 * of names and icon resources. Pages that scroll out are not detached: destroyItem only hides the
 * fragment and instantiateItem shows it again, so each fragment stays added to the manager with
 * its view. setPrimaryItem records the selected page in the public currentFragment field for
 * outside code to read.
 */
package cn.net.vellazo.world.module.start.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;

import java.util.List;

public class MainFragAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private Context context;
    private List<String> names;
    private List<Integer> imageReses;
    private FragmentManager fm;
    /**
     * Null until the pager first calls setPrimaryItem, then updated on each change of selected
     * page.
     */
    public Fragment currentFragment;

    public MainFragAdapter(
            Context context, FragmentManager fm, List<Fragment> list,
            List<String> names, List<Integer> imageReses) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.context = context;
        this.names = names;
        this.imageReses = imageReses;
    }

    /**
     * names and imageReses stay null with this constructor, so getTabView must not be called on an
     * adapter built this way.
     */
    public MainFragAdapter(Context context, FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.context = context;
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the caller attaches the view, for example as a tab's custom
        // view; position 2 takes names.get(2) and imageReses.get(2), so both lists need at least
        // as many entries as list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_activity_tab, null);
        TextView textView = view.findViewById(R.id.tv_tab_main_activity);
        ImageView imageView = view.findViewById(R.id.iv_tab_main_activity);
        textView.setMaxLines(1);
        textView.setText(names.get(position));
        imageView.setImageResource(imageReses.get(position));
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment already added to the manager, which may have been
        // hidden by destroyItem; it is shown again here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment.isHidden()) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = list.get(position);
        // Hides the fragment from list instead of detaching it, and skips the base call, so its
        // view survives; commitAllowingStateLoss lets this run after state has been saved.
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }


}
