/*
 * Binds GroupSelectUserNumActivity's five limit rows and its title bar from the layout. A click on
 * any row goes to the activity's onViewClicked with the tapped view, which tells the rows apart by
 * id. The row views are also kept in fields here, so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

public class GroupSelectUserNumActivity_ViewBinding implements Unbinder {
  private GroupSelectUserNumActivity target;

  /**
   * Kept only so unbind can remove this row's click listener. The other four view fields serve the
   * same purpose for their rows.
   */
  private View cliNum100View;

  private View cliNum200View;

  private View cliNum500View;

  private View cliNum1000View;

  private View cliNum2000View;

  @UiThread
  public GroupSelectUserNumActivity_ViewBinding(GroupSelectUserNumActivity target) {
    // Uses the activity's decor view as the search root, so the ids must exist somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelectUserNumActivity_ViewBinding(final GroupSelectUserNumActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.cli_num_100, "field 'cliNum100' and method 'onViewClicked'");
    target.cliNum100 = Utils.castView(view, R.id.cli_num_100, "field 'cliNum100'", CommonListItem.class);
    cliNum100View = view;
    // DebouncingOnClickListener ignores a click that arrives right after another accepted one. A
    // fast double tap therefore does not reach onViewClicked twice, which would post the event
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_num_200, "field 'cliNum200' and method 'onViewClicked'");
    target.cliNum200 = Utils.castView(view, R.id.cli_num_200, "field 'cliNum200'", CommonListItem.class);
    cliNum200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_num_500, "field 'cliNum500' and method 'onViewClicked'");
    target.cliNum500 = Utils.castView(view, R.id.cli_num_500, "field 'cliNum500'", CommonListItem.class);
    cliNum500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_num_1000, "field 'cliNum1000' and method 'onViewClicked'");
    target.cliNum1000 = Utils.castView(view, R.id.cli_num_1000, "field 'cliNum1000'", CommonListItem.class);
    cliNum1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_num_2000, "field 'cliNum2000' and method 'onViewClicked'");
    target.cliNum2000 = Utils.castView(view, R.id.cli_num_2000, "field 'cliNum2000'", CommonListItem.class);
    cliNum2000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar is bound for its field only and gets no click listener.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", NavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSelectUserNumActivity target = this.target;
    // Clearing target first makes a repeat unbind throw instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cliNum100 = null;
    target.cliNum200 = null;
    target.cliNum500 = null;
    target.cliNum1000 = null;
    target.cliNum2000 = null;
    target.navTitle = null;

    // Listeners are removed from the kept views so the views no longer hold the activity after
    // unbinding.
    cliNum100View.setOnClickListener(null);
    cliNum100View = null;
    cliNum200View.setOnClickListener(null);
    cliNum200View = null;
    cliNum500View.setOnClickListener(null);
    cliNum500View = null;
    cliNum1000View.setOnClickListener(null);
    cliNum1000View = null;
    cliNum2000View.setOnClickListener(null);
    cliNum2000View = null;
  }
}
