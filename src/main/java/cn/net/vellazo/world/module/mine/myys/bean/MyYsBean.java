/*
 * Row model for a list with several row kinds. `itemType` holds one of the TYPE_* constants. Each
 * constructor sets `itemType` plus only the fields it takes, so the other fields stay null.
 * Readers should pick fields according to `itemType`.
 */
package cn.net.vellazo.world.module.mine.myys.bean;

import cn.net.vellazo.world.bean.WalletsBean;

import java.util.List;

public class MyYsBean {
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_YS = 1;
    public final static int TYPE_CONTENT = 2;
    public final static int TYPE_CONTENT_EMPTY = 3;//没有石头
    public final static int TYPE_CONTENT_HISTORY = 4;//历史石头
    public int itemType;
    public List<WalletsBean.UserStoneBean> data;
    public String ysCurrent;//正在运行石的原力
    public String ysYl;//石头原力


    public MyYsBean(int itemType, String ysCurrent, String ysYl) {
        this.itemType = itemType;
        this.ysCurrent = ysCurrent;
        this.ysYl = ysYl;
    }

    public MyYsBean(int itemType, List<WalletsBean.UserStoneBean> data) {
        this.itemType = itemType;
        this.data = data;
    }

    public MyYsBean(int itemType) {
        this.itemType = itemType;
    }

    public MyYsBean(int itemType, String name) {
        this.itemType = itemType;
        this.name = name;
    }

    /**
     * Set only by the `(int, String)` constructor.
     */
    public String name;
}
