/*
 * Holds link details: from, imageUrl, sourceUrl, title and an int type. sourceUrl, title and type
 * have setters, while from and imageUrl have only getters. With no constructor or setter for them,
 * those two stay null unless assigned reflectively.
 */
package cn.net.vellazo.world.bean;

public class PublishLinkBean {
    private String from;
    private String imageUrl;
    private String sourceUrl;
    private String title;
    private int type;

    public String getFrom() {
        return from;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
