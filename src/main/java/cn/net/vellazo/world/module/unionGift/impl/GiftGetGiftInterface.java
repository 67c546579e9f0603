/*
 * Callback that receives a list of gift entries when an operation completes.
 */
package cn.net.vellazo.world.module.unionGift.impl;

import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;

import java.util.List;

public interface GiftGetGiftInterface {

    void complete(List<UnionGiftBean.GiftBean> data);
}
