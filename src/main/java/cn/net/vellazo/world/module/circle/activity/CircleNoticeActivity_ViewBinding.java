/*
 * Binds CircleNoticeActivity's image, title, text, time and edit views from its layout, and hooks
 * the edit view's debounced clicks to gotoEdit. The edit view is both a field and a click source,
 * so it is also kept in tvEditView to drop its listener later. unbind clears every field and the
 * listener, and throws if called a second time.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CircleNoticeActivity_ViewBinding implements Unbinder {
  private CircleNoticeActivity target;

  private View tvEditView;

  public CircleNoticeActivity_ViewBinding(CircleNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleNoticeActivity_ViewBinding(final CircleNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.circle_notice_iv_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.circle_notice_tv_title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.circle_notice_tv_text, "field 'mText'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.circle_notice_tv_time, "field 'mTime'", TextView.class);
    // The view is looked up once as a plain View, then cast to TextView for the field, so a view
    // of the wrong type fails here with a message naming mTvEdit.
    view = Utils.findRequiredView(source, R.id.circle_notice_nv_tv_edit, "field 'mTvEdit' and method 'gotoEdit'");
    target.mTvEdit = Utils.castView(view, R.id.circle_notice_nv_tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEdit();
      }
    });
  }

  @Override
  public void unbind() {
    CircleNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mText = null;
    target.mTime = null;
    target.mTvEdit = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
