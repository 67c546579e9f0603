/*
 * Connects MainCircleFragment to its layout. The constructor looks up the refresh layout and the
 * list into the fragment's fields, and gives three views debouncing click listeners that all pass
 * the click to onViewClicked. The views are kept in fields so unbind can detach their listeners.
 * unbind then clears everything and may run only once.
 */
package cn.net.vellazo.world.module.playphone.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainCircleFragment_ViewBinding implements Unbinder {
  private MainCircleFragment target;

  /**
   * Each of these fields holds a clicked view from the constructor, so unbind can remove its
   * listener.
   */
  private View view2131297686;

  private View view2131297683;

  private View view2131297693;

  public MainCircleFragment_ViewBinding(final MainCircleFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mAttentionCircleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAttentionCircleRecyclerView, "field 'mAttentionCircleRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCircleArrowIB, "method 'onViewClicked'");
    view2131297686 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; onViewClicked adds
    // its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBannerIV, "method 'onViewClicked'");
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCircleLoginTV, "method 'onViewClicked'");
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainCircleFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops them from holding the old views after unbind.
    target.mSmartRefreshLayout = null;
    target.mAttentionCircleRecyclerView = null;

    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
  }
}
