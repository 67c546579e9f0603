/*
 * Read-only notice text, image URL and circle name, all strings with no setters.
 */
package cn.net.vellazo.world.bean;

public class CircleNoticeBean {
    private String notice;
    private String imgUrl;
    private String circleName;

    public String getNotice() {
        return notice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCircleName() {
        return circleName;
    }
}
