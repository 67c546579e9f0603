/*
 * Holds a topic's tag text, name, numeric id and description, and carries them through an Android
 * Parcel.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicTagBean implements Parcelable {

    private String topic_tag;
    private String topic_name;
    private int topic_id;
    private String topic_desc;

    /**
     * This public Parcel constructor reads tag, name, id and description in the same order
     * writeToParcel uses. The id is the only int among them, so moving it in one method alone
     * shifts every later read.
     */
    public TopicTagBean(Parcel parcel) {
        this.topic_tag = parcel.readString();
        this.topic_name = parcel.readString();
        this.topic_id = parcel.readInt();
        this.topic_desc = parcel.readString();
    }

    public TopicTagBean() {

    }

    /**
     * The Creator passes each Parcel to the constructor above, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<TopicTagBean> CREATOR = new Creator<TopicTagBean>() {
        @Override
        public TopicTagBean createFromParcel(Parcel in) {
            return new TopicTagBean(in);
        }

        @Override
        public TopicTagBean[] newArray(int size) {
            return new TopicTagBean[size];
        }
    };

    public String getTopic_desc() {
        return topic_desc;
    }

    public void setTopic_desc(String topic_desc) {
        this.topic_desc = topic_desc;
    }

    public String getTopic_tag() {
        return topic_tag;
    }

    public void setTopic_tag(String topic_tag) {
        this.topic_tag = topic_tag;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.topic_tag);
        parcel.writeString(this.topic_name);
        parcel.writeInt(this.topic_id);
        parcel.writeString(this.topic_desc);
    }
}
