/*
 * Click callback that passes the row position and an id with the stone.
 */
package cn.net.vellazo.world.module.mine.myys.impl;

import cn.net.vellazo.world.bean.WalletsBean;

public interface YsItemClickListener {
    void onStartClick(int position, int id, WalletsBean.UserStoneBean data);
}
