/*
 * Holds one post entry with author fields, counts, a title, time and URL strings, and a list of
 * image entries. Only admire_count, admired and trampled have setters, so those three are the only
 * values callers can change in place; the other fields are read-only from outside the class.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class PraiseAFragmentBean {
    private int admire_count;
    private int admired;
    private int att_type;
    private String avatar;
    /**
     * The getter returns this list itself, not a copy, so a caller's changes show up in the bean.
     * It is null until something assigns it, and each element exposes just an image_url string.
     */
    private List<ImageListBean> image_list;
    private String nickname;
    private String pub_time;
    private int reply_count;
    private int tid;
    private String title;
    private int trampled;
    private int uid;
    private String url;

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public int getAtt_type() {
        return att_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getReply_count() {
        return reply_count;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Holds a single image_url string with a getter and no setter.
     */
    public static class ImageListBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
