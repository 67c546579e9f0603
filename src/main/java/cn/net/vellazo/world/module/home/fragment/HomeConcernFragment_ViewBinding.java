/*
 * Connects a HomeConcernFragment to its inflated view. The constructor finds the recycler view and
 * refresh layout by id and assigns them to the fields that initViews uses. unbind clears those
 * fields once; calling it again throws IllegalStateException because target is already null.
 */
package cn.net.vellazo.world.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class  HomeConcernFragment_ViewBinding implements Unbinder {
    private HomeConcernFragment target;


    public HomeConcernFragment_ViewBinding(final HomeConcernFragment target, View source) {
        this.target = target;

        target.rvHomeConcern = Utils.findRequiredViewAsType(source, R.id.rv_home_concern, "field 'rvHomeConcern'", RecyclerView.class);
        target.srlHomeConcern = Utils.findRequiredViewAsType(source, R.id.srl_home_concern, "field 'srlHomeConcern'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        HomeConcernFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHomeConcern = null;
        target.srlHomeConcern = null;

    }
}
