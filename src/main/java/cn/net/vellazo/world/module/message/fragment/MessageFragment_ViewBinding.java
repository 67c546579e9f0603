/*
 * ButterKnife binding for MessageFragment: the constructor looks up five views in the inflated
 * source by id and assigns them to the fragment's fields, and unbind nulls those fields again.
 * Binding happens once per instance, and unbind may run only once after it.
 */
package cn.net.vellazo.world.module.message.fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mXtabLayout = Utils.findRequiredViewAsType(source, R.id.msg_tabLayout, "field 'mXtabLayout'", XTabLayout.class);
    target.mTvMsgPush = Utils.findRequiredViewAsType(source, R.id.msg_tv_push, "field 'mTvMsgPush'", TextView.class);
    // The divider is held as a plain View, so no cast type is needed.
    target.mVMsgLine = Utils.findRequiredView(source, R.id.msg_view_line, "field 'mVMsgLine'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.msg_viewpager, "field 'mViewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXtabLayout = null;
    target.mTvMsgPush = null;
    target.mVMsgLine = null;
    target.mViewPager = null;
    target.rootView = null;
  }
}
