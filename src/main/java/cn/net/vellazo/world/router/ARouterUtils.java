/*
 * Resolves a routing service implementation from its interface type, returning whatever ARouter's
 * navigation gives.
 */
package cn.net.vellazo.world.router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 按接口类型取得路由服务的实现
 */
public class ARouterUtils {

    public static <T> T startService(Class<T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
