/*
 * Connects CreateAGuildThreeFragment's image and next-button fields to views found under the given
 * root. Taps on the image call seltetWechat and taps on the button call onNext. unbind nulls both
 * fields and removes both listeners; a second call throws IllegalStateException.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CreateAGuildThreeFragment_ViewBinding implements Unbinder {
  private CreateAGuildThreeFragment target;

  /**
   * The clickable views are kept separately so their listeners can still be removed after the
   * fragment's fields have been cleared.
   */
  private View view2131297092;

  private View view2131298200;

  public CreateAGuildThreeFragment_ViewBinding(final CreateAGuildThreeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iconIv, "field 'iconIv' and method 'seltetWechat'");
    target.iconIv = Utils.castView(view, R.id.iconIv, "field 'iconIv'", ImageView.class);
    view2131297092 = view;
    // The debouncing listener merges rapid repeated taps into one call to seltetWechat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seltetWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNext'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view2131298200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    CreateAGuildThreeFragment target = this.target;
    // The target is cleared first, so any later unbind call reaches this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nextBtn = null;

    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131298200.setOnClickListener(null);
    view2131298200 = null;
  }
}
