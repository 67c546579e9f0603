/*
 * Binds GroupActivity to its layout. The constructor looks up each required view under the source
 * view, stores it in the activity's field and attaches click listeners that call toSelectPic,
 * toEditGroupName, toEditGroupMaxUserNum and commit. The numbered view fields keep the clicked
 * views for unbind, which nulls the activity's fields, detaches the listeners and can run only
 * once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  private View view2131299410;

  private View view2131296677;

  private View view2131296678;

  private View view2131299055;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    target.vpGroupCover = Utils.findRequiredViewAsType(source, R.id.vp_group_cover, "field 'vpGroupCover'", ViewPager.class);
    // findRequiredView throws IllegalStateException when the id is missing, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'toSelectPic'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    // The view is kept so unbind can remove its listener.
    view2131299410 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap calls toSelectPic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_group_name, "field 'cliGroupName' and method 'toEditGroupName'");
    target.cliGroupName = Utils.castView(view, R.id.cli_group_name, "field 'cliGroupName'", CommonListItem.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditGroupName();
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_group_user_number, "field 'cliGroupUserNumber' and method 'toEditGroupMaxUserNum'");
    target.cliGroupUserNumber = Utils.castView(view, R.id.cli_group_user_number, "field 'cliGroupUserNumber'", CommonListItem.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditGroupMaxUserNum();
      }
    });
    target.tlGroupCover = Utils.findRequiredViewAsType(source, R.id.tl_group_cover, "field 'tlGroupCover'", TabLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    // tv_create_group has no field and is bound only for the commit click.
    view = Utils.findRequiredView(source, R.id.tv_create_group, "method 'commit'");
    view2131299055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGroupCover = null;
    target.tvUpload = null;
    target.cliGroupName = null;
    target.cliGroupUserNumber = null;
    target.tlGroupCover = null;
    target.llSet = null;

    // Removing the listeners stops the views from referencing the activity through them.
    view2131299410.setOnClickListener(null);
    view2131299410 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131299055.setOnClickListener(null);
    view2131299055 = null;
  }
}
