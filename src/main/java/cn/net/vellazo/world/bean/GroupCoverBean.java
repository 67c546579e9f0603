/*
 * Holds one dataContent string, readable and replaceable through a getter and a setter.
 */
package cn.net.vellazo.world.bean;

public class GroupCoverBean {
    private String dataContent;

    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }
}
