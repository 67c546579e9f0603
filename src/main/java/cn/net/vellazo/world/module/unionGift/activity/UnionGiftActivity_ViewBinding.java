/*
 * Binds UnionGiftActivity's tabLayout and viewPager to the views with those ids, and unbind sets
 * both fields back to null. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws if either view is missing or of another type.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class UnionGiftActivity_ViewBinding implements Unbinder {
    private UnionGiftActivity target;

    @UiThread
    public UnionGiftActivity_ViewBinding(UnionGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionGiftActivity_ViewBinding(UnionGiftActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UnionGiftActivity target = this.target;
        // A binding can be cleared only once. A second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
