/*
 * Connects GameFragment's view fields to layout ids. It also gives the avatar, search and message
 * icons debounced click listeners that call clickMenu, onSearch and clickMsg. The constructor does
 * all lookups from the given root view, and unbind nulls the fragment's fields and detaches the
 * listeners. unbind may run only once.
 */
package cn.net.vellazo.world.module.game.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null.
   */
  private GameFragment target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131297437;

  private View view2131297346;

  private View view2131297344;

  /**
   * Each required lookup fails if source has no view with that id, so the layout must contain all
   * ten ids.
   */
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    // One lookup serves both the ivHead field and the clickMenu listener.
    view = Utils.findRequiredView(source, R.id.iv_uc_icon, "field 'ivHead' and method 'clickMenu'");
    target.ivHead = Utils.castView(view, R.id.iv_uc_icon, "field 'ivHead'", ImageView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu();
      }
    });
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    target.iv_red_point = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'iv_red_point'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_main_search, "method 'onSearch'");
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_msg, "method 'clickMsg'");
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRootView = null;
    target.ivHead = null;
    target.mVipIv = null;
    target.iv_red_point = null;
    target.linear = null;

    // Listeners are removed so the detached views no longer call back into the fragment.
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
  }
}
