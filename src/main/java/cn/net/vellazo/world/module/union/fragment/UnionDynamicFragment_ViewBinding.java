/*
 * Wires a UnionDynamicFragment to its inflated layout: the constructor looks up each required view
 * by id, stores it in the fragment's fields, and sends clicks on the three sort labels to the
 * fragment's single onViewClicked, which gets the clicked view so it can tell them apart. The
 * three clickable views are also kept here so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package cn.net.vellazo.world.module.union.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionDynamicFragment_ViewBinding implements Unbinder {
  private UnionDynamicFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still needs these
   * views to remove the click listeners.
   */
  private View tvSortNewView;
  private View tvSortHotView;
  private View tvSortReplyView;

  public UnionDynamicFragment_ViewBinding(final UnionDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSortDesc = Utils.findRequiredViewAsType(source, R.id.tv_sort_desc, "field 'tvSortDesc'", TextView.class);
    // findRequiredView throws when the id is absent from source, and the description string,
    // naming both the field and the method, is what appears in that error; castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'tvSortNew' and method 'onViewClicked'");
    target.tvSortNew = Utils.castView(view, R.id.tv_sort_new, "field 'tvSortNew'", TextView.class);
    tvSortNewView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_hot, "field 'tvSortHot' and method 'onViewClicked'");
    target.tvSortHot = Utils.castView(view, R.id.tv_sort_hot, "field 'tvSortHot'", TextView.class);
    tvSortHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_reply, "field 'tvSortReply' and method 'onViewClicked'");
    target.tvSortReply = Utils.castView(view, R.id.tv_sort_reply, "field 'tvSortReply'", TextView.class);
    tvSortReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.mRflGeneral = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRflGeneral'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnionDynamicFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvSortDesc = null;
    target.tvSortNew = null;
    target.tvSortHot = null;
    target.tvSortReply = null;
    target.llSort = null;
    target.mRflGeneral = null;

    // Listeners are removed through the stored views, not through target, because target's fields
    // were cleared just above.
    tvSortNewView.setOnClickListener(null);
    tvSortNewView = null;
    tvSortHotView.setOnClickListener(null);
    tvSortHotView = null;
    tvSortReplyView.setOnClickListener(null);
    tvSortReplyView = null;
  }
}
