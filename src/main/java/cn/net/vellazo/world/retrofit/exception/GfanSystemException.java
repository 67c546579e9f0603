/*
 * Checked exception that holds only a message, adding no fields or behavior of its own.
 */
package cn.net.vellazo.world.retrofit.exception;

/**
 * 上报到 bugly 的服务器/网络异常
 */
public class GfanSystemException extends Exception {
    public GfanSystemException(String message) {
        super(message);
    }
}
