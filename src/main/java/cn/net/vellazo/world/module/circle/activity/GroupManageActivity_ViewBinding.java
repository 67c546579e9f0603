/*
 * Links GroupManageActivity's three view fields to views in its layout by id and clears them again
 * on unbind. The one-argument constructor searches the activity's whole window decor view.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout ids and field types must match.
    target.rvGroupUser = Utils.findRequiredViewAsType(source, R.id.rv_group_user, "field 'rvGroupUser'", RecyclerView.class);
    target.cliGroupBanSend = Utils.findRequiredViewAsType(source, R.id.cli_group_ban_send, "field 'cliGroupBanSend'", CommonListItem.class);
    target.tvExitGroup = Utils.findRequiredViewAsType(source, R.id.tv_exit_group, "field 'tvExitGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManageActivity target = this.target;
    // Because the first unbind clears target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupUser = null;
    target.cliGroupBanSend = null;
    target.tvExitGroup = null;
  }
}
