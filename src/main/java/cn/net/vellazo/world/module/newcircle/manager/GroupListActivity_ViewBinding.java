/*
 * Wires GroupListActivity's views from its layout: the rv_group list, the cli_create_group entry,
 * and taps on that entry, which call createGroup. unbind reverses this and may run only once,
 * because a second call throws IllegalStateException.
 */
package cn.net.vellazo.world.module.newcircle.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  private View cliCreateGroupView;

  public GroupListActivity_ViewBinding(GroupListActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cli_create_group, "field 'cliCreateGroup' and method 'createGroup'");
    target.cliCreateGroup = Utils.castView(view, R.id.cli_create_group, "field 'cliCreateGroup'", CommonListItem.class);
    cliCreateGroupView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls createGroup
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGroup();
      }
    });
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cliCreateGroup = null;

    // Clearing the listener drops the view's reference to the activity, so the activity is no
    // longer held through this view after unbinding.
    cliCreateGroupView.setOnClickListener(null);
    cliCreateGroupView = null;
  }
}
