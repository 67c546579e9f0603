/*
 * Carries one reply with its author, text, counts, game fields, attachments and a nested list of
 * sub-replies, and lets Android pass it between components as a Parcelable. The protected Parcel
 * constructor and writeToParcel are a matched pair: they handle the twenty-one fields in the same
 * order with the same types. ReplyListBean follows the same pattern for its seven fields.
 * Attachments in both classes go through UploadFileBean.CREATOR, so that type must stay Parcelable
 * too.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class ReplyCircleDetailBean implements Parcelable {
    /**
     * Android looks up this field to rebuild instances from a Parcel and to allocate typed arrays.
     * It must stay public static final and keep the name CREATOR.
     */
    public static final Creator<ReplyCircleDetailBean> CREATOR = new Creator<ReplyCircleDetailBean>() {
        @Override
        public ReplyCircleDetailBean createFromParcel(Parcel in) {
            return new ReplyCircleDetailBean(in);
        }

        @Override
        public ReplyCircleDetailBean[] newArray(int size) {
            // Returns an array whose slots are all null; nothing is read from a Parcel here.
            return new ReplyCircleDetailBean[size];
        }
    };

    private int admire_count;
    private int admired;
    private List<UploadFileBean> attachment_list;
    private String avatar;
    private String content;
    private int gameId;
    private String game_duration_text;
    private float game_score_star;
    private String nickname;
    private String op;
    private String phone_model;
    private int pid;
    private String pub_time;
    private int reply_count;
    private List<ReplyListBean> reply_list;
    private int tag;
    private String to_nickname;
    private int to_uid;
    private int uid;
    private String user_vip_level;
    private String username;

    /**
     * Leaves every field at its default of 0, 0.0f or null, both lists included.
     */
    public ReplyCircleDetailBean() {
    }

    /**
     * A Parcel carries no field names, so reads must follow exactly the order of writeToParcel.
     * For example, if admire_count 3 and admired 1 are written as ints 3 then 1, swapping the
     * first two reads silently gives admire_count 1 and admired 3. A type mismatch, such as
     * readString where an int was written, shifts every later read.
     */
    protected ReplyCircleDetailBean(Parcel in) {
        this.admire_count = in.readInt();
        this.admired = in.readInt();
        // Yields null when the list was written as null, so attachment_list round-trips as null
        // rather than as an empty list.
        this.attachment_list = in.createTypedArrayList(UploadFileBean.CREATOR);
        this.avatar = in.readString();
        this.content = in.readString();
        this.gameId = in.readInt();
        this.game_duration_text = in.readString();
        // Pairs with writeFloat below; reading this value as an int would misalign every field
        // after it.
        this.game_score_star = in.readFloat();
        this.nickname = in.readString();
        this.op = in.readString();
        this.phone_model = in.readString();
        this.pid = in.readInt();
        this.pub_time = in.readString();
        this.reply_count = in.readInt();
        // Each sub-reply is rebuilt by ReplyListBean.CREATOR, which runs that class's own ordered
        // constructor.
        this.reply_list = in.createTypedArrayList(ReplyListBean.CREATOR);
        this.tag = in.readInt();
        this.to_nickname = in.readString();
        this.to_uid = in.readInt();
        this.uid = in.readInt();
        this.user_vip_level = in.readString();
        this.username = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.admire_count);
        dest.writeInt(this.admired);
        // writeTypedList marks a null list differently from an empty one and writes each element
        // with that element's own writeToParcel.
        dest.writeTypedList(this.attachment_list);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeInt(this.gameId);
        dest.writeString(this.game_duration_text);
        dest.writeFloat(this.game_score_star);
        dest.writeString(this.nickname);
        dest.writeString(this.op);
        dest.writeString(this.phone_model);
        dest.writeInt(this.pid);
        dest.writeString(this.pub_time);
        dest.writeInt(this.reply_count);
        dest.writeTypedList(this.reply_list);
        dest.writeInt(this.tag);
        dest.writeString(this.to_nickname);
        dest.writeInt(this.to_uid);
        dest.writeInt(this.uid);
        dest.writeString(this.user_vip_level);
        dest.writeString(this.username);
    }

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

    public List<UploadFileBean> getAttachment_list() {
        return attachment_list;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGame_duration_text() {
        return game_duration_text;
    }

    public float getGame_score_star() {
        return game_score_star;
    }

    public void setGame_score_star(float game_score_star) {
        this.game_score_star = game_score_star;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOp() {
        return op;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public int getPid() {
        return pid;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    /**
     * Returns the stored list itself, so the caller's edits are seen by this bean and by a later
     * writeToParcel.
     */
    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ReplyListBean> reply_list) {
        this.reply_list = reply_list;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public int getUid() {
        return uid;
    }

    public String getUser_vip_level() {
        return user_vip_level;
    }

    public String getUsername() {
        return username;
    }

    /**
     * One nested reply, parcelled inside the parent's reply_list and carrying its own attachment
     * list.
     */
    public static class ReplyListBean implements Parcelable {
        public static final Creator<ReplyListBean> CREATOR = new Creator<ReplyListBean>() {
            @Override
            public ReplyListBean createFromParcel(Parcel in) {
                return new ReplyListBean(in);
            }

            @Override
            public ReplyListBean[] newArray(int size) {
                return new ReplyListBean[size];
            }
        };

        private String avatar;
        private String content;
        private String nickname;
        private List<UploadFileBean> attachment_list;
        private int pid;
        /**
         * uid is a long here but an int in the outer class, so this class must use readLong and
         * writeLong for it; mixing the two would misread the following field.
         */
        private long uid;
        private String username;

        public ReplyListBean() {
        }

        /**
         * Reads in write order: three strings, the attachment list, an int, a long and a final
         * string.
         */
        protected ReplyListBean(Parcel in) {
            this.avatar = in.readString();
            this.content = in.readString();
            this.nickname = in.readString();
            this.attachment_list = in.createTypedArrayList(UploadFileBean.CREATOR);
            this.pid = in.readInt();
            this.uid = in.readLong();
            this.username = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatar);
            dest.writeString(this.content);
            dest.writeString(this.nickname);
            dest.writeTypedList(this.attachment_list);
            dest.writeInt(this.pid);
            dest.writeLong(this.uid);
            dest.writeString(this.username);
        }

        /**
         * avatar, pid, uid and username have setters but no getters, so writeToParcel is the only
         * place in this class that reads them.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public List<UploadFileBean> getAttachment_list() {
            return attachment_list;
        }

        public void setAttachment_list(List<UploadFileBean> attachment_list) {
            this.attachment_list = attachment_list;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
