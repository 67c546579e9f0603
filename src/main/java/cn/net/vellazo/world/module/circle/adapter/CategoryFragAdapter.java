/*
 * Pages a fixed list of prebuilt CategoryCheckboxImageFragment instances and builds custom tab
 * views for them. icons and names run parallel to the fragment list by position, so each one needs
 * at least getCount() entries for getTabView to work on every tab.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.circle.fragment.CategoryCheckboxImageFragment;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.List;

/**
 * 主题分类样式的分页：每页一张样式预览图，标签为样式图标加样式名
 */
public class CategoryFragAdapter extends FragmentPagerAdapter {
    private List<CategoryCheckboxImageFragment> list;
    private List<String> icons;
    private Context context;
    private List<String> names;

    public CategoryFragAdapter(FragmentManager fm, List<CategoryCheckboxImageFragment> list, List<String> icons, Context context, List<String> names) {
        super(fm);
        this.list = list;
        this.icons = icons;
        this.context = context;
        this.names = names;
    }

    /**
     * 未选中样式的标签；选中时由页面换图标、文字色和背景
     */
    public View getTabView(int position) {
        // Inflated without a parent, so the root's layout_ attributes are not applied at this
        // point.
        View v = LayoutInflater.from(context).inflate(R.layout.tabitem_category_style, null);
        ImageView iv = v.findViewById(R.id.imageViewTab);
        // Loads the icon for this position through GlideUtils with a corner argument of 2.
        GlideUtils.loadCornerImageView(context, iv, icons.get(position), 2);
        TextView tv = v.findViewById(R.id.textViewTab);
        tv.setText(names.get(position));
        v.setBackgroundResource(R.drawable.shape_category_tab_bg_normal);
        return v;
    }

    @Override
    public CategoryCheckboxImageFragment getItem(int position) {
        // Returns the stored instance. FragmentPagerAdapter asks for it only when no fragment for
        // that position is already attached to the manager.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
