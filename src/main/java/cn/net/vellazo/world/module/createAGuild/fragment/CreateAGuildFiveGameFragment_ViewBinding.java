/*
 * Connects CreateAGuildFiveGameFragment to its layout with ButterKnife. The constructor looks up
 * four required views by id into the fragment's fields and wires the changeTv click to onChange,
 * and unbind reverses both.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CreateAGuildFiveGameFragment_ViewBinding implements Unbinder {
  private CreateAGuildFiveGameFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f09010a;

  public CreateAGuildFiveGameFragment_ViewBinding(final CreateAGuildFiveGameFragment target,
      View source) {
    this.target = target;

    View view;
    target.bindNumTv = Utils.findRequiredViewAsType(source, R.id.bindNumTv, "field 'bindNumTv'", TextView.class);
    target.unBindRecyclerView = Utils.findRequiredViewAsType(source, R.id.unBindRecyclerView, "field 'unBindRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.changeTv, "method 'onChange'");
    view7f09010a = view;
    // Debouncing drops rapid repeated taps, so a burst of clicks triggers only one onChange
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChange();
      }
    });
  }

  @Override
  public void unbind() {
    CreateAGuildFiveGameFragment target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindNumTv = null;
    target.unBindRecyclerView = null;
    target.recyclerView = null;
    target.searchEt = null;

    // Detaching the listener stops it from calling onChange on a fragment whose views are gone.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
