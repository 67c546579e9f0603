/*
 * Fills ShopWebViewActivity's two RelativeLayout fields, mContentRootView and rootView, from its
 * view tree and sets them back to null on unbind.
 */
package cn.net.vellazo.world.module.webview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ShopWebViewActivity_ViewBinding implements Unbinder {
    private ShopWebViewActivity target;

    public ShopWebViewActivity_ViewBinding(ShopWebViewActivity target) {
        // The decor view holds the whole window, so this form only finds the views once the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopWebViewActivity_ViewBinding(ShopWebViewActivity target, View source) {
        this.target = target;

        target.mContentRootView = Utils.findRequiredViewAsType(source, R.id.mContentRootView, "field 'mContentRootView'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopWebViewActivity target = this.target;
        // A second unbind finds target null and throws, because target is cleared before the
        // fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentRootView = null;
        target.rootView = null;
    }
}
