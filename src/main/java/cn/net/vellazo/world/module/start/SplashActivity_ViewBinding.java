/*
 * Binds five views of the splash layout to fields of SplashActivity and wires their clicks: both
 * ad images call openAd and the time text calls openMainPage. The constructor looks each view up
 * by id, casts it to the field's type and fails if a required view is absent. unbind reverses this
 * by clearing the activity's fields and removing the three click listeners, and it may run only
 * once.
 */
package cn.net.vellazo.world.module.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SplashActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later.
   */
  private View rivAdImageView;

  private View givAdImageView;

  private View tvTimeView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.riv_ad_image, "field 'rivAdImage' and method 'openAd'");
    target.rivAdImage = Utils.castView(view, R.id.riv_ad_image, "field 'rivAdImage'", ImageView.class);
    rivAdImageView = view;
    // Debounced listener, so a second tap that arrives before the first click is handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_ad_image, "field 'givAdImage' and method 'openAd'");
    target.givAdImage = Utils.castView(view, R.id.giv_ad_image, "field 'givAdImage'", GifImageView.class);
    givAdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'openMainPage'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMainPage();
      }
    });
    // These two views have no click handler, so no View reference is kept for unbind.
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    target.ivAdBottom = Utils.findRequiredViewAsType(source, R.id.iv_ad_bottom, "field 'ivAdBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivAdImage = null;
    target.givAdImage = null;
    target.tvTime = null;
    target.ivSplash = null;
    target.ivAdBottom = null;

    // Detaching listeners stops the views from keeping this binding, and through it the activity,
    // reachable.
    rivAdImageView.setOnClickListener(null);
    rivAdImageView = null;
    givAdImageView.setOnClickListener(null);
    givAdImageView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
