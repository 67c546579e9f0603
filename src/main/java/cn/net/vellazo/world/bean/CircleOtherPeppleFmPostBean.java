/*
 * Read-only record for one post: link mode, numeric tid, title, circle name, privacy as an int,
 * and publish time kept as a string, so any date parsing is up to the caller.
 */
package cn.net.vellazo.world.bean;

public class CircleOtherPeppleFmPostBean {
    private String link_mode;
    private int tid;
    private String title;
    private String circle_name;
    private int is_private;
    private String pub_time;

    public String getLink_mode() {
        return link_mode;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public int getIs_private() {
        return is_private;
    }

    public String getPub_time() {
        return pub_time;
    }
}
