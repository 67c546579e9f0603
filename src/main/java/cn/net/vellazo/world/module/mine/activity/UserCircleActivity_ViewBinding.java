/*
 * Binds UserCircleActivity's no-circle text view by id and clears it again on unbind; all other
 * views are bound and cleared by the base binding class. The binding keeps the target only until
 * unbind.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

public class UserCircleActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private UserCircleActivity target;

  public UserCircleActivity_ViewBinding(UserCircleActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserCircleActivity_ViewBinding(UserCircleActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view is not a
    // TextView.
    target.mNotCircle = Utils.findRequiredViewAsType(source, R.id.mine_user_circle_tv_not_circle, "field 'mNotCircle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCircleActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotCircle = null;

    super.unbind();
  }
}
