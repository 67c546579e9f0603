/*
 * Looks up the views of the circle management main screen under a root view, stores them in the
 * activity's fields and routes taps on nine of them to the activity's click handlers. Each view
 * that gets a listener is also kept in a field of this binder, so unbind can detach the listener
 * after clearing the activity's fields. Every lookup is required, so the constructor has to run
 * once the activity's layout is in place. unbind may run only once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CircleManageMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null here is how a second unbind is
   * detected.
   */
  private CircleManageMainActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove the listener even
   * where the activity keeps no field for that view, as with the circle member row.
   */
  private View placardRLView;
  private View manageSettingRLView;
  private View autoReplyRLView;
  private View mCardView;
  private View notificationSwitchView;
  private View rlMyContentView;
  private View baseInfoRLView;
  private View rlPublicApplyView;
  private View circleMemberView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content.
   */
  public CircleManageMainActivity_ViewBinding(CircleManageMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is missing under source, and the typed lookups also throw if the
   * view has another class. The string argument names the field or method in that error message.
   */
  public CircleManageMainActivity_ViewBinding(final CircleManageMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_iv_desc_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_desc_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_desc_desc, "field 'tvDesc'", TextView.class);
    target.tvPlacard = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_placard_desc, "field 'tvPlacard'", TextView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_placard_circle_member_number, "field 'tvMemberNumber'", TextView.class);
    target.tvMemberNumberTitle = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_placard_circle_member, "field 'tvMemberNumberTitle'", TextView.class);
    target.tvRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_vp, "field 'tvRecyclerView'", RecyclerView.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_content_number, "field 'tvContentNumber'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // in this binder and given a listener.
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_placard, "field 'placardRL' and method 'clickTopPlacard'");
    target.placardRL = Utils.castView(view, R.id.circle_manager_main_rl_placard, "field 'placardRL'", RelativeLayout.class);
    placardRLView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // being handled, so a quick double tap calls clickTopPlacard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopPlacard();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_manager_setting, "field 'manageSettingRL' and method 'clickManagerSetting'");
    target.manageSettingRL = Utils.castView(view, R.id.circle_manager_main_rl_manager_setting, "field 'manageSettingRL'", RelativeLayout.class);
    manageSettingRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManagerSetting();
      }
    });
    // A plain View field: only findRequiredView is used, so no type check applies.
    target.manageSettingLine = Utils.findRequiredView(source, R.id.circle_message_setting_line_view, "field 'manageSettingLine'");
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_auto_reply, "field 'autoReplyRL' and method 'clickAutoReply'");
    target.autoReplyRL = Utils.castView(view, R.id.circle_manager_main_rl_auto_reply, "field 'autoReplyRL'", RelativeLayout.class);
    autoReplyRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAutoReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_my_card, "field 'mCard' and method 'clickMyCard'");
    target.mCard = Utils.castView(view, R.id.circle_manager_main_rl_my_card, "field 'mCard'", RelativeLayout.class);
    mCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyCard();
      }
    });
    // The switch gets a click listener, not a checked-change listener, so clickMessageNotification
    // runs on user taps and not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.switcher, "field 'notificationSwitch' and method 'clickMessageNotification'");
    target.notificationSwitch = Utils.castView(view, R.id.switcher, "field 'notificationSwitch'", Switch.class);
    notificationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMessageNotification();
      }
    });
    target.mycardNickNameTV = Utils.findRequiredViewAsType(source, R.id.mycardNickNameTV, "field 'mycardNickNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_my_content, "field 'rlMyContent' and method 'clickMyContent'");
    target.rlMyContent = Utils.castView(view, R.id.circle_manager_main_rl_my_content, "field 'rlMyContent'", RelativeLayout.class);
    rlMyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyContent();
      }
    });
    target.baseinfoRightNarrow = Utils.findRequiredViewAsType(source, R.id.baseinfoRightNarrow, "field 'baseinfoRightNarrow'", ImageView.class);
    target.rlMyNotification = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_rl_message_notification, "field 'rlMyNotification'", RelativeLayout.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.rightNarrow = Utils.findRequiredViewAsType(source, R.id.circle_main_manager_iv_1, "field 'rightNarrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_desc, "field 'baseInfoRL' and method 'clickDesc'");
    target.baseInfoRL = Utils.castView(view, R.id.circle_manager_main_rl_desc, "field 'baseInfoRL'", RelativeLayout.class);
    baseInfoRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_manager_main_public_apply, "field 'rlPublicApply' and method 'publicCircleApply'");
    target.rlPublicApply = Utils.castView(view, R.id.circle_manager_main_public_apply, "field 'rlPublicApply'", RelativeLayout.class);
    rlPublicApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publicCircleApply();
      }
    });
    target.tvStatusApply = Utils.findRequiredViewAsType(source, R.id.tv_status_apply, "field 'tvStatusApply'", TextView.class);
    // The circle member row has no activity field. Only circleMemberView keeps it, for the
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_circle_member, "method 'clickCircleMember'");
    circleMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircleMember();
      }
    });
  }

  /**
   * Clears every bound field of the activity and then removes the nine click listeners. This drops
   * the references between views, activity and binder in both directions.
   */
  @Override
  public void unbind() {
    CircleManageMainActivity target = this.target;
    // A second call finds target null and throws, because the view fields below were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPlacard = null;
    target.tvMemberNumber = null;
    target.tvMemberNumberTitle = null;
    target.tvRecyclerView = null;
    target.tvContentNumber = null;
    target.placardRL = null;
    target.manageSettingRL = null;
    target.manageSettingLine = null;
    target.autoReplyRL = null;
    target.mCard = null;
    target.notificationSwitch = null;
    target.mycardNickNameTV = null;
    target.rlMyContent = null;
    target.baseinfoRightNarrow = null;
    target.rlMyNotification = null;
    target.tvNotification = null;
    target.rightNarrow = null;
    target.baseInfoRL = null;
    target.rlPublicApply = null;
    target.tvStatusApply = null;

    // Each listener holds the binder and the activity, so removing it keeps the views from holding
    // on to a released activity.
    placardRLView.setOnClickListener(null);
    placardRLView = null;
    manageSettingRLView.setOnClickListener(null);
    manageSettingRLView = null;
    autoReplyRLView.setOnClickListener(null);
    autoReplyRLView = null;
    mCardView.setOnClickListener(null);
    mCardView = null;
    notificationSwitchView.setOnClickListener(null);
    notificationSwitchView = null;
    rlMyContentView.setOnClickListener(null);
    rlMyContentView = null;
    baseInfoRLView.setOnClickListener(null);
    baseInfoRLView = null;
    rlPublicApplyView.setOnClickListener(null);
    rlPublicApplyView = null;
    circleMemberView.setOnClickListener(null);
    circleMemberView = null;
  }
}
