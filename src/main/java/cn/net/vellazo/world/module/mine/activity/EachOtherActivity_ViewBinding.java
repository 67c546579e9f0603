/*
 * Butter Knife binding for EachOtherActivity. It looks up R.id.recyclerView in the activity's
 * decor view, or in a given source view, and stores it in mRecyclerView, while the superclass
 * binds the base activity's views. unbind clears the field before delegating upward.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

public class EachOtherActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private EachOtherActivity target;

  @UiThread
  public EachOtherActivity_ViewBinding(EachOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EachOtherActivity_ViewBinding(EachOtherActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks this id or the view is
    // not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EachOtherActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
