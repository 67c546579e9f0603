/*
 * Read-only record of an int uid and five Strings, avatar, nickname, content, to_nickname and
 * to_reply_content, each with a getter and none with a setter.
 */
package cn.net.vellazo.world.bean;

public class TopicHotDiscussionBean {
    private String avatar;
    private String content;
    private String nickname;
    private String to_nickname;
    private String to_reply_content;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_reply_content() {
        return to_reply_content;
    }

    public int getUid() {
        return uid;
    }
}
