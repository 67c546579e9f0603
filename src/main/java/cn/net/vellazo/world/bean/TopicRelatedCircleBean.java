/*
 * Read-only circle summary of five Strings, description, logo, name, update_info and url;
 * update_info is a String rather than a number or a date, and no method here changes any value.
 */
package cn.net.vellazo.world.bean;

public class TopicRelatedCircleBean {
    private String circle_desc;
    private String circle_logo;
    private String circle_name;
    private String update_info;
    private String url;

    public String getCircle_desc() {
        return circle_desc;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public String getUrl() {
        return url;
    }
}
