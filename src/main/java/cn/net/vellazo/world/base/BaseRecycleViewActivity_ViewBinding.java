/*
 * Binds the list activity's view fields by id and clears them on unbind. The one-argument
 * constructor looks the views up in the activity's decor view. The refresh layout and RecyclerView
 * are required and throw if absent or of the wrong type, the header container is optional and may
 * stay null, and viewLineParent is read with a plain findViewById.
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

public class BaseRecycleViewActivity_ViewBinding implements Unbinder {
    private BaseRecycleViewActivity target;

    @UiThread
    public BaseRecycleViewActivity_ViewBinding(BaseRecycleViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseRecycleViewActivity_ViewBinding(BaseRecycleViewActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.viewLineParent = source.findViewById(R.id.viewLineParent);
        target.mFlHeader = Utils.findOptionalViewAsType(source, R.id.flHeader, "field 'mFlHeader'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseRecycleViewActivity target = this.target;
        // unbind works once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.viewLineParent = null;
        target.mFlHeader = null;
        target.mRecyclerView = null;
    }
}
