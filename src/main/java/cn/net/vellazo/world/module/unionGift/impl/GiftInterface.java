/*
 * Callback for acting on one gift entry for a user id, either showing its detail or sharing it.
 */
package cn.net.vellazo.world.module.unionGift.impl;

import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;

public interface GiftInterface {

    void detail(int userId, UnionGiftBean.GiftBean bean);

    void share(int userId, UnionGiftBean.GiftBean bean);
}
