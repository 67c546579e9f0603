/*
 * Connects the activity's refreshLayout field to the R.id.refreshLayout view. It does this on top
 * of the base class binding, and clears the field again on unbind.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HisConcernOrFansMoreActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private HisConcernOrFansMoreActivity target;

  public HisConcernOrFansMoreActivity_ViewBinding(HisConcernOrFansMoreActivity target) {
    // The single-argument form uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public HisConcernOrFansMoreActivity_ViewBinding(HisConcernOrFansMoreActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HisConcernOrFansMoreActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call. The field is
    // cleared before super.unbind releases the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;

    super.unbind();
  }
}
