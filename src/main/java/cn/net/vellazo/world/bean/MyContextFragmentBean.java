/*
 * Holds a post's title, author nickname, reply count and admire count as read-only strings. The
 * counts need parsing before any arithmetic.
 */
package cn.net.vellazo.world.bean;

public class MyContextFragmentBean {
    private String title;
    private String nickname;
    private String reply_count;
    private String admire_count;

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getAdmire_count() {
        return admire_count;
    }
}
