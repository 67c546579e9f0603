/*
 * Read-only reply record of URL, reply text, circle name, title and publish time, all strings;
 * nothing here parses the time or builds the URL.
 */
package cn.net.vellazo.world.bean;

public class CircleOtherPeppleFmReplyBean {
    private String url;
    private String replay_content;
    private String circle_name;
    private String title;
    private String pub_time;

    public String getUrl() {
        return url;
    }

    public String getReplay_content() {
        return replay_content;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getTitle() {
        return title;
    }

    public String getPub_time() {
        return pub_time;
    }
}
