/*
 * Binds the nav bar, list and add item of a TopicListActivity into its fields and routes taps on
 * the add item to toAddTopic; unbind clears the fields and that listener. The add item is the only
 * view with a click listener, so it is the only view kept for unbinding. A second unbind throws
 * because the first clears the target.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  /**
   * Held only so unbind can detach the add item's listener.
   */
  private View view2131296359;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.topicListRV = Utils.findRequiredViewAsType(source, R.id.topicListRV, "field 'topicListRV'", RecyclerView.class);
    // Throws at bind time, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.addTopicCLI, "field 'addTopicCLI' and method 'toAddTopic'");
    target.addTopicCLI = Utils.castView(view, R.id.addTopicCLI, "field 'addTopicCLI'", CommonListItem.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddTopic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.topicListRV = null;
    target.addTopicCLI = null;

    // Detaching the listener drops its reference to the activity.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
