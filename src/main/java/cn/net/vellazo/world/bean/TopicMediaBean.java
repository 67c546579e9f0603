/*
 * Read-only media entry of five Strings: icon, source, time, title and url; time is kept as text,
 * not as a parsed date.
 */
package cn.net.vellazo.world.bean;

public class TopicMediaBean {
    private String icon;
    private String source;
    private String time;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
