/*
 * Binds the list fragment's view fields from the given root view and clears them on unbind. The
 * refresh layout, bottom container and RecyclerView are required and throw if absent or of the
 * wrong type. The header container is optional and may be left null. There is no one-argument
 * constructor, so the caller must pass the fragment's inflated view.
 */
package cn.net.vellazo.world.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRecycleViewFragment_ViewBinding implements Unbinder {
    private BaseRecycleViewFragment target;

    @UiThread
    public BaseRecycleViewFragment_ViewBinding(BaseRecycleViewFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.flBottom, "field 'mFlBottom'", FrameLayout.class);
        target.flHeader = Utils.findOptionalViewAsType(source, R.id.flHeader, "field 'flHeader'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseRecycleViewFragment target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mFlBottom = null;
        target.flHeader = null;
        target.mRecyclerView = null;
    }
}
