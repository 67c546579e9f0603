/*
 * Holds an image string and a url string, exposed through read-only getters.
 */
package cn.net.vellazo.world.bean;

public class FirstFrameBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
