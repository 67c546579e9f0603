/*
 * Binds a fragment's recycler view and refresh layout from its root view and clears them again.
 * The constructor assigns both fields and fails if either id is missing or of the wrong type.
 * unbind nulls them and may run only once, since a second call throws IllegalStateException.
 */
package cn.net.vellazo.world.module.main.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainCircleAttentionFragment_ViewBinding implements Unbinder {
  private MainCircleAttentionFragment target;

  public MainCircleAttentionFragment_ViewBinding(MainCircleAttentionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_concerned, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_concerned, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainCircleAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
