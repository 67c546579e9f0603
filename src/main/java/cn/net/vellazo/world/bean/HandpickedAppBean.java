/*
 * Holds a title, a cover and a url string for one entry, each read-only.
 */
package cn.net.vellazo.world.bean;

public class HandpickedAppBean {
    private String title;
    private String cover;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
