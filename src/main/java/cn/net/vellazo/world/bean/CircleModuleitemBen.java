/*
 * Holds one item's id, name, logo, thread texts and links, source fields and an int attType, and
 * lets the whole record be written to and rebuilt from an Android Parcel. Fields are set through
 * plain setters with no checks. writeToParcel flattens them in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so any field
 * added or moved must change both methods together.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleModuleitemBen implements Parcelable {
    private int id;
    private String name;
    private String logo;
    private String threadName;
    private String threadUrl;
    private String threadTime;
    private String fromWhere;
    private String linkMode;
    private String sourceUrl;
    private String circleAbstract;
    private int attType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }

    public String getThreadTime() {
        return threadTime;
    }

    public void setThreadTime(String threadTime) {
        this.threadTime = threadTime;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public String getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }

    public int getAttType() {
        return attType;
    }

    public void setAttType(int attType) {
        this.attType = attType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    /**
     * Returning 0 says the flattened contents hold no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write sequence is the parcel layout. attType is written right after linkMode, not in
     * declaration order, and the Parcel constructor below has to follow this sequence rather than
     * the field list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.threadName);
        dest.writeString(this.threadUrl);
        dest.writeString(this.threadTime);
        dest.writeString(this.fromWhere);
        dest.writeString(this.linkMode);
        dest.writeInt(this.attType);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.circleAbstract);
    }

    /**
     * The no-arg constructor leaves id and attType at 0 and every String null until setters run.
     * It is the public way to build an instance, since the Parcel constructor is protected.
     */
    public CircleModuleitemBen() {
    }

    /**
     * Each read must match writeToParcel in both type and position. Reading attType with
     * readString, or swapping it with sourceUrl, would shift every later value. A null string
     * written by writeString comes back as null.
     */
    protected CircleModuleitemBen(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.threadName = in.readString();
        this.threadUrl = in.readString();
        this.threadTime = in.readString();
        this.fromWhere = in.readString();
        this.linkMode = in.readString();
        this.attType = in.readInt();
        this.sourceUrl = in.readString();
        this.circleAbstract = in.readString();
    }

    /**
     * Android finds this static field by the exact name CREATOR when unparceling. createFromParcel
     * hands off to the protected constructor, and newArray returns a null-filled array of the
     * requested size.
     */
    public static final Creator<CircleModuleitemBen> CREATOR = new Creator<CircleModuleitemBen>() {
        @Override
        public CircleModuleitemBen createFromParcel(Parcel source) {
            return new CircleModuleitemBen(source);
        }

        @Override
        public CircleModuleitemBen[] newArray(int size) {
            return new CircleModuleitemBen[size];
        }
    };
}
