/*
 * Binds MyConcernActivity's list and refresh layout fields from their layout ids and clears them
 * on unbind. The one-argument constructor searches from the window's decor view;
 * findRequiredViewAsType fails when a view is missing or of the wrong type.
 */
package cn.net.vellazo.world.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConcernActivity_ViewBinding implements Unbinder {
  private MyConcernActivity target;

  public MyConcernActivity_ViewBinding(MyConcernActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConcernActivity_ViewBinding(MyConcernActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_concerned, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_concerned, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyConcernActivity target = this.target;
    // Unbinding is allowed once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
