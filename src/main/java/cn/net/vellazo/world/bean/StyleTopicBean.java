/*
 * Read-only topic summary: an int id plus description, logo and name Strings, each exposed through
 * a getter with no setter, so instances keep the values they were filled with.
 */
package cn.net.vellazo.world.bean;

public class StyleTopicBean {
    private String topic_desc;
    private int topic_id;
    private String topic_logo;
    private String topic_name;

    public String getTopic_desc() {
        return topic_desc;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_logo() {
        return topic_logo;
    }

    public String getTopic_name() {
        return topic_name;
    }
}
