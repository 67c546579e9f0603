/*
 * Holds one entry of url, cover, description and log time strings plus an integer click status.
 * Each is read-only, and an unset click status reads as 0.
 */
package cn.net.vellazo.world.bean;

public class GbMyPrizeBean {
    private String url;
    private String cover;
    private String log_desc;
    private String log_time;
    private int click_status;

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getLog_desc() {
        return log_desc;
    }

    public String getLog_time() {
        return log_time;
    }

    public int getClick_status() {
        return click_status;
    }
}
