/*
 * Binds ReceiptActivity's views by resource id from a source view, which defaults to the window's
 * decor view, and routes clicks on the tv_kown view to onViewClicked. unbind reverses this exactly
 * once: it nulls the activity's view fields and detaches the listener.
 */
package cn.net.vellazo.world.module.message.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  /**
   * Kept so that unbind can remove the click listener it set, after the activity's fields are
   * cleared.
   */
  private View tvKownView;

  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the quoted field.
    target.tvReceipter = Utils.findRequiredViewAsType(source, R.id.tv_receipter, "field 'tvReceipter'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title_recept, "field 'navView'", NavView.class);
    view = Utils.findRequiredView(source, R.id.tv_kown, "method 'onViewClicked'");
    tvKownView = view;
    // The debouncing listener ignores further clicks until the first has been dispatched, so a
    // quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptActivity target = this.target;
    // A second unbind call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceipter = null;
    target.tvPhoneNum = null;
    target.tvDetailAddress = null;
    target.tvRemark = null;
    target.navView = null;

    tvKownView.setOnClickListener(null);
    tvKownView = null;
  }
}
