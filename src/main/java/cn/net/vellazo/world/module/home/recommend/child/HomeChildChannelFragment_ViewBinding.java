/*
 * Binds the channel fragment's refresh layout and two lists by id when constructed and clears the
 * fields again on unbind. Construction needs the inflated layout; a missing id or wrong view type
 * fails with a message naming the field. unbind may run once only.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeChildChannelFragment_ViewBinding implements Unbinder {
  private HomeChildChannelFragment target;

  public HomeChildChannelFragment_ViewBinding(HomeChildChannelFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home_recommend_child, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
    target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend_theme, "field 'mRvTheme'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeChildChannelFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvRecommendChild = null;
    target.mRvTheme = null;
  }
}
