/*
 * Binds the views of a user profile screen to fields of MineUserMessageActivity, routes their
 * clicks to its methods, and undoes both on unbind. The constructor looks up each view in the
 * given root. It casts the views that back a field to ImageView or TextView. It gives every
 * clickable view a DebouncingOnClickListener that calls the matching method on the activity, and
 * keeps that view in a private field so unbind can detach the listener. Most actions have up to
 * three entry points: the value view, a label view and a "go" view, all calling the same method.
 * The activity must keep these bindings until its views are released, and unbind may run only
 * once.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

/**
 * Holds the bound activity and every view that got a click listener; target becomes null once
 * unbind has run, which is how a repeated unbind is detected.
 */
public class MineUserMessageActivity_ViewBinding implements Unbinder {
  private MineUserMessageActivity target;

  /**
   * Each view field below keeps one clicked view only so unbind can remove its listener; nothing
   * else in this class reads them.
   */
  private View view2131299483;

  private View view2131299502;

  private View view2131299500;

  private View view2131299498;

  private View view2131299491;

  private View view2131299494;

  private View view2131299501;

  private View view2131299485;

  private View view2131299503;

  private View view2131299486;

  private View view2131299499;

  private View view2131299489;

  private View view2131299490;

  private View view2131299487;

  private View view2131299497;

  private View view2131299488;

  private View view2131299493;

  private View view2131299484;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must already be
   * present in the activity's content when this runs.
   */
  public MineUserMessageActivity_ViewBinding(MineUserMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is missing, and the description string names the
   * field and method in that error. Binding goes in order and stops at the first missing view, so
   * fields assigned before it stay set.
   */
  public MineUserMessageActivity_ViewBinding(final MineUserMessageActivity target, View source) {
    this.target = target;

    View view;
    // The head portrait image is both a field and a click target, so it is looked up once, cast to
    // ImageView, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.user_msg_head_portrait, "field 'mUserIcon' and method 'goUpdateHeadPortrait'");
    target.mUserIcon = Utils.castView(view, R.id.user_msg_head_portrait, "field 'mUserIcon'", ImageView.class);
    view2131299483 = view;
    // The debouncing listener ignores a click that arrives too soon after an accepted one, so a
    // quick double tap calls goUpdateHeadPortrait once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpdateHeadPortrait();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_user_name_name, "field 'mUserName' and method 'goUpdateUserName'");
    target.mUserName = Utils.castView(view, R.id.user_msg_iv_update_tv_user_name_name, "field 'mUserName'", TextView.class);
    view2131299502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpdateUserName();
      }
    });
    // The same view backs mGfId and, when tapped, calls copyGfId.
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_user_gf_id, "field 'mGfId' and method 'copyGfId'");
    target.mGfId = Utils.castView(view, R.id.user_msg_iv_update_tv_user_gf_id, "field 'mGfId'", TextView.class);
    view2131299500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyGfId();
      }
    });
    // mReTime is display only; it gets no listener, so it has no view field to clear in unbind.
    target.mReTime = Utils.findRequiredViewAsType(source, R.id.user_msg_iv_update_tv_re_time_time, "field 'mReTime'", TextView.class);
    // Sex, birthday and location follow the same pattern as the user name: the value view is a
    // field and also a click target.
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_sex_sex, "field 'mSex' and method 'changeSexGo'");
    target.mSex = Utils.castView(view, R.id.user_msg_iv_update_tv_sex_sex, "field 'mSex'", TextView.class);
    view2131299498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSexGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_birthday_birthday, "field 'mBirthday' and method 'changeBirthDayGo'");
    target.mBirthday = Utils.castView(view, R.id.user_msg_iv_update_tv_birthday_birthday, "field 'mBirthday'", TextView.class);
    view2131299491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBirthDayGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_location_location, "field 'mLocation' and method 'goLocation'");
    target.mLocation = Utils.castView(view, R.id.user_msg_iv_update_tv_location_location, "field 'mLocation'", TextView.class);
    view2131299494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLocation();
      }
    });
    // From here on the views are bound for clicks only and are not stored on the activity. The
    // user name label and its arrow both call goUpdateUserName, like mUserName above.
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_user_name, "method 'goUpdateUserName'");
    view2131299501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpdateUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_name_go, "method 'goUpdateUserName'");
    view2131299485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpdateUserName();
      }
    });
    // The portrait label and its arrow give two more ways to reach goUpdateHeadPortrait besides
    // the image itself.
    view = Utils.findRequiredView(source, R.id.user_msg_tv_update_port, "method 'goUpdateHeadPortrait'");
    view2131299503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpdateHeadPortrait();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_port_go, "method 'goUpdateHeadPortrait'");
    view2131299486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpdateHeadPortrait();
      }
    });
    // The signature has only the label and arrow entry points; no field shows its value in this
    // binding.
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_sign, "method 'goSign'");
    view2131299499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_sign_go, "method 'goSign'");
    view2131299489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_birthday, "method 'changeBirthDayGo'");
    view2131299490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBirthDayGo();
      }
    });
    // Despite its id, user_msg_iv_update_sex_birthday_go is wired to changeBirthDayGo.
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_sex_birthday_go, "method 'changeBirthDayGo'");
    view2131299487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBirthDayGo();
      }
    });
    // The sex label and its arrow call changeSexGo, matching mSex.
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_sex, "method 'changeSexGo'");
    view2131299497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSexGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_sex_go, "method 'changeSexGo'");
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSexGo();
      }
    });
    // The location label and its arrow call goLocation, matching mLocation.
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_tv_location, "method 'goLocation'");
    view2131299493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg_iv_update_location_go, "method 'goLocation'");
    view2131299484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLocation();
      }
    });
  }

  @Override
  public void unbind() {
    MineUserMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds these views after unbind.
    target.mUserIcon = null;
    target.mUserName = null;
    target.mGfId = null;
    target.mReTime = null;
    target.mSex = null;
    target.mBirthday = null;
    target.mLocation = null;

    // Removing each listener drops the anonymous listener's reference to target, so a view kept
    // elsewhere no longer reaches the activity. All eighteen listeners set in the constructor are
    // cleared here.
    view2131299483.setOnClickListener(null);
    view2131299483 = null;
    view2131299502.setOnClickListener(null);
    view2131299502 = null;
    view2131299500.setOnClickListener(null);
    view2131299500 = null;
    view2131299498.setOnClickListener(null);
    view2131299498 = null;
    view2131299491.setOnClickListener(null);
    view2131299491 = null;
    view2131299494.setOnClickListener(null);
    view2131299494 = null;
    view2131299501.setOnClickListener(null);
    view2131299501 = null;
    view2131299485.setOnClickListener(null);
    view2131299485 = null;
    view2131299503.setOnClickListener(null);
    view2131299503 = null;
    view2131299486.setOnClickListener(null);
    view2131299486 = null;
    view2131299499.setOnClickListener(null);
    view2131299499 = null;
    view2131299489.setOnClickListener(null);
    view2131299489 = null;
    view2131299490.setOnClickListener(null);
    view2131299490 = null;
    view2131299487.setOnClickListener(null);
    view2131299487 = null;
    view2131299497.setOnClickListener(null);
    view2131299497 = null;
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131299493.setOnClickListener(null);
    view2131299493 = null;
    view2131299484.setOnClickListener(null);
    view2131299484 = null;
  }
}
