/*
 * Holds one ad entry: a list of cover image strings and one url string.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class MainAdBean {
    private List<String> covers;
    private String url;

    public List<String> getCovers() {
        return covers;
    }

    public String getUrl() {
        return url;
    }
}
