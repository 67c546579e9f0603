/*
 * Finds the deposit address field and QR image for the receive money activity and wires the share
 * and copy views to its click methods. unbind clears the two fields, detaches both listeners, and
 * can be called only once.
 */
package cn.net.vellazo.world.module.wallet.gc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class GcReceiveMoneyActivity_ViewBinding implements Unbinder {
  private GcReceiveMoneyActivity target;

  /**
   * The share and copy views have no field on the activity, so they are held here for unbind to
   * detach.
   */
  private View mTvShareAdressView;

  private View mIvCopyView;

  @UiThread
  public GcReceiveMoneyActivity_ViewBinding(GcReceiveMoneyActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GcReceiveMoneyActivity_ViewBinding(GcReceiveMoneyActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException, and the quoted
    // description appears in the message.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", EditText.class);
    target.mIvAddressQrCode = Utils.findRequiredViewAsType(source, R.id.mIvAddressQrCode, "field 'mIvAddressQrCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mTvShareAdress, "method 'clickGCShareAdress'");
    mTvShareAdressView = view;
    // Debounced, so a fast repeat tap on share triggers clickGCShareAdress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGCShareAdress();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvCopy, "method 'clickCopyAdress'");
    mIvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyAdress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GcReceiveMoneyActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mIvAddressQrCode = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // captured.
    mTvShareAdressView.setOnClickListener(null);
    mTvShareAdressView = null;
    mIvCopyView.setOnClickListener(null);
    mIvCopyView = null;
  }
}
