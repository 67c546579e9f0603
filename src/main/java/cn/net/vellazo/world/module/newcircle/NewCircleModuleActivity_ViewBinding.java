/*
 * Injects NewCircleModuleActivity's title text, list and refresh layout, and routes clicks on the
 * back icon to onViewClicked, which finishes the activity. The back icon has no field in the
 * activity, so it is held here only so unbind can clear its listener. unbind nulls the three
 * fields and throws if called a second time.
 */
package cn.net.vellazo.world.module.newcircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCircleModuleActivity_ViewBinding implements Unbinder {
  private NewCircleModuleActivity target;

  private View viewBack;

  @UiThread
  public NewCircleModuleActivity_ViewBinding(NewCircleModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCircleModuleActivity_ViewBinding(final NewCircleModuleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only to a method, so the view is kept in this class rather than in an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewCircleModuleActivity target = this.target;
    // target is cleared first, so any repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
