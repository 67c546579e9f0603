/*
 * Looks up the required tv_g_coin_num view under the given root, or under the window's decor view
 * for the one-argument constructor, and stores it in tvGCoinNum. unbind clears the field and
 * throws if it is called a second time.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class MyGcoinActivity_ViewBinding implements Unbinder {
  private MyGcoinActivity target;

  public MyGcoinActivity_ViewBinding(MyGcoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGcoinActivity_ViewBinding(MyGcoinActivity target, View source) {
    this.target = target;

    target.tvGCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_g_coin_num, "field 'tvGCoinNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGcoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGCoinNum = null;
  }
}
