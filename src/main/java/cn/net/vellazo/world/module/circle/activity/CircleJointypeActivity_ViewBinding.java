/*
 * Binds the activity's four CommonListItem rows by id and makes a click on each row call
 * selectType with the clicked view, which selectType tells apart by its id. The row views are kept
 * in private fields so unbind can detach their listeners; a second call to unbind throws.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;

public class CircleJointypeActivity_ViewBinding implements Unbinder {
  private CircleJointypeActivity target;

  private View typeAnyOneView;

  private View typeVerifyView;

  private View typeMessageView;

  private View typeNoOneView;

  /**
   * Searches the window's decor view, so the layout must already be set before binding.
   */
  public CircleJointypeActivity_ViewBinding(CircleJointypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleJointypeActivity_ViewBinding(final CircleJointypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not a CommonListItem.
    view = Utils.findRequiredView(source, R.id.typeAnyOne, "field 'typeAnyOne' and method 'selectType'");
    target.typeAnyOne = Utils.castView(view, R.id.typeAnyOne, "field 'typeAnyOne'", CommonListItem.class);
    typeAnyOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so one method serves all four rows.
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeVerify, "field 'typeVerify' and method 'selectType'");
    target.typeVerify = Utils.castView(view, R.id.typeVerify, "field 'typeVerify'", CommonListItem.class);
    typeVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeMessage, "field 'typeMessage' and method 'selectType'");
    target.typeMessage = Utils.castView(view, R.id.typeMessage, "field 'typeMessage'", CommonListItem.class);
    typeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeNoOne, "field 'typeNoOne' and method 'selectType'");
    target.typeNoOne = Utils.castView(view, R.id.typeNoOne, "field 'typeNoOne'", CommonListItem.class);
    typeNoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind fail at the null check.
    CircleJointypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeAnyOne = null;
    target.typeVerify = null;
    target.typeMessage = null;
    target.typeNoOne = null;

    // Listeners are removed before the references are dropped, so no later tap reaches the unbound
    // activity.
    typeAnyOneView.setOnClickListener(null);
    typeAnyOneView = null;
    typeVerifyView.setOnClickListener(null);
    typeVerifyView = null;
    typeMessageView.setOnClickListener(null);
    typeMessageView = null;
    typeNoOneView.setOnClickListener(null);
    typeNoOneView = null;
  }
}
