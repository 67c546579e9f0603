/*
 * Holds the result code string for content that no longer exists.
 */
package cn.net.vellazo.world.retrofit;

public class HttpResultConstant {
    public static final String CONTENT_NOT_EXIST = "0000404";//内容已经不存在
}
