/*
 * Binds the fragment's RecyclerView, RelativeLayout and SmartRefreshLayout fields by view id from
 * the given source view, and unbind sets those same fields back to null.
 */
package cn.net.vellazo.world.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GfanCarefullyChosenFragment_ViewBinding implements Unbinder {
  private GfanCarefullyChosenFragment target;

  @UiThread
  public GfanCarefullyChosenFragment_ViewBinding(GfanCarefullyChosenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of the wrong type, naming the field
    // in its message.
    target.homeRecommendContentRv = Utils.findRequiredViewAsType(source, R.id.home_recommend_content_rv, "field 'homeRecommendContentRv'", RecyclerView.class);
    target.homeRecommendContentRl = Utils.findRequiredViewAsType(source, R.id.home_recommend_content_rl, "field 'homeRecommendContentRl'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_recommend_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GfanCarefullyChosenFragment target = this.target;
    // Clearing target here makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecommendContentRv = null;
    target.homeRecommendContentRl = null;
    target.mSmartRefreshLayout = null;
  }
}
