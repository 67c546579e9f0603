/*
 * Carries one reply: author and target user ids and names, content, publish time, admired state
 * and count, phone model, position, an op string and a list of attached UploadFileBean items.
 * Implementing Parcelable lets the whole reply, attachments included, be written into a Parcel and
 * rebuilt from it. writeToParcel and the protected Parcel constructor must walk the fields in the
 * same order with the same types. The attachment list goes last as a typed list whose elements are
 * rebuilt through UploadFileBean.CREATOR.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentReplyBean implements Parcelable {
    /**
     * admired is an int, not a boolean, so any value is kept. admire_count is a separate field,
     * and nothing here updates one when the other changes.
     */
    private int admired;
    private String to_nickname;
    private String pub_time;
    private int pid;
    private String avatar;
    private String content;
    private String phone_model;
    private int uid;
    private int to_uid;
    private String nickname;
    private int admire_count;
    private String position;
    private String to_username;
    private String username;
    private String op;
    /**
     * This stays null until set. A null list is parceled as a null marker and comes back as null,
     * not as an empty list.
     */
    private List<UploadFileBean> attachment_list;

    public List<UploadFileBean> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<UploadFileBean> attachment_list) {
        this.attachment_list = attachment_list;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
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

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the only record of the parcel layout, and the constructor below reads the
     * same fields in the same order. A new field has to go into the same slot in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.admired);
        dest.writeString(this.to_nickname);
        dest.writeString(this.pub_time);
        dest.writeInt(this.pid);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeString(this.phone_model);
        dest.writeInt(this.uid);
        dest.writeInt(this.to_uid);
        dest.writeString(this.nickname);
        dest.writeInt(this.admire_count);
        dest.writeString(this.position);
        dest.writeString(this.to_username);
        dest.writeString(this.username);
        dest.writeString(this.op);
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output, so the elements must be Parcelable. A null list is written as count -1.
        dest.writeTypedList(this.attachment_list);
    }

    /**
     * The default constructor leaves the ints at 0 and the strings and attachment_list null.
     */
    public CommentReplyBean() {
    }

    /**
     * Each slot is read with the call matching its write: readInt for writeInt and readString for
     * writeString. A mismatch anywhere, such as reading pid as a string, misaligns every field
     * after it.
     */
    protected CommentReplyBean(Parcel in) {
        this.admired = in.readInt();
        this.to_nickname = in.readString();
        this.pub_time = in.readString();
        this.pid = in.readInt();
        this.avatar = in.readString();
        this.content = in.readString();
        this.phone_model = in.readString();
        this.uid = in.readInt();
        this.to_uid = in.readInt();
        this.nickname = in.readString();
        this.admire_count = in.readInt();
        this.position = in.readString();
        this.to_username = in.readString();
        this.username = in.readString();
        this.op = in.readString();
        // createTypedArrayList reads the count that writeTypedList stored and rebuilds each
        // element through UploadFileBean.CREATOR. A count of -1 gives null.
        this.attachment_list = in.createTypedArrayList(UploadFileBean.CREATOR);
    }

    /**
     * Android finds this field by the exact name CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray returns a null-filled array.
     */
    public static final Creator<CommentReplyBean> CREATOR = new Creator<CommentReplyBean>() {
        @Override
        public CommentReplyBean createFromParcel(Parcel source) {
            return new CommentReplyBean(source);
        }

        @Override
        public CommentReplyBean[] newArray(int size) {
            return new CommentReplyBean[size];
        }
    };
}
