/*
 * Carries a list of EditSortBean entries; the field holds the caller's own list reference, not a
 * copy.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.module.circle.dialog.bean.EditSortBean;

import java.util.List;

public class OnEditSortEvent {
    public List<EditSortBean> list;

    public OnEditSortEvent(List<EditSortBean> list) {
        this.list = list;
    }
}
