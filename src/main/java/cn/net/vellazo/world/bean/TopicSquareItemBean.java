/*
 * Topic entry with a name, description, logo, an int id and two int values, followed and trend.
 * followed has the only setter, so a caller can change it in place while every other field keeps
 * its filled value.
 */
package cn.net.vellazo.world.bean;

public class TopicSquareItemBean {
    private int followed;
    private String topic_desc;
    private String topic_logo;
    private String topic_name;
    private int trend;
    private int topic_id;

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getTopic_desc() {
        return topic_desc;
    }

    public String getTopic_logo() {
        return topic_logo;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getTrend() {
        return trend;
    }

    public int getTopic_id() {
        return topic_id;
    }
}
