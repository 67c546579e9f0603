/*
 * Null-tolerant string checks that trim the text before testing it for blankness or a web-URL
 * match.
 */
package cn.net.vellazo.world.utils;

import android.util.Patterns;

/**
 * 字符串判断
 */
public class Strings {

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isUrl(String str) {
        return str != null && Patterns.WEB_URL.matcher(str.trim()).matches();
    }
}
