/*
 * Binds the nav bar, list and add item of a TopicListOnSetActivity into its fields with no click
 * handlers, and unbind sets them back to null. No listeners are attached, so only the target
 * reference is kept. A second unbind throws once that reference is cleared.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

public class TopicListOnSetActivity_ViewBinding implements Unbinder {
  private TopicListOnSetActivity target;

  @UiThread
  public TopicListOnSetActivity_ViewBinding(TopicListOnSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListOnSetActivity_ViewBinding(TopicListOnSetActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.topicListRV = Utils.findRequiredViewAsType(source, R.id.topicListRV, "field 'topicListRV'", RecyclerView.class);
    // The add item must still exist in the layout even though the activity hides it, because a
    // required lookup throws when the id is missing.
    target.addTopicCLI = Utils.findRequiredViewAsType(source, R.id.addTopicCLI, "field 'addTopicCLI'", CommonListItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListOnSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.topicListRV = null;
    target.addTopicCLI = null;
  }
}
