/*
 * Connects UserMainPageActivity's view fields and click handlers to the views in its layout, and
 * later detaches them. The constructor looks up each id under a source view and stores the typed
 * view in the activity's field. For each clickable view it attaches a DebouncingOnClickListener
 * that calls the matching activity method, and it keeps that view in one of its own fields. unbind
 * must come after construction and run only once: it nulls the activity fields, removes every
 * listener and drops the kept views, so no handler can reach the activity afterwards.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class UserMainPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private UserMainPageActivity target;

  /**
   * Each of the eight numbered View fields holds one view that got a click listener. They are kept
   * only so unbind can remove those listeners.
   */
  private View view2131298253;

  private View view2131298251;

  private View view2131298249;

  private View view2131298126;

  private View view2131298252;

  private View view2131298125;

  private View view2131297271;

  private View view2131297350;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public UserMainPageActivity_ViewBinding(UserMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMainPageActivity_ViewBinding(final UserMainPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view is not of the given class. A layout that loses one of these ids therefore
    // fails here at bind time, not later with a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.other_people_tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.other_people_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.other_people_user_name, "field 'mUserName'", TextView.class);
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.other_people_user_head_img, "field 'mUserHeadImg'", ImageView.class);
    // Uses findRequiredView and then castView because this one view both fills mGbNum and gets a
    // click listener, so it is looked up once and reused for both.
    view = Utils.findRequiredView(source, R.id.other_people_user_gb_num, "field 'mGbNum' and method 'gotoAttention'");
    target.mGbNum = Utils.castView(view, R.id.other_people_user_gb_num, "field 'mGbNum'", TextView.class);
    view2131298253 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls gotoAttention once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAttention();
      }
    });
    target.mSingle = Utils.findRequiredViewAsType(source, R.id.other_people_user_single, "field 'mSingle'", TextView.class);
    // Same pattern as mGbNum: the looked-up view fills unAttention and also triggers isFailed on
    // click.
    view = Utils.findRequiredView(source, R.id.other_people_un_attention, "field 'unAttention' and method 'isFailed'");
    target.unAttention = Utils.castView(view, R.id.other_people_un_attention, "field 'unAttention'", ImageView.class);
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isFailed();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_people_private_letter, "field 'mPrivateLetter' and method 'getPrivateLetter'");
    target.mPrivateLetter = Utils.castView(view, R.id.other_people_private_letter, "field 'mPrivateLetter'", TextView.class);
    view2131298249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPrivateLetter();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_yes_logon_bean_vermicelli_num, "field 'mBeanVermicelliView' and method 'gotoBeanVermicelli'");
    target.mBeanVermicelliView = Utils.castView(view, R.id.mine_yes_logon_bean_vermicelli_num, "field 'mBeanVermicelliView'", TextView.class);
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBeanVermicelli();
      }
    });
    // mRootView is looked up without a type, so any View with the root_view id is accepted.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mTvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
    target.mIvTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'mIvTopIcon'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.llOtherPeopleUserLabel = Utils.findRequiredViewAsType(source, R.id.ll_other_people_user_label, "field 'llOtherPeopleUserLabel'", LinearLayout.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.other_people_user_label, "field 'tvUserLabel'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // A second view wired to gotoAttention, so tapping this container or the mGbNum text leads to
    // the same call. No activity field is set for it; only the listener field keeps it.
    view = Utils.findRequiredView(source, R.id.other_people_user_gb, "method 'gotoAttention'");
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAttention();
      }
    });
    // Second route to gotoBeanVermicelli alongside mBeanVermicelliView, again kept only for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.mine_yes_logon_bean_vermicelli, "method 'gotoBeanVermicelli'");
    view2131298125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBeanVermicelli();
      }
    });
    // The back and more icons get click handlers only; the activity holds no field for either.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'toMore'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else means a repeated unbind finds null and throws
    // instead of touching the views again.
    UserMainPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mUserName = null;
    target.mUserHeadImg = null;
    target.mGbNum = null;
    target.mSingle = null;
    target.unAttention = null;
    target.mPrivateLetter = null;
    target.mBeanVermicelliView = null;
    target.mRootView = null;
    target.mTvTopName = null;
    target.mIvTopIcon = null;
    target.mAppBarLayout = null;
    target.llOtherPeopleUserLabel = null;
    target.tvUserLabel = null;
    target.ivSex = null;

    // The anonymous listeners capture the activity, so removing them here stops a late click from
    // calling into an activity whose fields are already null.
    view2131298253.setOnClickListener(null);
    view2131298253 = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131298249.setOnClickListener(null);
    view2131298249 = null;
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
    view2131298252.setOnClickListener(null);
    view2131298252 = null;
    view2131298125.setOnClickListener(null);
    view2131298125 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
  }
}
