// Stand-in for the Weibo SDK (com.sina.weibo.sdk 4.x API, not served; the served 11.x has another API):
// helpers; generateGUID gives the unique id of a share object.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
