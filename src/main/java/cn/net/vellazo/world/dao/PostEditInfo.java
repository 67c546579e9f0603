/*
 * greenDAO entity holding one post draft: a title, the body in text and JSON forms, photo and
 * video paths, the target circle and categories, topic data, a quote, and two timestamps. Fields
 * are public and also wrapped in getters and setters, so code may read or write them either way
 * with the same effect. The all-argument constructor takes the seventeen columns in declaration
 * order, and the empty one leaves every string null and topId at 0.
 */
package cn.net.vellazo.world.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 发帖草稿，以 createTime 作为草稿标识
 */
@Entity
public class PostEditInfo {
    /**
     * Boxed Long, so a new draft can be inserted with a null id and receive an autoincremented
     * one.
     */
    @Id(autoincrement = true)
    private Long id;
    public String title;
    /**
     * content holds the text, while contentJson and contentParseJson hold JSON strings beside it.
     * Nothing here keeps the three consistent, so whoever saves a draft must write them together.
     */
    public String content;
    public String contentJson;
    public String contentParseJson;
    /**
     * Each path is stored as one string; the class neither splits nor checks them.
     */
    public String photoPath;
    public String videoPath;
    public String code;
    /**
     * Underscore names stand as written, and greenDAO derives column names from property names, so
     * renaming one changes the stored column.
     */
    public String circle_id;
    public String category_ids;
    public String postEditJson;
    /**
     * topidJson is a string while topId is an int, so an unset topId reads 0 rather than null.
     */
    public String topidJson;
    public int topId;
    public String hideTitle;
    public String quoteContent;
    /**
     * Since createTime is the draft's identifier, keep it as first saved; upDateTime is the field
     * to refresh on each later save.
     */
    public String createTime;
    public String upDateTime;

    /**
     * Parameters follow field order, and most adjacent ones are Strings, so swapping two compiles
     * silently; check the order at every call.
     */
    public PostEditInfo(Long id, String title, String content, String contentJson, String contentParseJson, String photoPath, String videoPath, String code, String circle_id, String category_ids, String postEditJson, String topidJson, int topId, String hideTitle, String quoteContent, String createTime, String upDateTime) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.contentJson = contentJson;
        this.contentParseJson = contentParseJson;
        this.photoPath = photoPath;
        this.videoPath = videoPath;
        this.code = code;
        this.circle_id = circle_id;
        this.category_ids = category_ids;
        this.postEditJson = postEditJson;
        this.topidJson = topidJson;
        this.topId = topId;
        this.hideTitle = hideTitle;
        this.quoteContent = quoteContent;
        this.createTime = createTime;
        this.upDateTime = upDateTime;
    }

    public PostEditInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentJson() {
        return this.contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getContentParseJson() {
        return this.contentParseJson;
    }

    public void setContentParseJson(String contentParseJson) {
        this.contentParseJson = contentParseJson;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCircle_id() {
        return this.circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getCategory_ids() {
        return this.category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getPostEditJson() {
        return this.postEditJson;
    }

    public void setPostEditJson(String postEditJson) {
        this.postEditJson = postEditJson;
    }

    public String getTopidJson() {
        return this.topidJson;
    }

    public void setTopidJson(String topidJson) {
        this.topidJson = topidJson;
    }

    public int getTopId() {
        return this.topId;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }

    public String getHideTitle() {
        return this.hideTitle;
    }

    public void setHideTitle(String hideTitle) {
        this.hideTitle = hideTitle;
    }

    public String getQuoteContent() {
        return this.quoteContent;
    }

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpDateTime() {
        return this.upDateTime;
    }

    public void setUpDateTime(String upDateTime) {
        this.upDateTime = upDateTime;
    }
}
