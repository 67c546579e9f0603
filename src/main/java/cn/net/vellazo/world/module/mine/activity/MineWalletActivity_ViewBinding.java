/*
 * Binds the fl_content FrameLayout of MineWalletActivity from its view tree and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletActivity_ViewBinding(MineWalletActivity target, View source) {
    this.target = target;

    // Throws if R.id.fl_content is absent from the tree or is not a FrameLayout.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
  }
}
