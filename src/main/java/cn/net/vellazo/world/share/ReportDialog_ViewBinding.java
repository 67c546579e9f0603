/*
 * Connects ReportDialog's views and clicks to its layout using ButterKnife. It looks up the
 * recycler and the commit button by id and assigns them to the dialog's fields. It wires the
 * commit button to commit and the close control to dismissDialog through debouncing listeners.
 * unbind undoes all of this and may be called only once.
 */
package cn.net.vellazo.world.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View commitBtnView;

  private View closeIvView;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    // Searches under the dialog window's decor view, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and names the field and method in its message.
    target.mReportRecycler = Utils.findRequiredViewAsType(source, R.id.report_dialog_rv, "field 'mReportRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'commit'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    // A repeat tap that arrives before the first one is handled is dropped, so a quick double tap
    // sends only one report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'dismissDialog'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportRecycler = null;
    target.commitBtn = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
