/*
 * Plain holder for one listed entry: post and circle ids, circle name and logo, member identity, a
 * label, interest text, title, image data, publish time, link mode, a URL, admire and trample
 * state, an orientation and an attType string. Every id is a String here, and only imagesSize,
 * admired, admireCount and trampled are ints. It has no Parcelable support and no checks, and
 * fields stay null or 0 until set.
 */
package cn.net.vellazo.world.bean;

public class ConcernListBean {
    private String tid;
    private String circleId;
    private String circleName;
    private String circleLogo;
    /**
     * uid and leaguerId are both kept as strings, and nothing here links one to the other.
     */
    private String uid;
    private String leaguerId;
    private String leaguerNick;
    private String leaguerImage;
    private String labelId;
    private String labelName;
    private String interest;
    private String title;
    private String images;
    /**
     * imagesSize is stored apart from images and is not derived from that string here, so the two
     * can disagree.
     */
    private int imagesSize;
    private String pub_time;
    private String link_mode;
    private String url;
    /**
     * admired and trampled are ints kept as given, not booleans. A value other than 0 or 1 passes
     * through unchanged.
     */
    private int admired;
    /**
     * admireCount and admireCountText are independent. Setting the count does not refresh the
     * text, so code that changes one must set the other as well.
     */
    private int admireCount;
    private String admireCountText;
    private int trampled;
    private String orientation;
    /**
     * attType is a String here but an int in CircleModuleitemBen, so values from the two classes
     * cannot be compared without conversion.
     */
    private String attType;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLeaguerId() {
        return leaguerId;
    }

    public void setLeaguerId(String leaguerId) {
        this.leaguerId = leaguerId;
    }

    public String getLeaguerNick() {
        return leaguerNick;
    }

    public void setLeaguerNick(String leaguerNick) {
        this.leaguerNick = leaguerNick;
    }

    public String getLeaguerImage() {
        return leaguerImage;
    }

    public void setLeaguerImage(String leaguerImage) {
        this.leaguerImage = leaguerImage;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getImagesSize() {
        return imagesSize;
    }

    public void setImagesSize(int imagesSize) {
        this.imagesSize = imagesSize;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public int getAdmireCount() {
        return admireCount;
    }

    public void setAdmireCount(int admireCount) {
        this.admireCount = admireCount;
    }

    public String getAdmireCountText() {
        return admireCountText;
    }

    public void setAdmireCountText(String admireCountText) {
        this.admireCountText = admireCountText;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getAttType() {
        return attType;
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }
}
