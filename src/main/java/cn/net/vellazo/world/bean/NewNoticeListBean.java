/*
 * Holds one notice entry: the date, icon, id, title, message text and url as strings, plus an int
 * status. All values are read-only.
 */
package cn.net.vellazo.world.bean;

public class NewNoticeListBean {
    private String date;
    private String icon;
    private String id;
    private String messageTitle;
    private String newMessage;
    /**
     * status is the only int field and is 0 unless set.
     */
    private int status;
    private String url;

    public String getDate() {
        return date;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
