/*
 * Binds the view fields of MyYsActivity1 by looking up each id under a root view, and clears them
 * again on unbind. The constructor needs the layout already in place, since every lookup is
 * required. unbind can run only once: it drops the target, and a second call throws.
 */
package cn.net.vellazo.world.module.mine.myys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyYsActivity1_ViewBinding implements Unbinder {
    private MyYsActivity1 target;

    /**
     * Uses the window's decor view as the search root, so the whole activity layout is searched.
     */
    @UiThread
    public MyYsActivity1_ViewBinding(MyYsActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyYsActivity1_ViewBinding(MyYsActivity1 target, View source) {
        this.target = target;

        // Each lookup throws an error naming the quoted field if the id is missing or the view has
        // a different type.
        target.ysCurrentTv = Utils.findRequiredViewAsType(source, R.id.ysCurrentTv, "field 'ysCurrentTv'", TextView.class);
        target.ysCurrentValueTv = Utils.findRequiredViewAsType(source, R.id.ysCurrentValueTv, "field 'ysCurrentValueTv'", TextView.class);
        target.ysYlTv = Utils.findRequiredViewAsType(source, R.id.ysYlTv, "field 'ysYlTv'", TextView.class);
        target.ysYlValueTv = Utils.findRequiredViewAsType(source, R.id.ysYlValueTv, "field 'ysYlValueTv'", TextView.class);
        target.ysYlDayTv = Utils.findRequiredViewAsType(source, R.id.ysYlDayTv, "field 'ysYlDayTv'", TextView.class);
        target.ysYlDayValueTv = Utils.findRequiredViewAsType(source, R.id.ysYlDayValueTv, "field 'ysYlDayValueTv'", TextView.class);
        target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.buyTv, "field 'buyTv'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYsActivity1 target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields removes the activity's references to its views once unbinding is
        // done.
        target.ysCurrentTv = null;
        target.ysCurrentValueTv = null;
        target.ysYlTv = null;
        target.ysYlValueTv = null;
        target.ysYlDayTv = null;
        target.ysYlDayValueTv = null;
        target.mXTabLayout = null;
        target.mViewPager = null;
        target.buyTv = null;
        target.mSmartRefreshLayout = null;
    }
}
