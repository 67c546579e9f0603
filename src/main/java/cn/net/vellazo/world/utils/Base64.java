/*
 * Thin wrappers over android.util.Base64 using NO_WRAP, so encoded output contains no line breaks.
 */
package cn.net.vellazo.world.utils;

/**
 * 不换行的 Base64 编解码
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
