/*
 * Connects CreateAGuildOneFragment's view fields to views found under the given root and routes
 * clicks: the logo image calls onIcon, the suggestion text calls setSameName, and the next button
 * calls onNext. findRequiredView throws when an id is missing, so the layout must contain all six
 * ids. unbind nulls the fragment's fields and removes the three click listeners.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CreateAGuildOneFragment_ViewBinding implements Unbinder {
  private CreateAGuildOneFragment target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after the
   * fragment's own fields have been set to null.
   */
  private View view2131297092;

  private View view2131298181;

  private View view2131298200;

  public CreateAGuildOneFragment_ViewBinding(final CreateAGuildOneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iconIv, "field 'iconIv' and method 'onIcon'");
    target.iconIv = Utils.castView(view, R.id.iconIv, "field 'iconIv'", ImageView.class);
    view2131297092 = view;
    // ButterKnife's debouncing listener merges rapid repeated taps into a single call, so a double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIcon();
      }
    });
    target.iconCameraIv = Utils.findRequiredViewAsType(source, R.id.iconCameraIv, "field 'iconCameraIv'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", AppCompatEditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nameSameTv, "field 'nameSameTv' and method 'setSameName'");
    target.nameSameTv = Utils.castView(view, R.id.nameSameTv, "field 'nameSameTv'", TextView.class);
    view2131298181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSameName();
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
    CreateAGuildOneFragment target = this.target;
    // A second unbind call throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.iconCameraIv = null;
    target.nameEt = null;
    target.numTv = null;
    target.nameSameTv = null;
    target.nextBtn = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131298181.setOnClickListener(null);
    view2131298181 = null;
    view2131298200.setOnClickListener(null);
    view2131298200 = null;
  }
}
