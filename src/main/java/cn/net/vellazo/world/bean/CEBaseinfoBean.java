/*
 * Holds circle fields such as name, logo, notice and cover URL, plus a list of nested ListBean
 * entries, all reached only through getters and setters. It does not implement Parcelable, so it
 * cannot be written into a Parcel as it stands. Getters hand back the stored references
 * themselves, so a caller that changes the returned list changes this bean too.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

/**
 * Description: 圈子基础信息
 */
public class CEBaseinfoBean {

    /**
     * id and uid are int and stay 0 until set.
     */
    private int id;
    private String circleName;
    private String circleLogo;
    private int backgroundId;
    /**
     * privateCircle, joinType, circleStatus and forbiddenWords are Strings, so comparisons against
     * them must use equals rather than ==.
     */
    private String privateCircle;
    private String joinType;
    private String circleAbstract;
    /**
     * Typed Object, so any value may be stored; code reading it must check the runtime type before
     * casting, or a ClassCastException follows.
     */
    private Object shareBackground;
    private int uid;
    private String circleStatus;
    private String forbiddenWords;
    private String notice;
    private String coverUrl;
    private String joinNotice;
    /**
     * Stays null until setList is called, so callers iterating it should check for null first.
     */
    private List<ListBean> list;

    /**
     * The getter and setter pairs below copy values in and out with no checks, so any value,
     * including null for the String and Object fields, is accepted.
     */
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

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getJoinNotice() {
        return joinNotice;
    }

    public void setJoinNotice(String joinNotice) {
        this.joinNotice = joinNotice;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of list; like its outer class it is a plain holder with no Parcel support.
     */
    public static class ListBean {

        private int id;
        /**
         * cricleId and bgType are Object as well, so the same type check applies before any cast.
         */
        private Object cricleId;
        private String colorCode;
        private String bgUrl;
        private Object bgType;
        private String bgStatus;
        /**
         * createDate and updateDate are long, so values beyond the int range fit; an unset value
         * stays 0.
         */
        private long createDate;
        private long updateDate;
        private int uid;
        private String bgMaxImg;
        /**
         * Boolean field whose getter uses the is prefix, isColorOrNOt, rather than get.
         */
        private boolean colorOrNOt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCricleId() {
            return cricleId;
        }

        public void setCricleId(Object cricleId) {
            this.cricleId = cricleId;
        }

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public Object getBgType() {
            return bgType;
        }

        public void setBgType(Object bgType) {
            this.bgType = bgType;
        }

        public String getBgStatus() {
            return bgStatus;
        }

        public void setBgStatus(String bgStatus) {
            this.bgStatus = bgStatus;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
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

        public String getBgMaxImg() {
            return bgMaxImg;
        }

        public void setBgMaxImg(String bgMaxImg) {
            this.bgMaxImg = bgMaxImg;
        }

        public boolean isColorOrNOt() {
            return colorOrNOt;
        }

        public void setColorOrNOt(boolean colorOrNOt) {
            this.colorOrNOt = colorOrNOt;
        }
    }
}
