/*
 * Holds the values of one circle, each of its twenty-four fields with a getter and setter and no
 * logic. Several values typed Object accept any type, settings such as privateCircle, showNotice
 * and showShare are Strings rather than booleans, and every numeric field defaults to 0. Callers
 * reading this bean must therefore handle null, the runtime type of the Object fields and an unset
 * zero.
 */
package cn.net.vellazo.world.bean;

public class TopicSearchCircleBean {

    /**
     * id and uid are separate ints, both 0 until set.
     */
    private int id;
    private String circleName;
    private String circleLogo;
    private int backgroundId;
    /**
     * privateCircle and joinType are Strings, so they are compared as text and can be null when
     * never set.
     */
    private String privateCircle;
    private String joinType;
    /**
     * circleAbstract and shareBackground are typed Object, so any value may be stored, and readers
     * must check the type before casting.
     */
    private Object circleAbstract;
    private Object shareBackground;
    /**
     * Both dates are longs and read as 0 when unset.
     */
    private long applicationDate;
    private long updateDate;
    private int uid;
    private String circleStatus;
    /**
     * forbiddenWords is a single String, not a list, so any splitting is left to callers.
     */
    private String forbiddenWords;
    /**
     * No bound is enforced on groupMax here; 0 is both the default and a value a setter can store.
     */
    private int groupMax;
    private String notice;
    private String backgroundUrl;
    /**
     * circleHeat, opId and dataNumber are Object as well, so despite their number-like names a
     * numeric read needs a type check first.
     */
    private Object circleHeat;
    private Object opId;
    private String circleType;
    private Object dataNumber;
    private String chooseRole;
    /**
     * showNotice and showShare are Strings, not booleans.
     */
    private String showNotice;
    private String showShare;
    /**
     * welcomeSpeech is typed Object, unlike notice, which is a String.
     */
    private Object welcomeSpeech;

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

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public String getPrivateCircle() {
        return privateCircle;
    }

    public void setPrivateCircle(String privateCircle) {
        this.privateCircle = privateCircle;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public Object getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(Object circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public Object getShareBackground() {
        return shareBackground;
    }

    public void setShareBackground(Object shareBackground) {
        this.shareBackground = shareBackground;
    }

    public long getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(long applicationDate) {
        this.applicationDate = applicationDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCircleStatus() {
        return circleStatus;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public int getGroupMax() {
        return groupMax;
    }

    public void setGroupMax(int groupMax) {
        this.groupMax = groupMax;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public Object getCircleHeat() {
        return circleHeat;
    }

    public void setCircleHeat(Object circleHeat) {
        this.circleHeat = circleHeat;
    }

    public Object getOpId() {
        return opId;
    }

    public void setOpId(Object opId) {
        this.opId = opId;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public Object getDataNumber() {
        return dataNumber;
    }

    public void setDataNumber(Object dataNumber) {
        this.dataNumber = dataNumber;
    }

    public String getChooseRole() {
        return chooseRole;
    }

    public void setChooseRole(String chooseRole) {
        this.chooseRole = chooseRole;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public void setShowNotice(String showNotice) {
        this.showNotice = showNotice;
    }

    public String getShowShare() {
        return showShare;
    }

    public void setShowShare(String showShare) {
        this.showShare = showShare;
    }

    public Object getWelcomeSpeech() {
        return welcomeSpeech;
    }

    public void setWelcomeSpeech(Object welcomeSpeech) {
        this.welcomeSpeech = welcomeSpeech;
    }
}
