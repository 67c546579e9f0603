/*
 * Finds RoleListOnSetActivity's views under a root view and stores them in its fields. unbind sets
 * them back to null. No click handlers are wired, because the activity sets its own listeners in
 * code. The one-argument constructor uses the window's decor view as the root, and each lookup
 * throws if its id is missing.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CircleGroupTitle;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

public class RoleListOnSetActivity_ViewBinding implements Unbinder {
  private RoleListOnSetActivity target;

  @UiThread
  public RoleListOnSetActivity_ViewBinding(RoleListOnSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleListOnSetActivity_ViewBinding(RoleListOnSetActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    // Bound even though the activity only hides it, because the shared layout contains it.
    target.addRoleCLI = Utils.findRequiredViewAsType(source, R.id.addRoleCLI, "field 'addRoleCLI'", CommonListItem.class);
    target.joinCircleRoleRV = Utils.findRequiredViewAsType(source, R.id.joinCircleRoleRV, "field 'joinCircleRoleRV'", RecyclerView.class);
    target.manageRoleRV = Utils.findRequiredViewAsType(source, R.id.manageRoleRV, "field 'manageRoleRV'", RecyclerView.class);
    target.joinCircleRoleLabel = Utils.findRequiredViewAsType(source, R.id.joinCircleRoleLabel, "field 'joinCircleRoleLabel'", CircleGroupTitle.class);
    target.manageRoleLabel = Utils.findRequiredViewAsType(source, R.id.manageRoleLabel, "field 'manageRoleLabel'", CircleGroupTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleListOnSetActivity target = this.target;
    // Binding can be cleared only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.addRoleCLI = null;
    target.joinCircleRoleRV = null;
    target.manageRoleRV = null;
    target.joinCircleRoleLabel = null;
    target.manageRoleLabel = null;
  }
}
