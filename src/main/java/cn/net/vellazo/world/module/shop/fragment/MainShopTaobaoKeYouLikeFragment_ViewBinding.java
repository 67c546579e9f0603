/*
 * Binds the fragment's four @BindView fields from its inflated view and clears them again. The
 * constructor looks up each view by id and checks its type, naming the field in any failure
 * message. unbind may run only once, because it clears its own target reference.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainShopTaobaoKeYouLikeFragment_ViewBinding implements Unbinder {
    private MainShopTaobaoKeYouLikeFragment target;

    @UiThread
    public MainShopTaobaoKeYouLikeFragment_ViewBinding(MainShopTaobaoKeYouLikeFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mNetLoadView = Utils.findRequiredViewAsType(source, R.id.mNetLoadView, "field 'mNetLoadView'", NetLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainShopTaobaoKeYouLikeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.rootView = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mNetLoadView = null;
    }
}
