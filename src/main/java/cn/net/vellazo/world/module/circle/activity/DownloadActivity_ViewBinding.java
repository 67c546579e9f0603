/*
 * Connects DownloadActivity's fields to views in its layout and routes taps on downloadTV to
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind clears
 * every bound field and the click listener, and can be called only once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.iswsc.colorarcprogressbar.CircleProgressView;

public class DownloadActivity_ViewBinding implements Unbinder {
    private DownloadActivity target;

    private View downloadTVView;

    public DownloadActivity_ViewBinding(DownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
     * contain all five views. The debounced listener filters out rapid repeated taps, so a double
     * tap does not start a second download or open.
     */
    public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
        this.target = target;

        target.downloadFileIconIV = Utils.findRequiredViewAsType(source, R.id.downloadFileIconIV, "field 'downloadFileIconIV'", ImageView.class);
        target.downloadFileNameTV = Utils.findRequiredViewAsType(source, R.id.downloadFileNameTV, "field 'downloadFileNameTV'", TextView.class);
        target.downloadFileSizeTV = Utils.findRequiredViewAsType(source, R.id.downloadFileSizeTV, "field 'downloadFileSizeTV'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.downloadTV, "field 'downloadTV' and method 'onViewClicked'");
        target.downloadTV = Utils.castView(view, R.id.downloadTV, "field 'downloadTV'", TextView.class);
        // Kept so that unbind can remove the listener after the target's fields are cleared.
        downloadTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.mCircleProgressView, "field 'mCircleProgressView'", CircleProgressView.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        DownloadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.downloadFileIconIV = null;
        target.downloadFileNameTV = null;
        target.downloadFileSizeTV = null;
        target.downloadTV = null;
        target.mCircleProgressView = null;

        downloadTVView.setOnClickListener(null);
        downloadTVView = null;
    }
}
