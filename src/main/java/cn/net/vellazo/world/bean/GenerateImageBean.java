/*
 * Holds one read-only url string, which is null unless set from outside.
 */
package cn.net.vellazo.world.bean;

public class GenerateImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
