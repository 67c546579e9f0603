/*
 * Connects IncomeDtailFragment to its layout with ButterKnife. The constructor looks up the list,
 * refresh layout and loading view under the source view and stores them in the fragment's fields,
 * and unbind releases them. unbind may run once per binding; a second call throws.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeDtailFragment_ViewBinding implements Unbinder {
  private IncomeDtailFragment target;

  public IncomeDtailFragment_ViewBinding(IncomeDtailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, so the
    // layout must contain all three views.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.income_detail_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingPager = Utils.findRequiredViewAsType(source, R.id.loadingPager, "field 'mLoadingPager'", NetLoadView.class);
  }

  @Override
  public void unbind() {
    IncomeDtailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mLoadingPager = null;
  }
}
