/*
 * Fills PublicWebViewFragment's web view and progress bar fields from a root view and clears them
 * on unbind. Only the two-argument constructor exists, so the caller supplies the root to search;
 * a missing or wrongly typed id throws.
 */
package cn.net.vellazo.world.module.webview;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.MyWebView;

public class PublicWebViewFragment_ViewBinding implements Unbinder {
    private PublicWebViewFragment target;

    public PublicWebViewFragment_ViewBinding(PublicWebViewFragment target, View source) {
        this.target = target;

        // The web view comes from id web_view, a different id from the activity binding's
        // public_webview.
        target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mMyWebView'", MyWebView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PublicWebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyWebView = null;
        target.progressBar1 = null;
    }
}
