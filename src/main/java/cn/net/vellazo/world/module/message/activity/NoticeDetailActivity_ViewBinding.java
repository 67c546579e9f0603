/*
 * Assigns NoticeDetailActivity's nav bar, refresh layout, recycler view and load view fields from
 * its layout, and clears them on unbind. Each lookup fails if the view is missing or is not of the
 * expected class, so all four fields are non-null once construction ends. It binds no click
 * handlers and has no parent binding, so unbind only releases these four fields.
 */
package cn.net.vellazo.world.module.message.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    private NoticeDetailActivity target;

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        // The decor view is the root, so the ids are searched across the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
        this.target = target;

        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title_detail, "field 'navView'", NavView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'mLoadView'", NetLoadView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local so the fields can still be cleared after this.target is
        // nulled, and the null this.target is what makes a second unbind throw.
        NoticeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to these views, so the fields must
        // not be used after unbind.
        target.navView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadView = null;
    }
}
