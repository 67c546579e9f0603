/*
 * Holds a thread status string and a list of PostBean posts with plain accessors. No logic ties
 * the two together, and the list stays null until set, so callers should check it before
 * iterating.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class MainCircleAttentionBean {

    private String threadStatus;
    private List<PostBean> threadDetailDtos;

    public String getThreadStatus() {
        return threadStatus;
    }

    public void setThreadStatus(String threadStatus) {
        this.threadStatus = threadStatus;
    }

    public List<PostBean> getThreadDetailDtos() {
        return threadDetailDtos;
    }

    public void setThreadDetailDtos(List<PostBean> threadDetailDtos) {
        this.threadDetailDtos = threadDetailDtos;
    }

}
