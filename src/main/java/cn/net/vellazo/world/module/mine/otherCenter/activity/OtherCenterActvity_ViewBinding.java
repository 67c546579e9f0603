/*
 * Connects an OtherCenterActvity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward taps to
 * the activity's handler methods. The six private view fields keep the views that got listeners so
 * that unbind can detach them later. Binding must finish before the activity reads those fields.
 * Unbind may run only once, and after it every bound field on the activity is null.
 */
package cn.net.vellazo.world.module.mine.otherCenter.activity;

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
import cn.net.vellazo.world.widget.tablayout.XTabLayout;
import cn.net.vellazo.world.widget.textview.TextFlickerView;

public class OtherCenterActvity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private OtherCenterActvity target;

  private View view2131296416;

  private View view2131298377;

  private View view2131296426;

  private View view2131299532;

  private View view2131299533;

  private View view2131299534;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups throw.
   */
  public OtherCenterActvity_ViewBinding(OtherCenterActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing under source or the view has another class,
   * and the quoted string names the field in that message.
   */
  public OtherCenterActvity_ViewBinding(final OtherCenterActvity target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener, whether or not it also fills an activity
    // field.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iconTopIv = Utils.findRequiredViewAsType(source, R.id.iconTopIv, "field 'iconTopIv'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tvTopName, "field 'tvTopName'", TextView.class);
    target.topInfoRl = Utils.findRequiredViewAsType(source, R.id.topInfoRl, "field 'topInfoRl'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.iconVIv = Utils.findRequiredViewAsType(source, R.id.iconVIv, "field 'iconVIv'", ImageView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.hasAuthTv = Utils.findRequiredViewAsType(source, R.id.hasAuthTv, "field 'hasAuthTv'", TextView.class);
    // Looked up first as a plain View so that the same reference can be cast into the field, kept
    // for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.attentionTv, "field 'attentionTv' and method 'onAttention'");
    target.attentionTv = Utils.castView(view, R.id.attentionTv, "field 'attentionTv'", TextView.class);
    view2131296416 = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished being posted, so a quick double tap calls onAttention once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttention();
      }
    });
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextFlickerView.class);
    target.laborIv = Utils.findRequiredViewAsType(source, R.id.laborIv, "field 'laborIv'", ImageView.class);
    target.laborTv = Utils.findRequiredViewAsType(source, R.id.laborTv, "field 'laborTv'", TextView.class);
    target.occupationTv = Utils.findRequiredViewAsType(source, R.id.occupationTv, "field 'occupationTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.fansValueTv = Utils.findRequiredViewAsType(source, R.id.fansValueTv, "field 'fansValueTv'", TextView.class);
    target.collectionValueTv = Utils.findRequiredViewAsType(source, R.id.collectionValueTv, "field 'collectionValueTv'", TextView.class);
    target.attentionValueTv = Utils.findRequiredViewAsType(source, R.id.attentionValueTv, "field 'attentionValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privateLetterTv, "field 'privateLetterTv', method 'getPrivateLetter', and method 'onLetter'");
    target.privateLetterTv = Utils.castView(view, R.id.privateLetterTv, "field 'privateLetterTv'", TextView.class);
    view2131298377 = view;
    // One tap runs both handlers in order, getPrivateLetter first and then onLetter; swapping
    // these lines changes the order the activity sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPrivateLetter();
        target.onLetter();
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.occupationIv = Utils.findRequiredViewAsType(source, R.id.occupationIv, "field 'occupationIv'", ImageView.class);
    // backIv and the three viewGameBg views fill no activity field; only the listener and the
    // stored view are kept.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onBack'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // viewGameBg calls attention(), viewGameBg1 calls fans() and viewGameBg2 calls collection(),
    // so the id suffix decides which handler runs.
    view = Utils.findRequiredView(source, R.id.viewGameBg, "method 'attention'");
    view2131299532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGameBg1, "method 'fans'");
    view2131299533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fans();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGameBg2, "method 'collection'");
    view2131299534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
  }

  /**
   * Reading target, checking it and then clearing it makes a second call throw
   * IllegalStateException instead of running on a detached activity.
   */
  @Override
  public void unbind() {
    OtherCenterActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.tabLayout = null;
    target.viewPager = null;
    target.iconTopIv = null;
    target.tvTopName = null;
    target.topInfoRl = null;
    target.headIv = null;
    target.iconVIv = null;
    target.mVipIv = null;
    target.nameTv = null;
    target.hasAuthTv = null;
    target.attentionTv = null;
    target.idTv = null;
    target.laborIv = null;
    target.laborTv = null;
    target.occupationTv = null;
    target.descTv = null;
    target.fansValueTv = null;
    target.collectionValueTv = null;
    target.attentionValueTv = null;
    target.privateLetterTv = null;
    target.appbarLayout = null;
    target.occupationIv = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // hold the activity as target and would otherwise keep it reachable from the views.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131298377.setOnClickListener(null);
    view2131298377 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131299532.setOnClickListener(null);
    view2131299532 = null;
    view2131299533.setOnClickListener(null);
    view2131299533 = null;
    view2131299534.setOnClickListener(null);
    view2131299534 = null;
  }
}
