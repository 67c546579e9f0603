/*
 * Shows a web page in a fragment. newInstance stores the url in the arguments. initViews
 * configures the MyWebView (JavaScript, DOM storage, wide viewport), attaches the shared web
 * client, a progress handler and a JavaScript bridge, and then loads that url. getData reloads the
 * current page, and onDestroy releases the WebView. HomeChildLinkUnScrollFragment reuses all of
 * this with another layout.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.module.common.CommonAndroidBridge;
import cn.net.vellazo.world.module.common.CommonWebViewClient;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.MyWebView;

/**
 * 首页 H5 频道：在网页中打开频道链接（参数 url）
 */
@SuppressWarnings("rawtypes")
public class HomeChildLinkFragment extends GfanBaseFragment {

    MyWebView mWebView;
    ProgressBar progressBar1;

    public static HomeChildLinkFragment newInstance(String url) {
        HomeChildLinkFragment fragment = new HomeChildLinkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_link_url;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter; everything on this screen is driven by the WebView.
        return null;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initViews() {
        super.initViews();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new CommonWebViewClient(mContext));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100 and shows again for any lower value, so a reload
                // brings it back.
                progressBar1.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar1.setProgress(newProgress);
            }
        });
        // Script on the loaded page reaches the CommonAndroidBridge object through the global name
        // Android.
        mWebView.addJavascriptInterface(new CommonAndroidBridge(mContext), "Android");
        Bundle bundle = getArguments();
        // Without a url argument nothing is loaded, so a fragment created without newInstance
        // shows an empty view.
        if (bundle != null && bundle.getString("url") != null) {
            mWebView.loadUrl(bundle.getString("url"));
        }
    }

    @Override
    public void getData() {
        // reload repeats whatever page is current, not the argument url, so in-page navigation is
        // kept.
        mWebView.reload();
    }

    /**
     * 视图会被复用，网页到页面销毁时才释放
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
