/*
 * Binds the RecyclerView of MyAllConcernActivity on top of the bindings made by
 * BaseRecycleViewActivity_ViewBinding, and clears it before the parent's unbind. The parent
 * constructor runs first, so its fields are bound before mRecyclerView. A second unbind throws
 * IllegalStateException before super.unbind is reached.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

public class MyAllConcernActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private MyAllConcernActivity target;

  public MyAllConcernActivity_ViewBinding(MyAllConcernActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAllConcernActivity_ViewBinding(MyAllConcernActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.recyclerView is absent from the tree or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAllConcernActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The parent's fields are released only after this class's own field is cleared.
    super.unbind();
  }
}
