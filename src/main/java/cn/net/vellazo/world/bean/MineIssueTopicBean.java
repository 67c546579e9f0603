/*
 * Holds a topic's int id with its name and logo strings, all read-only.
 */
package cn.net.vellazo.world.bean;

public class MineIssueTopicBean {
    private int id;
    private String topic_name;
    private String topic_logo;

    public int getId() {
        return id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getTopic_logo() {
        return topic_logo;
    }
}
