/*
 * Binds the picture activity's image view and back button from the given root. The back button
 * gets a debouncing click listener that calls clickBack, and the view is kept in ivBack so unbind
 * can remove that listener. Unbind nulls the target first, so a second call throws.
 */
package cn.net.vellazo.world.module.play;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ShowPictureActivity_ViewBinding implements Unbinder {
  private ShowPictureActivity target;

  private View ivBack;

  public ShowPictureActivity_ViewBinding(ShowPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPictureActivity_ViewBinding(final ShowPictureActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.show_iamge, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ShowPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // Detaching the listener drops its reference to the activity held through target.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
