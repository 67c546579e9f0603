/*
 * Five independent int counters for messages, stored items, comments, mall and notices, each with
 * a getter and setter.
 */
package cn.net.vellazo.world.bean;

public class MsgCountBean {
//{"messageCount":574,"storedCount":0,"commentCount":0,"noticeCount":12}

    private int messageCount;
    private int storedCount;
    private int commentCount;
    /**
     * Absent from the sample JSON above. An int field that nothing sets stays 0, so it reads as
     * zero rather than null.
     */
    private int mallCount;
    private int noticeCount;

    public int getMallCount() {
        return mallCount;
    }

    public void setMallCount(int mallCount) {
        this.mallCount = mallCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getStoredCount() {
        return storedCount;
    }

    public void setStoredCount(int storedCount) {
        this.storedCount = storedCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }
}
