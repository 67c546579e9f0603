/*
 * Describes one post entry: its author, publish time, counts and a list of attached image URLs.
 * Most values are read-only. Only the admire count, the admired value and the trampled value have
 * setters, so code can change those three after the object exists.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class IssueCollectBean {
    private String url;
    /**
     * image_list stays null unless it is set from outside. Callers that iterate it should check
     * for null first.
     */
    private List<ImageListBean> image_list;
    private int att_type;
    private String title;
    private String avatar;
    private int uid;
    private String nickname;
    private String pub_time;
    private int reply_count;
    private int admire_count;
    /**
     * admired and trampled are ints, not booleans, and they hold whatever values the source
     * supplied.
     */
    private int admired;
    private int tid;
    private int trampled;

    public String getUrl() {
        return url;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public int getAtt_type() {
        return att_type;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUid() {
        return uid;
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

    public int getAdmire_count() {
        return admire_count;
    }

    /**
     * Setting admired does not adjust admire_count, or the reverse. Callers must keep the two
     * consistent themselves.
     */
    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public int getTid() {
        return tid;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public static class ImageListBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
