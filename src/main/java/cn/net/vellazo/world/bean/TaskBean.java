/*
 * Holds one task's values and moves them across Android Parcels: codes, text, reward count, type
 * and jump values, status, counters and two display flags. The Parcel constructor and
 * writeToParcel walk the eighteen fields in the same fixed order, with ints, strings and two flag
 * bytes interleaved. That order is kept only in those two methods, so a field added, removed or
 * reordered must change identically in both, or every later value is read from the wrong position.
 * toString lists every field.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskBean implements Parcelable {
    private int id;
    private String taskCode;
    private String name;
    private String desp;
    private int rewards;
    private int taskType;
    private int jumpType;
    private String redirectUrl;
    private String icon;
    /**
     * status is an int and statusValue a separate string; nothing here derives one from the other,
     * so each has to be set on its own.
     */
    private int status;
    private String statusValue;
    private int notGainUserCount;
    private int upperLimit;

    /**
     * threadCount and finishThreadCount are independent ints, and nothing here keeps
     * finishThreadCount at or below threadCount. A ratio computed from them must handle a
     * threadCount of 0, since int division by zero throws ArithmeticException.
     */
    private int threadCount;
    private int finishThreadCount;
    private String taskTypeName;

    /**
     * Both flags start false on an instance built with the no-argument constructor. They are
     * parceled as bytes like the rest, so they survive a round trip.
     */
    private boolean showTaskType = false;
    private boolean isBottom = false;

    /**
     * The field order here must match writeToParcel exactly. For example, rewards is the fifth
     * value read and the second int, after id and three strings.
     */
    protected TaskBean(Parcel in) {
        id = in.readInt();
        taskCode = in.readString();
        name = in.readString();
        desp = in.readString();
        rewards = in.readInt();
        taskType = in.readInt();
        jumpType = in.readInt();
        redirectUrl = in.readString();
        icon = in.readString();
        status = in.readInt();
        statusValue = in.readString();
        notGainUserCount = in.readInt();
        upperLimit = in.readInt();
        threadCount = in.readInt();
        finishThreadCount = in.readInt();
        taskTypeName = in.readString();
        // A flag byte reads as true for any nonzero value, and writeToParcel writes only 1 or 0.
        showTaskType = in.readByte() != 0;
        isBottom = in.readByte() != 0;
    }

    public TaskBean() {
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public boolean isBottom() {
        return isBottom;
    }

    /**
     * The setter for isBottom is named setBottom and its parameter is named bottom, so the
     * assignment needs no this qualifier.
     */
    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public int getFinishThreadCount() {
        return finishThreadCount;
    }

    public void setFinishThreadCount(int finishThreadCount) {
        this.finishThreadCount = finishThreadCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public int getRewards() {
        return rewards;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public int getNotGainUserCount() {
        return notGainUserCount;
    }

    public void setNotGainUserCount(int notGainUserCount) {
        this.notGainUserCount = notGainUserCount;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public boolean isShowTaskType() {
        return showTaskType;
    }

    public void setShowTaskType(boolean showTaskType) {
        this.showTaskType = showTaskType;
    }

    /**
     * Every field is printed, and quoted string values show null as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "TaskBean{" +
                "id=" + id +
                ", taskCode='" + taskCode + '\'' +
                ", name='" + name + '\'' +
                ", desp='" + desp + '\'' +
                ", rewards=" + rewards +
                ", taskType=" + taskType +
                ", jumpType=" + jumpType +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", icon='" + icon + '\'' +
                ", status=" + status +
                ", statusValue='" + statusValue + '\'' +
                ", notGainUserCount=" + notGainUserCount +
                ", upperLimit=" + upperLimit +
                ", threadCount=" + threadCount +
                ", finishThreadCount=" + finishThreadCount +
                ", taskTypeName='" + taskTypeName + '\'' +
                ", showTaskType=" + showTaskType +
                ", isBottom=" + isBottom +
                '}';
    }

    /**
     * Writes in the constructor's read order. String fields may be null, which Parcel writes and
     * reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(taskCode);
        parcel.writeString(name);
        parcel.writeString(desp);
        parcel.writeInt(rewards);
        parcel.writeInt(taskType);
        parcel.writeInt(jumpType);
        parcel.writeString(redirectUrl);
        parcel.writeString(icon);
        parcel.writeInt(status);
        parcel.writeString(statusValue);
        parcel.writeInt(notGainUserCount);
        parcel.writeInt(upperLimit);
        parcel.writeInt(threadCount);
        parcel.writeInt(finishThreadCount);
        parcel.writeString(taskTypeName);
        parcel.writeByte((byte) (showTaskType ? 1 : 0));
        parcel.writeByte((byte) (isBottom ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Creator hands each Parcel to the protected constructor, and newArray leaves every slot
     * null.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}
