/*
 * Binds SelectGameActivity's views the Butter Knife way. It finds the refresh layout, recycler
 * view and search box in a root view and assigns them to the activity's fields, and it routes
 * clicks on the cancel view through a debouncing listener to onCancel. unbind clears those fields
 * and the click listener, and throws if it is called a second time.
 */
package cn.net.vellazo.world.module.publish;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectGameActivity_ViewBinding implements Unbinder {
  private SelectGameActivity target;

  private View cancelTv;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   * Otherwise the required lookups fail.
   */
  public SelectGameActivity_ViewBinding(SelectGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectGameActivity_ViewBinding(final SelectGameActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", AppCompatEditText.class);
    // The cancel view is kept in a field only so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onCancel'");
    cancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SelectGameActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.searchEt = null;

    cancelTv.setOnClickListener(null);
    cancelTv = null;
  }
}
