// Stand-in for the Weibo SDK (com.sina.weibo.sdk 4.x API, not served; the served 11.x has another API):
// the error handed to WbAuthListener.onFailure.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    public final String errorCode;
    public final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
