/*
 * Binds the related-thread fragment's refresh layout and recycler view by id from the inflated
 * layout, and unbind nulls both fields again.
 */
package cn.net.vellazo.world.module.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveThreadFragment_ViewBinding implements Unbinder {
  private LiveThreadFragment target;

  public LiveThreadFragment_ViewBinding(LiveThreadFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home_recommend_child, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveThreadFragment target = this.target;
    // Calling unbind twice throws, since the first call clears the stored target before releasing
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvRecommendChild = null;
  }
}
