/*
 * Fills the refresh layout and list fields of a MediaTrackingFragment from its inflated view by
 * id, and fails at construction if either view is absent or of another type. unbind clears both
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MediaTrackingFragment_ViewBinding implements Unbinder {
  private MediaTrackingFragment target;

  @UiThread
  public MediaTrackingFragment_ViewBinding(MediaTrackingFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.media_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.media_recyclerView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MediaTrackingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
  }
}
