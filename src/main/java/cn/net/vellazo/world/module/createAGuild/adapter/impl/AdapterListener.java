/*
 * Callback through which the city list row providers report a tapped CityBean.
 */
package cn.net.vellazo.world.module.createAGuild.adapter.impl;

import cn.net.vellazo.world.module.createAGuild.bean.CityBean;

public interface AdapterListener {
    void onClickItemListener(CityBean cityBean);
}
