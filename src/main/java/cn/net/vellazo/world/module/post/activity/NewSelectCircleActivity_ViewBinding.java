/*
 * Binds NewSelectCircleActivity's root layout and circle RecyclerView by id, throwing if either is
 * missing or has the wrong type, and sends back-view clicks to clickBack. The back view is kept so
 * unbind can remove its listener. unbind nulls the activity's fields and throws if it is called a
 * second time.
 */
package cn.net.vellazo.world.module.post.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class NewSelectCircleActivity_ViewBinding implements Unbinder {
  private NewSelectCircleActivity target;

  private View view2131297271;

  public NewSelectCircleActivity_ViewBinding(NewSelectCircleActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewSelectCircleActivity_ViewBinding(final NewSelectCircleActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mRvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRvCircle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    NewSelectCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRvCircle = null;

    view2131297271.setOnClickListener(null);
    view2131297271 = null;
  }
}
