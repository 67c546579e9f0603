/*
 * Connects the dialog's annotated view fields and click handlers to views looked up in a source
 * view, and undoes that connection in unbind. The one-argument constructor uses the dialog
 * window's decor view as the source. Every lookup is required and fails with the quoted field or
 * method description when the id is missing. Clicks go through DebouncingOnClickListener, which
 * collapses rapid repeat taps into one handler call.
 */
package cn.net.vellazo.world.widget.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class TaskListPopDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value marks the bindings as already
     * cleared.
     */
    private TaskListPopDialog target;

    /**
     * These keep the clicked views so unbind can detach their listeners. closeIv has no field on
     * the dialog, so only mCloseIvView holds it.
     */
    private View mIvCloseView;
    private View mGoUseView;
    private View mCloseIvView;

    @UiThread
    public TaskListPopDialog_ViewBinding(TaskListPopDialog target) {
        // getWindow() must be non-null here, because the decor view serves as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskListPopDialog_ViewBinding(final TaskListPopDialog target, View source) {
        this.target = target;

        View view;
        // mIvClose is both a bound field and a click target wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.mIvClose, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
        mIvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mGoUseTv, "field 'mGoUseTv' and method 'onGoUseTv'");
        target.mGoUseTv = Utils.castView(view, R.id.mGoUseTv, "field 'mGoUseTv'", TextView.class);
        mGoUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoUseTv();
            }
        });
        target.baseRl = Utils.findRequiredViewAsType(source, R.id.baseRl, "field 'baseRl'", RelativeLayout.class);
        target.guideOneCl = Utils.findRequiredView(source, R.id.guideOneCl, "field 'guideOneCl'");
        target.guideOneIv = Utils.findRequiredView(source, R.id.guideOneIv, "field 'guideOneIv'");
        target.completeCl = Utils.findRequiredView(source, R.id.completeCl, "field 'completeCl'");
        // closeIv shares onViewClicked with mIvClose, so both icons notify the listener and
        // dismiss the dialog in the same way.
        view = Utils.findRequiredView(source, R.id.closeIv, "method 'onViewClicked'");
        mCloseIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TaskListPopDialog target = this.target;
        // A second unbind throws here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTitleTv = null;
        target.mContentTv = null;
        target.mGoUseTv = null;
        target.baseRl = null;
        target.guideOneCl = null;
        target.guideOneIv = null;
        target.completeCl = null;

        // Detaching the listeners drops the anonymous listeners, and with them the captured dialog
        // reference held by the views.
        mIvCloseView.setOnClickListener(null);
        mIvCloseView = null;
        mGoUseView.setOnClickListener(null);
        mGoUseView = null;
        mCloseIvView.setOnClickListener(null);
        mCloseIvView = null;
    }
}
