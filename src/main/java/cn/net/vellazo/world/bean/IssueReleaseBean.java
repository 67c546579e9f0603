/*
 * Plain mutable holder for one released post's display data: title, cover, publish time, author
 * fields (uid, username, nickname, avatar), the tid id, and reply and reaction counts. It has no
 * logic, no parcelling and no validation; int fields default to 0 and String fields to null until
 * their setters run. Callers must handle those defaults when a field was not filled.
 */
package cn.net.vellazo.world.bean;

public class IssueReleaseBean {


    private String cover;
    /**
     * Kept apart from admire_count, which is a second int, and the two are never set from each
     * other, so they can differ.
     */
    private int admired;
    private int uid;
    /**
     * Held as a String, so the time is never parsed or checked here and any format that was stored
     * comes back unchanged.
     */
    private String pub_time;
    private String nickname;
    private int admire_count;
    private String avatar;
    private String title;
    /**
     * Like admired and the counts, an unset value reads as 0, which looks the same as a real 0.
     */
    private int trampled;
    private int reply_count;
    /**
     * tid and uid are ints with 0 as their unset value, so 0 cannot be told apart from a real id
     * 0.
     */
    private int tid;
    /**
     * Stored separately from nickname; neither is filled from the other when one is missing.
     */
    private String username;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
