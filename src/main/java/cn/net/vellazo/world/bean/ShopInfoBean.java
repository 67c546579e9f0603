/*
 * Plain mutable holder for three strings, an adzone id, a click URL and a pid, with only getters
 * and setters and no Parcelable support.
 */
package cn.net.vellazo.world.bean;

public class ShopInfoBean {
    private String adzoneId;
    private String clickUrl;
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setAdzoneId(String adzoneId) {
        this.adzoneId = adzoneId;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAdzoneId() {
        return adzoneId;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
