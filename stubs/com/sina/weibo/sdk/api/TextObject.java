// Stand-in for the Weibo SDK (com.sina.weibo.sdk 4.x API, not served; the served 11.x has another API):
// the text part of a share.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
