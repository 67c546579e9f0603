/*
 * Connects a push-and-message settings screen's layout views to fields on its activity, and sends
 * clicks on one text view to the activity's goUserCirclePush method. The constructor looks up each
 * view by id in the source hierarchy and stores it on the target. Butter Knife throws if a
 * required id is missing. unbind reverses the binding by nulling every field and removing the
 * click listener.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class PushAndMsgActivity_ViewBinding implements Unbinder {
  private PushAndMsgActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View viewCirclePush;

  /**
   * Searches from the window's decor view, so every bound id must exist somewhere in the
   * activity's content.
   */
  public PushAndMsgActivity_ViewBinding(PushAndMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushAndMsgActivity_ViewBinding(final PushAndMsgActivity target, View source) {
    this.target = target;

    View view;
    target.mTake = Utils.findRequiredViewAsType(source, R.id.set_push_msg_take_switch, "field 'mTake'", Switch.class);
    target.mInteractPush = Utils.findRequiredViewAsType(source, R.id.set_push_msg_take_switch_msg_interact_push, "field 'mInteractPush'", Switch.class);
    target.mNotification = Utils.findRequiredViewAsType(source, R.id.set_push_msg_take_switch_msg_notification, "field 'mNotification'", Switch.class);
    target.mTransactionMall = Utils.findRequiredViewAsType(source, R.id.set_push_msg_take_switch_transaction_notification, "field 'mTransactionMall'", Switch.class);
    // Looked up as a plain View first because the same instance is both the typed field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.set_take_info_circle_push, "field 'mCirclePush' and method 'goUserCirclePush'");
    target.mCirclePush = Utils.castView(view, R.id.set_take_info_circle_push, "field 'mCirclePush'", TextView.class);
    viewCirclePush = view;
    // The debouncing listener collapses rapid repeated taps into a single goUserCirclePush call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUserCirclePush();
      }
    });
    target.mContextPushText = Utils.findRequiredViewAsType(source, R.id.view_iii_ii, "field 'mContextPushText'", TextView.class);
    target.mMsgWarn = Utils.findRequiredViewAsType(source, R.id.view_iii_iii_iii_i, "field 'mMsgWarn'", TextView.class);
  }

  @Override
  public void unbind() {
    PushAndMsgActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTake = null;
    target.mInteractPush = null;
    target.mNotification = null;
    target.mTransactionMall = null;
    target.mCirclePush = null;
    target.mContextPushText = null;
    target.mMsgWarn = null;

    viewCirclePush.setOnClickListener(null);
    viewCirclePush = null;
  }
}
