/*
 * Turns a response parameter back into text by trimming it, decoding it with this package's
 * Base64.decode and reading the bytes as UTF-8; any exception, including one from a null param,
 * yields an empty string.
 */
package cn.net.vellazo.world.utils;

public class RequestUtil {

    private static final String TAG_HTTP = "RequestUtil";

    public static String getResponse(String param) {
        String response = "";
        try {
            response = new String(Base64.decode(param.trim()), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }



}
