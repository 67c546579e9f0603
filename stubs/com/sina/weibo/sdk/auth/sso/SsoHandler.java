// Stand-in for the Weibo SDK (com.sina.weibo.sdk 4.x API, not served; the served 11.x has another API):
// single sign-on through the Weibo app. Weibo is not installed, so authorize() fails at once and
// there is never a sign-in result to take back.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("-1", "Weibo is not installed"));
    }

    /** authorize() starts no Weibo screen, so no result here is Weibo's. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
