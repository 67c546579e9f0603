/*
 * Read-only entry with an icon, title text, a jump url and two boolean flags; the flags are read
 * through isIsFinish and isIsShowTitle, names built from the fields isFinish and isShowTitle.
 */
package cn.net.vellazo.world.bean;

public class TitleBean {
    private String icon;
    private boolean isFinish;
    private boolean isShowTitle;
    private String jumpUrl;
    private String title;

    public String getIcon() {
        return icon;
    }

    public boolean isIsFinish() {
        return isFinish;
    }

    public boolean isIsShowTitle() {
        return isShowTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
