/*
 * Extends the base list screen's binding by also binding the raffle activity's RecyclerView field.
 * The base constructor runs first to bind the shared views. unbind clears this class's field
 * before delegating to the base, and throws if called a second time.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

public class RaffleActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private RaffleActivity target;

  public RaffleActivity_ViewBinding(RaffleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RaffleActivity_ViewBinding(RaffleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RaffleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
