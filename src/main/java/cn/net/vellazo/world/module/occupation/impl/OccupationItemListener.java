package cn.net.vellazo.world.module.occupation.impl;

import cn.net.vellazo.world.module.occupation.bean.OccupationBean;

/**
 * Receives the row type, adapter position and row bean when a transfer is requested.
 */
public interface OccupationItemListener {

    void onTransfer(int itemType,int position, OccupationBean data);
}
