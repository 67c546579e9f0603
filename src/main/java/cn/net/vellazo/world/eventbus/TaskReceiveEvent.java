/*
 * Event pairing a name with a list of reward beans. The list is kept by reference, and getList
 * returns that same reference without copying it.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.bean.MainListRewardBean;

import java.util.List;

/**
 * 领取任务奖励成功，list 可能为 null
 */
public class TaskReceiveEvent {
    private String name;
    private List<MainListRewardBean> list;

    public TaskReceiveEvent(String name, List<MainListRewardBean> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<MainListRewardBean> getList() {
        return list;
    }
}
