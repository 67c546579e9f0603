/*
 * Holds the stone in use and a stone list. Both fragments here read only `stoneList`.
 */
package cn.net.vellazo.world.module.mine.myys.bean;

import cn.net.vellazo.world.bean.WalletsBean;

import java.util.List;

public class MyYsResultBean {

    public WalletsBean.UserStoneBean usingStone;
    public List<WalletsBean.UserStoneBean> stoneList;
}
