/*
 * Connects GameTagActivity's view fields to the views in its layout, and sends back-button taps to
 * target.back(). The constructor looks up each required view by ID and assigns it to the activity
 * field. unbind clears those fields and the click listener, and it can run only once per binding.
 */
package cn.net.vellazo.world.module.gameTag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class GameTagActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private GameTagActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity's field has been
   * set to null.
   */
  private View ivNewCircleBackView;

  @UiThread
  public GameTagActivity_ViewBinding(GameTagActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTagActivity_ViewBinding(final GameTagActivity target, View source) {
    this.target = target;

    View view;
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", ImageView.class);
    // findRequiredView fails at bind time with a message naming the field and method if the ID is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_new_circle_back, "field 'ivNewCircleBack' and method 'back'");
    target.ivNewCircleBack = Utils.castView(view, R.id.iv_new_circle_back, "field 'ivNewCircleBack'", ImageView.class);
    ivNewCircleBackView = view;
    // The debouncing listener ignores rapid repeat taps, so back() is not called several times at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rlNewCircleTop = Utils.findRequiredViewAsType(source, R.id.rl_new_circle_top, "field 'rlNewCircleTop'", RelativeLayout.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.gameNameTv, "field 'gameNameTv'", TextView.class);
    target.gameNumTv = Utils.findRequiredViewAsType(source, R.id.gameNumTv, "field 'gameNumTv'", TextView.class);
    target.unionNumTv = Utils.findRequiredViewAsType(source, R.id.unionNumTv, "field 'unionNumTv'", TextView.class);
    target.dtNumTv = Utils.findRequiredViewAsType(source, R.id.dtNumTv, "field 'dtNumTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.newTopicAppBar = Utils.findRequiredViewAsType(source, R.id.new_topic_app_bar, "field 'newTopicAppBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTagActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above catches any further call.
    this.target = null;

    target.headerIv = null;
    target.ivNewCircleBack = null;
    target.titleTv = null;
    target.rlNewCircleTop = null;
    target.gameNameTv = null;
    target.gameNumTv = null;
    target.unionNumTv = null;
    target.dtNumTv = null;
    target.descTv = null;
    target.tabLayout = null;
    target.newTopicAppBar = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity alive.
    ivNewCircleBackView.setOnClickListener(null);
    ivNewCircleBackView = null;
  }
}
