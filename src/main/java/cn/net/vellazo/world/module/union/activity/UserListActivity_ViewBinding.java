/*
 * Connects UserListActivity's three view fields to views in its layout by id. The one-argument
 * constructor searches the activity's decor view. findRequiredViewAsType fails when an id is
 * missing or has the wrong type. unbind sets the fields back to null and may run only once.
 */
package cn.net.vellazo.world.module.union.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.union.adapter.SlideRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserListActivity_ViewBinding implements Unbinder {
    private UserListActivity target;

    public UserListActivity_ViewBinding(UserListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserListActivity_ViewBinding(UserListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_list_rv, "field 'mRecyclerView'", SlideRecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }


    @Override
    public void unbind() {
        UserListActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEtSearch = null;
        target.mRefreshLayout = null;
    }
}
