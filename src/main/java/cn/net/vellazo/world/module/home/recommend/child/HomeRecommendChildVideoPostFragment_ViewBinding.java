/*
 * Connects the fragment's three view fields to views in its inflated layout, and clears them again
 * on unbind. The constructor looks up each id and stops with an error naming the field if a view
 * is missing or has the wrong type. unbind nulls the fields and drops the target.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendChildVideoPostFragment_ViewBinding implements Unbinder {

    private HomeRecommendChildVideoPostFragment target;

    @UiThread
    public HomeRecommendChildVideoPostFragment_ViewBinding(HomeRecommendChildVideoPostFragment target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home_recommend_child, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
        target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend_theme, "field 'mRvTheme'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendChildVideoPostFragment target = this.target;
        // A second unbind throws because the target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRvRecommendChild = null;
        target.mRvTheme = null;
    }
}
