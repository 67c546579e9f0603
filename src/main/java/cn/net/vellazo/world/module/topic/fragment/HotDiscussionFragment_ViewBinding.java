/*
 * Connects a HotDiscussionFragment to its inflated layout. The constructor looks up the refresh
 * layout, list, input icon and reply box by id and stores them in the fragment's fields, then
 * routes clicks on the publish view to clickSend. unbind reverses all of this and may run only
 * once; after it, the fragment's fields are null.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotDiscussionFragment_ViewBinding implements Unbinder {
  private HotDiscussionFragment target;

  /**
   * Kept here because unbind must detach the click listener, and this view is not stored on the
   * fragment.
   */
  private View publishView;

  @UiThread
  public HotDiscussionFragment_ViewBinding(final HotDiscussionFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_dis_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.hot_dis_recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.ivIcon=Utils.findRequiredViewAsType(source, R.id.small_input_icon, "field 'ivIcon'",ImageView.class);
    target.editPanelReplyEt=Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'",EditText.class);
    publishView =
        Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
    // The debouncing listener ignores taps that come in too quickly after one another, so a fast
    // double tap calls clickSend once.
    publishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSend();
      }
    });
  }

  @Override
  public void unbind() {
    HotDiscussionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.ivIcon=null;
    target.editPanelReplyEt=null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
