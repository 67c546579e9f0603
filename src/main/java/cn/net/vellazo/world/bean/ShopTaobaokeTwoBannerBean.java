/*
 * Read-only holder of one banner entry: icon, name and url Strings, with getters only.
 */
package cn.net.vellazo.world.bean;

public class ShopTaobaokeTwoBannerBean {
    private String icon;
    private String name;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
