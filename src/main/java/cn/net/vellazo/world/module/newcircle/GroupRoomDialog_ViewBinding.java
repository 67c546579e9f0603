/*
 * Injects GroupRoomDialog's RecyclerView and routes clicks on the close view to clickFinish, then
 * clears both on unbind. The close view has a listener but no matching field in the dialog. It is
 * therefore held here so unbind can remove its listener.
 */
package cn.net.vellazo.world.module.newcircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class GroupRoomDialog_ViewBinding implements Unbinder {
  private GroupRoomDialog target;

  private View viewCloseDialog;

  @UiThread
  public GroupRoomDialog_ViewBinding(GroupRoomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRoomDialog_ViewBinding(final GroupRoomDialog target, View source) {
    this.target = target;

    View view;
    target.rvGroupRoom = Utils.findRequiredViewAsType(source, R.id.rv_dialog_group, "field 'rvGroupRoom'", RecyclerView.class);
    // Only a method is bound to this id, so the view goes into no dialog field.
    view = Utils.findRequiredView(source, R.id.view_close_dialog, "method 'clickFinish'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    GroupRoomDialog target = this.target;
    // A second unbind throws because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupRoom = null;

    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
