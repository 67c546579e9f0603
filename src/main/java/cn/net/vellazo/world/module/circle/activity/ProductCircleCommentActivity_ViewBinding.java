/*
 * Binds ProductCircleCommentActivity's view fields to views under a root view and hooks the
 * comment row and back button to the activity's clickComment and clickBack. The five progress bars
 * are bound as plain View, since setProgress only changes their layout width. unbind reverses
 * everything: it clears the back-reference, nulls each field and removes both click listeners, and
 * throws if called a second time.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.playphone.view.StarGradeBar;

public class ProductCircleCommentActivity_ViewBinding implements Unbinder {
  private ProductCircleCommentActivity target;

  private View view7f0905d5;

  private View view7f0905bc;

  /**
   * Searches the activity's decor view, so the content layout must already be inflated; every id
   * below must exist there or the lookup throws IllegalStateException naming the field.
   */
  public ProductCircleCommentActivity_ViewBinding(ProductCircleCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductCircleCommentActivity_ViewBinding(final ProductCircleCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_tv_short, "field 'tvShort'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_tv_rate, "field 'tvRate'", TextView.class);
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_rv, "field 'rvTips'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_rl_user, "field 'rlUser'", RelativeLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_iv_user, "field 'ivUser'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_tv_time, "field 'tvTime'", TextView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_iv_bottom, "field 'ivBottom'", ImageView.class);
    // Plain lookup with no type check, so these ids may refer to any kind of view as long as it
    // exists.
    target.viewProgress1 = Utils.findRequiredView(source, R.id.product_circle_comment_view_one, "field 'viewProgress1'");
    target.viewProgress2 = Utils.findRequiredView(source, R.id.product_circle_comment_view_two, "field 'viewProgress2'");
    target.viewProgress3 = Utils.findRequiredView(source, R.id.product_circle_comment_view_three, "field 'viewProgress3'");
    target.viewProgress4 = Utils.findRequiredView(source, R.id.product_circle_comment_view_four, "field 'viewProgress4'");
    target.viewProgress5 = Utils.findRequiredView(source, R.id.product_circle_comment_view_five, "field 'viewProgress5'");
    target.starGradeBar = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_ll_grade_bar, "field 'starGradeBar'", StarGradeBar.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_ll_grade, "field 'llGrade'", LinearLayout.class);
    target.llShort = Utils.findRequiredViewAsType(source, R.id.product_circle_comment_ll_short, "field 'llShort'", LinearLayout.class);
    // rlBottom is both a field and the clickComment trigger, so the same view is cast for the
    // field and kept in view7f0905d5 for unbind.
    view = Utils.findRequiredView(source, R.id.product_circle_comment_rl_comment, "field 'rlBottom' and method 'clickComment'");
    target.rlBottom = Utils.castView(view, R.id.product_circle_comment_rl_comment, "field 'rlBottom'", RelativeLayout.class);
    view7f0905d5 = view;
    // The anonymous listener holds target, linking the view to the activity until unbind removes
    // it; the debouncing base class ignores a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    target.starGradeBarUser = Utils.findRequiredViewAsType(source, R.id.star_bar_user_comment, "field 'starGradeBarUser'", StarGradeBar.class);
    // The back button has no field, only a click handler, so view7f0905bc is its only reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.product_circle_comment_iv_back, "method 'clickBack'");
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ProductCircleCommentActivity target = this.target;
    // Guards against a second unbind, since the first one clears the back-reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs later must
    // not touch them.
    target.tvShort = null;
    target.tvRate = null;
    target.rvTips = null;
    target.tvUserName = null;
    target.rlUser = null;
    target.ivUser = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.ivBottom = null;
    target.viewProgress1 = null;
    target.viewProgress2 = null;
    target.viewProgress3 = null;
    target.viewProgress4 = null;
    target.viewProgress5 = null;
    target.starGradeBar = null;
    target.llGrade = null;
    target.llShort = null;
    target.rlBottom = null;
    target.starGradeBarUser = null;

    // Detaching the listeners drops the views' hold on the activity before the stored views are
    // released.
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
  }
}
