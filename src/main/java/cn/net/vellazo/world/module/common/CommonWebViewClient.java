/*
 * Decides where each link in a WebView goes. Pages on the app's own domains load in the same view,
 * .apk links are downloaded in the background after a storage-permission check, and anything else
 * is handed to another app through an ACTION_VIEW intent. Once a page finishes, network images are
 * allowed again, and SSL errors stop the load.
 */
package cn.net.vellazo.world.module.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.ToastUtil;

import java.util.Locale;

/**
 * 通用webviewclient
 */
public class CommonWebViewClient extends WebViewClient {

    private Activity mContext;

    public CommonWebViewClient(Activity mContext) {
        this.mContext = mContext;
    }

    //站内链接在当前WebView中打开，apk链接走下载，其他链接交给外部应用打开。
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the link was handled, so a URL without a scheme loads
        // nothing.
        if (TextUtils.isEmpty(Uri.parse(url).getScheme())) {
            // If scheme is empty , do nothing.
            return true;
        }
        if (isSiteHost(Uri.parse(url).getHost())) {
            view.loadUrl(url);
            return true;
        } else if (url.contains(".apk")) {

            // The listener is installed now but fires only when the WebView treats the continued
            // load as a download. Returning super's result lets that load go ahead.
            view.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) ->
                    mContext.runOnUiThread(() -> {

                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Without the permission this click only triggers the request (code 0)
                            // and downloads nothing, so the link has to be tapped again after
                            // granting.
                            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        } else {
                            Downloader downloader = new Downloader(mContext);
                            ToastUtil.showToast(mContext,
                                    "后台下载中...");
                            downloader.downloadAPK(url1, url1);
                        }

                    }));

            return super.shouldOverrideUrlLoading(view, url);
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            try {
                // A link that no installed app can open throws here. The exception is ignored and
                // true is still returned, so the tap does nothing.
                mContext.startActivity(intent);

            } catch (Exception e) {

            }
            return true;
        }
    }

    /**
     * Matches only a listed domain or its subdomains. The leading dot in each suffix check stops a
     * host that merely ends in the same letters from matching, and lowercasing with Locale.ROOT
     * avoids locale-specific case rules.
     */
    private static boolean isSiteHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("gfan.com") || h.endsWith(".gfan.com")
                || h.equals("vellazo.net.cn") || h.endsWith(".vellazo.net.cn");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        view.getSettings().setBlockNetworkImage(false);

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();//证书错误时停止加载页面
    }


}
