/*
 * Binds the activity's views from a root view, wires their click handlers, and clears both on
 * unbind. The one-argument constructor uses the window's decor view as root. The two-argument one
 * looks up each id with findRequiredView, which throws if the view is missing, and casts it to its
 * field type. Clickable views are also kept in fields here so unbind can detach their listeners.
 * Each tap on logoIv, logoCenterIv or mainBgLayout calls two activity methods in turn.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

public class CircleBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also marks whether the bindings were cleared.
   */
  private CircleBaseInfoActivity target;

  /**
   * Each of these clickable views is kept only so unbind can remove its listener.
   */
  private View leftBackIV1View;

  private View submitBtnView;

  private View logoIvView;

  private View logoCenterIvView;

  private View mainBgLayoutView;

  private View circleNameRLView;

  private View joinTypeRLView;

  private View descRLView;

  public CircleBaseInfoActivity_ViewBinding(CircleBaseInfoActivity target) {
    // Binds against the whole window, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CircleBaseInfoActivity_ViewBinding(final CircleBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.leftBackIV1, "field 'leftBackIV1' and method 'toleftBank'");
    target.leftBackIV1 = Utils.castView(view, R.id.leftBackIV1, "field 'leftBackIV1'", ImageView.class);
    leftBackIV1View = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread re-enables
    // clicks, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toleftBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'toSubmitEdit'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmitEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoIv, "field 'logoIv', method 'openLogoMenuWindow', and method 'onViewClicked'");
    target.logoIv = Utils.castView(view, R.id.logoIv, "field 'logoIv'", ImageView.class);
    logoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // openLogoMenuWindow runs first, so the picker and the logo flag are set before
        // onViewClicked.
        target.openLogoMenuWindow(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoCenterIv, "field 'logoCenterIv', method 'openLogoMenuWindow', and method 'onViewClicked'");
    target.logoCenterIv = Utils.castView(view, R.id.logoCenterIv, "field 'logoCenterIv'", ImageView.class);
    logoCenterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLogoMenuWindow(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainBgLayout, "field 'mainBgLayout', method 'openMainMenuWindow', and method 'onViewClicked'");
    target.mainBgLayout = Utils.castView(view, R.id.mainBgLayout, "field 'mainBgLayout'", RelativeLayout.class);
    mainBgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same order for the background: openMainMenuWindow sets the flag and the picker first.
        target.openMainMenuWindow(p0);
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.circleNameTV = Utils.findRequiredViewAsType(source, R.id.circleNameTV, "field 'circleNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circleNameRL, "field 'circleNameRL' and method 'toEditCircleName'");
    target.circleNameRL = Utils.castView(view, R.id.circleNameRL, "field 'circleNameRL'", RelativeLayout.class);
    circleNameRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditCircleName();
      }
    });
    target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", TagFlowLayout.class);
    target.tagRL = Utils.findRequiredViewAsType(source, R.id.tagRL, "field 'tagRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.joinTypeRL, "field 'joinTypeRL' and method 'toEditJoinType'");
    target.joinTypeRL = Utils.castView(view, R.id.joinTypeRL, "field 'joinTypeRL'", RelativeLayout.class);
    joinTypeRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditJoinType();
      }
    });
    target.circledescTV = Utils.findRequiredViewAsType(source, R.id.circledescTV, "field 'circledescTV'", TextView.class);
    target.jointypeTV = Utils.findRequiredViewAsType(source, R.id.jointypeTV, "field 'jointypeTV'", TextView.class);
    target.cebinfo = Utils.findRequiredViewAsType(source, R.id.cebinfo, "field 'cebinfo'", RelativeLayout.class);
    // descRL has no field in the activity; only its click is bound, and the view is kept here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.descRL, "method 'toEditDesc'");
    descRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditDesc();
      }
    });
  }

  @Override
  public void unbind() {
    CircleBaseInfoActivity target = this.target;
    // unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls hit the check above.
    this.target = null;

    target.topImage = null;
    target.leftBackIV1 = null;
    target.submitBtn = null;
    target.logoIv = null;
    target.logoCenterIv = null;
    target.mainBgLayout = null;
    target.topLayout = null;
    target.circleNameTV = null;
    target.circleNameRL = null;
    target.tagflowlayout = null;
    target.tagRL = null;
    target.joinTypeRL = null;
    target.circledescTV = null;
    target.jointypeTV = null;
    target.cebinfo = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    leftBackIV1View.setOnClickListener(null);
    leftBackIV1View = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    logoIvView.setOnClickListener(null);
    logoIvView = null;
    logoCenterIvView.setOnClickListener(null);
    logoCenterIvView = null;
    mainBgLayoutView.setOnClickListener(null);
    mainBgLayoutView = null;
    circleNameRLView.setOnClickListener(null);
    circleNameRLView = null;
    joinTypeRLView.setOnClickListener(null);
    joinTypeRLView = null;
    descRLView.setOnClickListener(null);
    descRLView = null;
  }
}
