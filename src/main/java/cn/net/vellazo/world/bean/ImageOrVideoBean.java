/*
 * Holds one post-like record: an image list, author and circle details, counts, text and a publish
 * time. Apart from the image list, the outer fields have setters but no getters in this class, so
 * the record is built up one field at a time. Each image entry holds a full url, a thumbnail url
 * and alt text, with getters for the two urls.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class ImageOrVideoBean {
    private List<ImageListBean> image_list;
    private String avatar;
    private String title;
    /**
     * collected and admired are ints that stay 0 until set, and this class assigns no meaning to
     * their values.
     */
    private int collected;
    private int admired;
    private int tid;
    private String nickname;
    private int circle_id;
    private String circle_logo;
    private String circle_name;
    private int reply_count;
    private String content;
    private String summary;
    private String circle_desc;
    /**
     * pub_time is a string, so this class does no date parsing or formatting.
     */
    private String pub_time;

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    /**
     * Stores the list reference as given, so the caller's later changes to that list show through
     * getImage_list.
     */
    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public static class ImageListBean {
        private String image_url;
        /**
         * thumb_url is stored separately from image_url, and neither setter derives one from the
         * other.
         */
        private String thumb_url;
        private String alt;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }
    }
}
