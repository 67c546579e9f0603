/*
 * Binds the view for GameDetailFragment: the constructor finds the required RecyclerView in the
 * source view and stores it on the fragment, and unbind clears that field again.
 */
package cn.net.vellazo.world.module.game.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

/**
 * Finds the list GameDetailFragment fills with the game's detail rows.
 */
public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  public GameDetailFragment_ViewBinding(GameDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameDetailFragment target = this.target;
    // The first unbind call nulls target, so a second call throws instead of clearing an already
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
