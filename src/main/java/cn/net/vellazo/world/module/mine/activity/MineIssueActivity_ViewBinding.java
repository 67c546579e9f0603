/*
 * Attaches MineIssueActivity's tab layout, pager and drafts text view from a root view, and wires
 * a debounced click on the drafts view to goDragts. unbind clears every reference it set, and it
 * may be called only once.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class MineIssueActivity_ViewBinding implements Unbinder {
  private MineIssueActivity target;

  /**
   * Holds the clicked view so that unbind can detach its listener.
   */
  private View view2131298089;

  @UiThread
  public MineIssueActivity_ViewBinding(MineIssueActivity target) {
    // With no root view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIssueActivity_ViewBinding(final MineIssueActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mine_issue_tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_issue_vp_viewpager, "field 'mViewPager'", ViewPager.class);
    // The required-view lookup fails at bind time if the layout has no such id, so a layout
    // missing this view fails early instead of later.
    view = Utils.findRequiredView(source, R.id.mine_issue_tv_drafts, "field 'mine_issue_tv_drafts' and method 'goDragts'");
    target.mine_issue_tv_drafts = Utils.castView(view, R.id.mine_issue_tv_drafts, "field 'mine_issue_tv_drafts'", TextView.class);
    view2131298089 = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps open the
    // draft screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDragts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueActivity target = this.target;
    // A second call finds target already null and throws, because the binding has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mine_issue_tv_drafts = null;

    // Removing the listener keeps the view from holding the anonymous listener, which captures the
    // activity.
    view2131298089.setOnClickListener(null);
    view2131298089 = null;
  }
}
