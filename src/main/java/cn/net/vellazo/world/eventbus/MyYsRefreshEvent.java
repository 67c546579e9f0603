/*
 * Pairs a result bean with a tag naming its list, YS_CURRENT (1) or YS_HISTORY (2). getResp
 * returns the bean, and the constructor takes the bean before the tag.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.module.mine.myys.bean.MyYsResultBean;

/**
 * 刷新备战中和历史的嘉宾列表
 */
public class MyYsRefreshEvent {

    public final static int YS_CURRENT = 1; //备战中的高手
    public final static int YS_HISTORY = 2; //历史高手
    private int tag;

    private MyYsResultBean resultBean;

    public int getTag() {
        return tag;
    }

    public MyYsResultBean getResp() {
        return resultBean;
    }

    public MyYsRefreshEvent(MyYsResultBean resultBean, int tag) {
        this.resultBean = resultBean;
        this.tag = tag;
    }
}
