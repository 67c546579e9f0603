/*
 * Holds the details of one circle: a long id, name, logo, abstract and notice as typed values,
 * plus several fields typed as Object. It has only getters and setters, with no Parcelable support
 * and no validation, so any reference field may be null.
 */
package cn.net.vellazo.world.bean;

public class SortCircleDetailBean {

    /**
     * id : 6000000001268019
     * circleName : 测试圈子与转发
     * circleLogo :
     * backgroundId : null
     * privateCircle : null
     * joinType : null
     * circleAbstract : 啦啦啦啦啦与转发
     * shareBackground : null
     * applicationDate : null
     * updateDate : null
     * uid : null
     * circleStatus : null
     * forbiddenWords : null
     * groupId : null
     * notice
     */

    private long id;
    private String circleName;
    private String circleLogo;
    /**
     * Object-typed fields hold any value assigned to them, and the sample above shows each of them
     * as null. No concrete type is fixed, so a caller must check the runtime type before casting.
     */
    private Object backgroundId;
    private Object privateCircle;
    private Object joinType;
    private String circleAbstract;
    private Object shareBackground;
    private Object applicationDate;
    private Object updateDate;
    private Object uid;
    private Object circleStatus;
    private Object forbiddenWords;
    private Object groupId;
    private String notice; //圈子公告

    /**
     * The sample id, 6000000001268019, is far above the int maximum of 2147483647, which is why
     * the id is a long. Narrowing it to int would corrupt such ids.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    /**
     * Returned exactly as stored with no conversion. This holds for every Object getter in this
     * class.
     */
    public Object getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(Object backgroundId) {
        this.backgroundId = backgroundId;
    }

    public Object getPrivateCircle() {
        return privateCircle;
    }

    public void setPrivateCircle(Object privateCircle) {
        this.privateCircle = privateCircle;
    }

    public Object getJoinType() {
        return joinType;
    }

    public void setJoinType(Object joinType) {
        this.joinType = joinType;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public Object getShareBackground() {
        return shareBackground;
    }

    public void setShareBackground(Object shareBackground) {
        this.shareBackground = shareBackground;
    }

    public Object getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Object applicationDate) {
        this.applicationDate = applicationDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getUid() {
        return uid;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public Object getCircleStatus() {
        return circleStatus;
    }

    public void setCircleStatus(Object circleStatus) {
        this.circleStatus = circleStatus;
    }

    public Object getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(Object forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Stores the text as given, including null. Nothing trims it or checks its length.
     */
    public void setNotice(String notice) {
        this.notice = notice;
    }
}
