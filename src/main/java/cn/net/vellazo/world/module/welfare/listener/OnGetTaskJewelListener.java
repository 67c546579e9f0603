package cn.net.vellazo.world.module.welfare.listener;

import cn.net.vellazo.world.bean.GainTaskResultBean;

/**
 * Desc: 领取任务奖励回调
 */
public interface OnGetTaskJewelListener {

    //成功
    void onGetTaskJewelSuccess(GainTaskResultBean gainTaskResultBean);

    //请求失败
    void onGetTaskJewelFail(String mesage);
}
