// Stand-in for the Youzan shop SDK (com.youzan.androidsdk, not served):
// sync signs the shop pages in by setting the token's cookie for the shop domain in the web view's
// cookie store.
package com.youzan.androidsdk;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;

public class YouzanSDK {
    private static final String SHOP_DOMAIN = ".youzan.com";

    public static void sync(Context context, YouzanToken token) {
        if (token == null || TextUtils.isEmpty(token.getCookieKey())) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(SHOP_DOMAIN, token.getCookieKey() + "=" + token.getCookieValue() + "; domain=" + SHOP_DOMAIN + "; path=/");
        cookieManager.flush();
    }
}
