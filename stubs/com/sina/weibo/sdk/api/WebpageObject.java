// Stand-in for the Weibo SDK (com.sina.weibo.sdk 4.x API, not served; the served 11.x has another API):
// a web page share.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
