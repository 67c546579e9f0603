/*
 * A WebView whose single-argument constructor installs a WebViewClient that defers to the default
 * URL handling, so links open inside this view; the constructors used when inflating from layout
 * XML install no client.
 */
package cn.net.vellazo.world.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TaobaoAuthWebView extends WebView  {
    public TaobaoAuthWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public TaobaoAuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaobaoAuthWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
