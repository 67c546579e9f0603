package cn.net.vellazo.world.module.welfare.listener;

import cn.net.vellazo.world.bean.TaskSignInBean;

import java.util.List;

/**
 * Desc: 签到接口返回回调
 */
public interface OnSignInListener {

    //成功
    void onSignInSuccess(List<TaskSignInBean> list);

    //失败
    void onSignInFail(String message);
}
