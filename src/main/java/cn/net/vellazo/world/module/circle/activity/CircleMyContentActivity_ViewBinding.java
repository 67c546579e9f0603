/*
 * Wires CircleMyContentActivity to its layout with ButterKnife. The constructor looks up the title
 * text, tab strip and pager by id and stores them in the activity's package-visible fields. It
 * then attaches a debounced click listener to the back row that calls clickBack. unbind reverses
 * this by nulling the fields and detaching the listener; a second call finds target null and
 * throws.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CircleMyContentActivity_ViewBinding implements Unbinder {
  private CircleMyContentActivity target;

  private View rlBack;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public CircleMyContentActivity_ViewBinding(CircleMyContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleMyContentActivity_ViewBinding(final CircleMyContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.circle_my_content_tv_circle_title, "field 'tvTitle'", TextView.class);
    target.tabCircle = Utils.findRequiredViewAsType(source, R.id.circle_my_content_tab, "field 'tabCircle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.circle_my_content_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.circle_my_content_rl_back, "method 'clickBack'");
    rlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    CircleMyContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabCircle = null;
    target.viewPager = null;

    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
