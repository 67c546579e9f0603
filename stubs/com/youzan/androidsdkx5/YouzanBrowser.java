// Stand-in for the Youzan shop SDK's X5 browser (com.youzan.androidsdkx5, not served): an X5 WebView
// that loads the shop page it is given. State events are called when a page has finished loading.
// The shop pages' bridge to the SDK is not here, so the pages never ask for sign-in or sharing:
// auth and share subscriptions are accepted and never called.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView {
    private final List<AbsStateEvent> stateEvents = new ArrayList<>();
    private WebViewClient client = new WebViewClient();

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.setWebViewClient(new PageClient());
    }

    /** The given client gets the page calls through this browser's own client. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client != null ? client : new WebViewClient();
    }

    public void subscribe(AbsStateEvent event) {
        stateEvents.add(event);
    }

    public void subscribe(AbsAuthEvent event) {
    }

    public void subscribe(AbsShareEvent event) {
    }

    /** Steps back in the page history; false when there is no earlier page. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** Signs the shop pages in with the token and reloads the page. */
    public void sync(YouzanToken token) {
        YouzanSDK.sync(getContext(), token);
        reload();
    }

    /** Leaves the page as a guest page. */
    public void syncNot() {
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
            for (AbsStateEvent event : new ArrayList<>(stateEvents)) {
                event.call(getContext());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return client.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return client.shouldInterceptRequest(view, request);
        }
    }
}
