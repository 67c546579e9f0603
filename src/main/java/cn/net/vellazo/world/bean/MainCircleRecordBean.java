/*
 * Record of a visited circle: id, image, name, member count, record time, circle id and user id.
 * It is Parcelable, with writeToParcel and the protected Parcel constructor mirroring each other
 * field by field, and offers toString for inspection. Unlike the other fields, the id is a boxed
 * Long, so it can be null.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页浏览圈子记录
 */
public class MainCircleRecordBean implements Parcelable {
    /**
     * Boxed so it can hold null; getId and setId pass the Long through without unboxing.
     */
    private Long id;
    private String imageUrl;
    private String circleName;
    private int memberCount;
    private long recordTime;
    private int circleId;
    private long userId;

    @Override
    public String toString() {
        // Prints every field. Strings are wrapped in quotes, so an empty name shows as '' while a
        // null one shows as null.
        return "MainCircleRecordBean{" +
                "id=" + id +
                ", imageUrl='" + imageUrl + '\'' +
                ", circleName='" + circleName + '\'' +
                ", memberCount=" + memberCount +
                ", recordTime=" + recordTime +
                ", circleId=" + circleId +
                ", userId=" + userId +
                '}';
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCircleId() {
        return this.circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public long getRecordTime() {
        return this.recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCircleName() {
        return this.circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public MainCircleRecordBean() {
    }


    /**
     * Takes the fields in declaration order. The no-arg constructor above instead leaves id and
     * both strings null and the numbers at 0.
     */
    public MainCircleRecordBean(Long id, String imageUrl, String circleName,
            int memberCount, long recordTime, int circleId, long userId) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.circleName = circleName;
        this.memberCount = memberCount;
        this.recordTime = recordTime;
        this.circleId = circleId;
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong because id may be null; it records a type tag so
        // readValue can return either null or a Long.
        dest.writeValue(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.circleName);
        dest.writeInt(this.memberCount);
        dest.writeLong(this.recordTime);
        dest.writeInt(this.circleId);
        dest.writeLong(this.userId);
    }

    protected MainCircleRecordBean(Parcel in) {
        // Must read in the same order as writeToParcel: id, imageUrl, circleName, memberCount,
        // recordTime, circleId, userId. The cast holds because that slot was written by writeValue
        // with a Long or null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.imageUrl = in.readString();
        this.circleName = in.readString();
        this.memberCount = in.readInt();
        this.recordTime = in.readLong();
        this.circleId = in.readInt();
        this.userId = in.readLong();
    }

    public static final Creator<MainCircleRecordBean> CREATOR = new Creator<MainCircleRecordBean>() {
        @Override
        public MainCircleRecordBean createFromParcel(Parcel source) {
            return new MainCircleRecordBean(source);
        }

        @Override
        public MainCircleRecordBean[] newArray(int size) {
            return new MainCircleRecordBean[size];
        }
    };
}
