/*
 * Callback for routing services; every method is an empty default, so implementers override only
 * the overload the service they call delivers.
 */
package cn.net.vellazo.world.router;

import java.util.List;

/**
 * 路由服务的异步结果回调，调用方只实现自己需要的那一种
 */
public interface CallBack {
    default void callback(String result) {
    }

    default void callback(List<String> result) {
    }

    /**
     * 链接解析结果
     */
    default void callback(String contentType, String contentId, String url, String router, String linkMode) {
    }
}
