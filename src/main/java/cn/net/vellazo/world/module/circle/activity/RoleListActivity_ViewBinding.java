/*
 * Finds RoleListActivity's views under a root view, stores them in its fields, and wires the
 * add-title row's click to toAddRole. The one-argument constructor uses the window's decor view as
 * the root. Each lookup throws if its id is missing, and the description string names the field it
 * was meant for. unbind clears every field and detaches the click listener, and it can run only
 * once.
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
import cn.net.vellazo.world.widget.header.CircleGroupTitle;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

/**
 * 圈子角色
 */
public class RoleListActivity_ViewBinding implements Unbinder {
  private RoleListActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View addRoleView;

  @UiThread
  public RoleListActivity_ViewBinding(RoleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleListActivity_ViewBinding(final RoleListActivity target, View source) {
    this.target = target;

    View view;
    // The add row is looked up once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.addRoleCLI, "field 'mAddRoleCli' and method 'toAddRole'");
    target.mAddRoleCli = Utils.castView(view, R.id.addRoleCLI, "field 'mAddRoleCli'", CommonListItem.class);
    addRoleView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so one fast double tap routes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddRole();
      }
    });
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.joinCircleRoleRV = Utils.findRequiredViewAsType(source, R.id.joinCircleRoleRV, "field 'joinCircleRoleRV'", RecyclerView.class);
    target.manageRoleRV = Utils.findRequiredViewAsType(source, R.id.manageRoleRV, "field 'manageRoleRV'", RecyclerView.class);
    target.joinCircleRoleLabel = Utils.findRequiredViewAsType(source, R.id.joinCircleRoleLabel, "field 'joinCircleRoleLabel'", CircleGroupTitle.class);
    target.manageRoleLabel = Utils.findRequiredViewAsType(source, R.id.manageRoleLabel, "field 'manageRoleLabel'", CircleGroupTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddRoleCli = null;
    target.navView = null;
    target.joinCircleRoleRV = null;
    target.manageRoleRV = null;
    target.joinCircleRoleLabel = null;
    target.manageRoleLabel = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps it reachable.
    addRoleView.setOnClickListener(null);
    addRoleView = null;
  }
}
