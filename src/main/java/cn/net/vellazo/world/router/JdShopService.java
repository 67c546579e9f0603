/*
 * Routing service that opens a store page by id, or a store link with a material id.
 */
package cn.net.vellazo.world.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 京东商品打开服务
 */
public interface JdShopService extends IProvider {
    void openJdShop(String shopId);

    void openJdShop(String shopUrl, String materialId);
}
