package cn.net.vellazo.world.module.occupation.impl;

import cn.net.vellazo.world.module.occupation.bean.OccupationBean;

/**
 * Receives the adapter position, a type and the row bean when a transfer is requested.
 */
public interface OccupationItemListener {

    void onTransfer(int position,int type, OccupationBean data);
}
