/*
 * Binds the views of a TipOffUserActivity into its fields and wires two click handlers, then
 * undoes both on unbind. The constructor looks up each required view by id under a root view and
 * casts it to the expected type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind works once; a second call throws because the target reference has already been
 * cleared.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;

public class TipOffUserActivity_ViewBinding implements Unbinder {
  private TipOffUserActivity target;

  /**
   * Kept only so unbind can remove the listeners on the commit button and the other-reason item.
   */
  private View view2131299046;
  private View view2131296679;

  @UiThread
  public TipOffUserActivity_ViewBinding(TipOffUserActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipOffUserActivity_ViewBinding(final TipOffUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'toCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131299046 = view;
    // The debouncing listener suppresses clicks that follow too closely, so a quick double tap
    // calls toCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommit();
      }
    });
    target.rvTipoffInfoList = Utils.findRequiredViewAsType(source, R.id.rv_tipoff_info_list, "field 'rvTipoffInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cli_input_other_reason, "field 'cliInputOtherReason' and method 'toEditOtherReason'");
    target.cliInputOtherReason = Utils.castView(view, R.id.cli_input_other_reason, "field 'cliInputOtherReason'", CommonListItem.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditOtherReason();
      }
    });
    target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'etOtherReason'", EditText.class);
    target.fontNumLabel = Utils.findRequiredViewAsType(source, R.id.font_num_label, "field 'fontNumLabel'", TextView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffUserActivity target = this.target;
    // Nulling target right after this check is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.rvTipoffInfoList = null;
    target.cliInputOtherReason = null;
    target.etOtherReason = null;
    target.fontNumLabel = null;
    target.rlOther = null;

    view2131299046.setOnClickListener(null);
    view2131299046 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
