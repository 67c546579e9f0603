/*
 * Full-screen web page for the welfare section. initViews injects the routed url, turns on
 * JavaScript and DOM storage, keeps navigation inside this WebView and loads the page; the back
 * key walks the page history before closing the activity.
 */
package cn.net.vellazo.world.module.welfare.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 福利页的网页：在本页打开 url
 */
public class WebviewActivity extends GfanBaseActivity {

    @Autowired
    String url;

    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_webview;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter, so this screen makes no requests of its own beyond the page load.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before url is read below; until then the field is still unset.
        ARouter.getInstance().inject(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without a WebViewClient, link clicks would leave the app for an outside browser instead
        // of loading here.
        webView.setWebViewClient(new WebViewClient());
        // A missing url leaves the page blank rather than throwing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through visited pages first; only at the first page does it close the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
