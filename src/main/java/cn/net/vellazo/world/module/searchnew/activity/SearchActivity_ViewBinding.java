/*
 * Binds SearchActivity's view fields and its cancel button to views in a root view. Fields are
 * assigned in the constructor and set back to null in unbind, which may be called once.
 */
package cn.net.vellazo.world.module.searchnew.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View cancelTvView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only the activity given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onCancel'");
    cancelTvView = view;
    // Debounced, so rapid repeated taps on cancel run onCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here instead of clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.searchEt = null;

    // The listener is removed so the view no longer holds the activity.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
