/*
 * Wires MyOrderActivity's views: the tab layout, customer service button, pager and order query
 * label are looked up by id and stored in its fields. Two views get click listeners that call
 * qrderQuery and toCommonQues. The clicked views are also kept here so unbind can remove their
 * listeners. Every lookup is required, so a layout lacking one of these ids fails while this
 * object is constructed.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.floatview.MyButton;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View mOrderQueryView;

  private View mCommonQuestionsView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    target.tabMyOrder = Utils.findRequiredViewAsType(source, R.id.tab_my_order, "field 'tabMyOrder'", XTabLayout.class);
    target.btnCustomerService = Utils.findRequiredViewAsType(source, R.id.btn_customer_service, "field 'btnCustomerService'", MyButton.class);
    target.vpMyOrder = Utils.findRequiredViewAsType(source, R.id.vp_my_order, "field 'vpMyOrder'", ViewPager.class);
    // The same view serves as the mOrderQueryTv field and as the click target; castView checks
    // that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.mOrderQueryTv, "field 'mOrderQueryTv' and method 'qrderQuery'");
    target.mOrderQueryTv = Utils.castView(view, R.id.mOrderQueryTv, "field 'mOrderQueryTv'", TextView.class);
    mOrderQueryView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // quick double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrderQuery();
      }
    });
    // This view is not stored on the activity; only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.tv_common_questions, "method 'toCommonQues'");
    mCommonQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommonQues();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMyOrder = null;
    target.btnCustomerService = null;
    target.vpMyOrder = null;
    target.mOrderQueryTv = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped and the views no longer hold it.
    mOrderQueryView.setOnClickListener(null);
    mOrderQueryView = null;
    mCommonQuestionsView.setOnClickListener(null);
    mCommonQuestionsView = null;
  }
}
