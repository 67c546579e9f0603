/*
 * Callback that passes a leave action's two indexes and the affected union entry.
 */
package cn.net.vellazo.world.module.union.impl;

import cn.net.vellazo.world.module.union.bean.UnionAllBean;

public interface ItemLeaveListener {
    void onLeaveListener(int parent, int child, UnionAllBean.ContentListBean.SociatyListBean data);
}
