/*
 * Wraps a single url String, readable through its getter only.
 */
package cn.net.vellazo.world.bean;

public class UpLoadPhotoAsAvatarBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
