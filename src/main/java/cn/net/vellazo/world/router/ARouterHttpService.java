/*
 * Routing service through which other modules run network lookups by URL; results come back
 * asynchronously through CallBack.
 */
package cn.net.vellazo.world.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 通过路由提供给其他模块的网络查询
 */
public interface ARouterHttpService extends IProvider {
    void getInfo(String url, CallBack callBack);

    void getUrl(String url, CallBack callBack);

    void getKeyWords(String url, CallBack callBack);
}
