/*
 * Carries one list of HomeChannelBean, set in the constructor and replaceable through setList; the
 * reference is stored, not copied.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class UpdateChannelEvent {

    private List<HomeChannelBean> list;

    public UpdateChannelEvent(List<HomeChannelBean> list) {
        this.list = list;
    }

    public List<HomeChannelBean> getList() {
        return list;
    }

    public void setList(List<HomeChannelBean> list) {
        this.list = list;
    }
}
