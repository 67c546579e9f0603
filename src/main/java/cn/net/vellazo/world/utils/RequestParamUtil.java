/*
 * Turns a JSON request object into its text form and passes the bytes, in the platform default
 * charset, to this package's Base64.encode; a null object gives an empty string.
 */
package cn.net.vellazo.world.utils;

import org.json.JSONObject;

public class RequestParamUtil {

    private static final String TAG = "RequestParamUtil";

    /**
     * 将请求参数转为Base64字符串
     */
    public static String getRequestParamString(JSONObject obj) {
        if (obj == null) {
            return "";
        }
        return Base64.encode(obj.toString().getBytes());
    }

}
