/*
 * Connects CreateAGuildFourCityFragment to its layout with ButterKnife by looking up five required
 * views by id into the fragment's fields, and unbind clears them again. No click handlers are
 * bound here; the fragment wires its own listeners in code.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class CreateAGuildFourCityFragment_ViewBinding implements Unbinder {
  private CreateAGuildFourCityFragment target;

  public CreateAGuildFourCityFragment_ViewBinding(CreateAGuildFourCityFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has the wrong
    // type.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.bindCityTv = Utils.findRequiredViewAsType(source, R.id.bindCityTv, "field 'bindCityTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateAGuildFourCityFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.recyclerView = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.bindCityTv = null;
  }
}
