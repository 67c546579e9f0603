/*
 * ButterKnife binding for NotificationFragment: it assigns six views to the fragment's fields and
 * attaches debounced click listeners to three views, routing the dropdown label to
 * getShowPopwindow, the no-login text to goToLogin and the all-read view to getAllRead. The
 * clicked views are also kept in this object so unbind can detach their listeners after nulling
 * the fragment's fields. The all-read view has no field in the fragment; it is looked up only to
 * attach its listener.
 */
package cn.net.vellazo.world.module.message.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View allDropDownView;

  private View noLoginView;

  private View allReadView;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.notification_tv_all_drop_down, "field 'mTvNotificationAllDropDown' and method 'getShowPopwindow'");
    target.mTvNotificationAllDropDown = Utils.castView(view, R.id.notification_tv_all_drop_down, "field 'mTvNotificationAllDropDown'", TextView.class);
    allDropDownView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getShowPopwindow();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_notification_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_no_login, "field 'mTvNOLogin' and method 'goToLogin'");
    target.mTvNOLogin = Utils.castView(view, R.id.msg_no_login, "field 'mTvNOLogin'", TextView.class);
    noLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLogin();
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mRl'", RelativeLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.msg_like_load_view, "field 'mLoadView'", NetLoadView.class);
    // Looked up only to attach the click listener; the view is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.notification_tv_all_read, "method 'getAllRead'");
    allReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllRead();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotificationAllDropDown = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvNOLogin = null;
    target.mRl = null;
    target.mLoadView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment, after unbind.
    allDropDownView.setOnClickListener(null);
    allDropDownView = null;
    noLoginView.setOnClickListener(null);
    noLoginView = null;
    allReadView.setOnClickListener(null);
    allReadView = null;
  }
}
