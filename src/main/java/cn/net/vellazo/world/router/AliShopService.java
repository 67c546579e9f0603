/*
 * Routing service that opens a shopping item by item id or jump link; the overloads differ in how
 * much is passed along.
 */
package cn.net.vellazo.world.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 淘宝商品打开服务
 */
public interface AliShopService extends IProvider {
    void openAliShop(long user_type, long num_iid, String jumpUrl);

    void openAliShop(long num_iid);

    void openAliShop(long num_iid, String tklTitle, String tklImage);

    void openAliShopSingle(String jumpUrl);
}
