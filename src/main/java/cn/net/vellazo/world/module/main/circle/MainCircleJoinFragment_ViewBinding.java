/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout from the inflated layout and clears
 * them on unbind; each lookup is required, so a missing id or wrong view type fails at binding
 * time.
 */
package cn.net.vellazo.world.module.main.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainCircleJoinFragment_ViewBinding implements Unbinder {
    private MainCircleJoinFragment target;

    public MainCircleJoinFragment_ViewBinding(MainCircleJoinFragment target, View source) {
        this.target = target;

        target.homeRecommendContentRv = Utils.findRequiredViewAsType(source, R.id.home_recommend_content_rv, "field 'homeRecommendContentRv'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_recommend_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MainCircleJoinFragment target = this.target;
        // Because target is nulled below, a second unbind always throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRecommendContentRv = null;
        target.mSmartRefreshLayout = null;
    }
}
