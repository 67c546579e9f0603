/*
 * Connects a NewSearchResultShopFragment to its inflated layout. The constructor finds the list
 * and the refresh layout by id and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package cn.net.vellazo.world.module.newsearch.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSearchResultShopFragment_ViewBinding implements Unbinder {
  private NewSearchResultShopFragment target;

  public NewSearchResultShopFragment_ViewBinding(NewSearchResultShopFragment target, View source) {
    this.target = target;

    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mSrlSearchResult = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'mSrlSearchResult'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewSearchResultShopFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchResult = null;
    target.mSrlSearchResult = null;
  }
}
