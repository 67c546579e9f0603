/*
 * Binds CircleNoticeEditActivity's text field and makes the issue button call toIssue through a
 * debounced click listener. The button view is kept only so unbind can detach that listener.
 * unbind also clears the text field and throws if the bindings are already cleared.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CircleNoticeEditActivity_ViewBinding implements Unbinder {
  private CircleNoticeEditActivity target;

  private View tvIssue;

  /**
   * Searches the activity's whole decor view for the bound ids.
   */
  public CircleNoticeEditActivity_ViewBinding(CircleNoticeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleNoticeEditActivity_ViewBinding(final CircleNoticeEditActivity target, View source) {
    this.target = target;

    View view;
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.circle_notice_et_introduce, "field 'mIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.circle_notice_tv_issue, "method 'toIssue'");
    tvIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIssue();
      }
    });
  }

  @Override
  public void unbind() {
    CircleNoticeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroduce = null;

    tvIssue.setOnClickListener(null);
    tvIssue = null;
  }
}
