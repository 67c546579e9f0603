/*
 * Looks up the views of PublicWebViewActivity in a view tree and stores them in its fields, then
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set; the two-argument one searches any
 * given root. Each lookup throws if its id is missing, so the layout has to hold all six ids.
 */
package cn.net.vellazo.world.module.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.MyWebView;

public class PublicWebViewActivity_ViewBinding implements Unbinder {
    private PublicWebViewActivity target;

    public PublicWebViewActivity_ViewBinding(PublicWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublicWebViewActivity_ViewBinding(PublicWebViewActivity target, View source) {
        this.target = target;

        target.mContentRootView = Utils.findRequiredViewAsType(source, R.id.mContentRootView, "field 'mContentRootView'", RelativeLayout.class);
        // mMyWebView is filled from the id public_webview, not from an id of the same name.
        target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.public_webview, "field 'mMyWebView'", MyWebView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.mQrCodeBgIv = Utils.findRequiredViewAsType(source, R.id.mQrCodeBgIv, "field 'mQrCodeBgIv'", ImageView.class);
        target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.mQrCodeIv, "field 'mQrCodeIv'", ImageView.class);
        // mInviteRl is fetched as a plain View, so no type check is made for it.
        target.mInviteRl = Utils.findRequiredView(source, R.id.mInviteRl, "field 'mInviteRl'");
    }

    @Override
    public void unbind() {
        PublicWebViewActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbind.
        target.mContentRootView = null;
        target.mMyWebView = null;
        target.rootView = null;
        target.mQrCodeBgIv = null;
        target.mQrCodeIv = null;
        target.mInviteRl = null;
    }
}
