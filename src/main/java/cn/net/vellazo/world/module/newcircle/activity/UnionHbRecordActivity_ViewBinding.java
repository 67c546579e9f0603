/*
 * Binds the activity's eight view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the layout has been set. Each lookup fails with an exception if the id is missing
 * or the view has another type, and the message names the field. unbind works once; a second call
 * throws IllegalStateException because target has already been cleared.
 */
package cn.net.vellazo.world.module.newcircle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class UnionHbRecordActivity_ViewBinding implements Unbinder {
  private UnionHbRecordActivity target;

  public UnionHbRecordActivity_ViewBinding(UnionHbRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionHbRecordActivity_ViewBinding(UnionHbRecordActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.getLl = Utils.findRequiredViewAsType(source, R.id.getLl, "field 'getLl'", LinearLayout.class);
    target.noGetTv = Utils.findRequiredViewAsType(source, R.id.noGetTv, "field 'noGetTv'", TextView.class);
    target.hbNumTv = Utils.findRequiredViewAsType(source, R.id.hbNumTv, "field 'hbNumTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnionHbRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail fast instead of touching a
    // released activity again.
    this.target = null;

    target.backIv = null;
    target.iconIv = null;
    target.nameTv = null;
    target.moneyTv = null;
    target.getLl = null;
    target.noGetTv = null;
    target.hbNumTv = null;
    target.recyclerView = null;
  }
}
