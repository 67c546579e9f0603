/*
 * Finds the fragment's refresh layout, post list and sub-tab list in the inflated view by id and
 * assigns them to its fields, then sets those fields back to null on unbind.
 * findRequiredViewAsType fails when a view is missing or has another type, and its message names
 * the field.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendChildWallPaperFragment_ViewBinding implements Unbinder {
  private HomeRecommendChildWallPaperFragment target;

  public HomeRecommendChildWallPaperFragment_ViewBinding(HomeRecommendChildWallPaperFragment target,
                                                         View source) {
    this.target = target;

    target.mSmartRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.srl_home_recommend_child, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
    target.mRvTheme=Utils.findRequiredViewAsType(source,R.id.rv_home_recommend_theme,"field 'mRvTheme'",RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendChildWallPaperFragment target = this.target;
    if (target == null) {
      // target is cleared on the first unbind, so calling unbind a second time throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvRecommendChild = null;
    target.mRvTheme=null;
  }
}
