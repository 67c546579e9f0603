/*
 * Wires NewSearchResultActivity's tab strip, pager, search field and cancel view from a root view,
 * then releases them in unbind. The constructors fill the target's fields and attach a debounced
 * click listener that calls clickFinish. unbind clears those fields and that listener, and may run
 * only once per binding object.
 */
package cn.net.vellazo.world.module.newsearch.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class NewSearchResultActivity_ViewBinding implements Unbinder {
  private NewSearchResultActivity target;

  /**
   * Holds the cancel view so unbind can detach its listener later.
   */
  private View view2131299229;

  public NewSearchResultActivity_ViewBinding(NewSearchResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewSearchResultActivity_ViewBinding(final NewSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTabResult =
        Utils.findRequiredViewAsType(source, R.id.tab_new_search_result, "field 'mTabResult'",
            XTabLayout.class);
    target.mViewPager =
        Utils.findRequiredViewAsType(source, R.id.view_pager_new_search_result, "field 'mViewPager'",
            ViewPager.class);
    target.mEditText =
        Utils.findRequiredViewAsType(source, R.id.et_new_search_result, "field 'mEditText'",
            EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_search_result_cancel, "method 'clickFinish'");
    view2131299229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    NewSearchResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabResult = null;
    target.mViewPager = null;
    target.mEditText = null;

    view2131299229.setOnClickListener(null);
    view2131299229 = null;
  }
}
