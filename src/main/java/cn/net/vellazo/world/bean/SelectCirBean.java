/*
 * Holds one circle's summary (id, circleName, circleLogo, circleAbstract, label id and name,
 * leaguerSum) and makes it Parcelable so it can be handed between Android components.
 * writeToParcel writes the seven fields in a fixed order. CREATOR rebuilds an instance through the
 * protected Parcel constructor, which reads them in that same order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCirBean implements Parcelable {

    /**
     * id : 511522
     * circleName : d
     * circleAbstract : 据工信部官网消息，虚拟专用网络业务（VPN业务）在经营许可证信息中有明确要求，不得租用未经国家有关主管部门批准设立的网络and
     * labelId : 4
     * labelName : 时政要闻
     * leaguerSum: 0
     */

    private int id;
    private String circleName;
    private String circleLogo;
    private String circleAbstract;
    private int labelId;
    private String labelName;
    private int leaguerSum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getLeaguerSum() {
        return leaguerSum;
    }

    public void setLeaguerSum(int leaguerSum) {
        this.leaguerSum = leaguerSum;
    }


    public int describeContents() {
        // Returns 0, since no written field is a file descriptor.
        return 0;
    }

    // 封装参数写入Parcel
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is int, three strings, int, string, int, and it must match the constructor
        // below. labelId and leaguerSum are plain ints, so an unset one is written and read back
        // as 0.
        dest.writeInt(id);
        dest.writeString(circleName);
        dest.writeString(circleLogo);
        dest.writeString(circleAbstract);

        dest.writeInt(labelId);
        dest.writeString(labelName);
        dest.writeInt(leaguerSum);

    }


    public static final Creator<SelectCirBean> CREATOR = new Creator<SelectCirBean>() {
        // 创建时调用
        public SelectCirBean createFromParcel(Parcel source) {
            return new SelectCirBean(source);
        }

        public SelectCirBean[] newArray(int size) {
            return new SelectCirBean[size];
        }

    };

    public SelectCirBean(){

    }
    /**
     * Reads by position in the order writeToParcel wrote. For example, dropping the circleLogo
     * read would make circleAbstract receive the logo string and shift every later field by one.
     */
    protected SelectCirBean(Parcel in) {
        this.id = in.readInt();
        this.circleName = in.readString();
        this.circleLogo = in.readString();
        this.circleAbstract = in.readString();

        this.labelId = in.readInt();
        this.labelName = in.readString();
        this.leaguerSum = in.readInt();

    }

}
