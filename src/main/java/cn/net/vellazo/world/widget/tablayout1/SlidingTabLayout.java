/*
 * An XTabLayout that adds only setViewPager. It takes its titles from the adapter's getPageTitle
 * and stays in sync with the pager in both directions.
 */
package cn.net.vellazo.world.widget.tablayout1;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.net.vellazo.world.widget.tablayout.XTabLayout;

/**
 * 跟随ViewPager的标签栏，标题取自适配器的getPageTitle（即XTabLayout与ViewPager联动）
 */
public class SlidingTabLayout extends XTabLayout {

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Throws IllegalArgumentException when the pager has no adapter.
        setupWithViewPager(viewPager);
    }
}
