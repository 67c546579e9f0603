/*
 * Holds profile text, counters, membership values and handles such as qq, wechat and weibo as
 * plain fields. Everything is read-only except nickName, whose setter lets a caller update the
 * name on an existing instance. Counters such as dynamicCount, fansCount and teamCount are
 * Strings, so any arithmetic on them needs parsing first.
 */
package cn.net.vellazo.world.bean;

public class PersonalCenterBean {
    private String autograph;
    private String birthDay;
    /**
     * These counts are Strings rather than ints, so they may be null or non-numeric; parse them
     * with care before doing arithmetic.
     */
    private String dynamicCount;
    private String fansCount;
    private String followCount;
    private String label;
    private String location;
    private String memberDesp;
    private String memberJewel;
    private String memberJumpUrl;
    /**
     * memberStatus and modifyPasswordType are raw ints; this class defines no mapping for their
     * values.
     */
    private int memberStatus;
    private String mobile;
    private int modifyPasswordType;
    private String nickName;
    private String portrait;
    private String qq;
    /**
     * Kept as a raw long; this class applies no unit or formatting.
     */
    private long reTime;
    private int sex;
    private String taobao;
    private String teamCount;
    private String wechat;
    private String weibo;

    public String getAutograph() {
        return autograph;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getDynamicCount() {
        return dynamicCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getLabel() {
        return label;
    }

    public String getLocation() {
        return location;
    }

    public String getMemberDesp() {
        return memberDesp;
    }

    public String getMemberJewel() {
        return memberJewel;
    }

    public String getMemberJumpUrl() {
        return memberJumpUrl;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public int getModifyPasswordType() {
        return modifyPasswordType;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Only setter in the class; replaces nickName in place, so every holder of this instance sees
     * the new name.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getQq() {
        return qq;
    }

    public long getReTime() {
        return reTime;
    }

    public int getSex() {
        return sex;
    }

    public String getTaobao() {
        return taobao;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeibo() {
        return weibo;
    }

    /**
     * Static nested read-only record of four Strings; being static, it holds no reference to an
     * outer instance.
     */
    public static class ActivitiesBean {
        private String desp;
        private String name;
        private String prize;
        private String url;

        public String getDesp() {
            return desp;
        }

        public String getName() {
            return name;
        }

        public String getPrize() {
            return prize;
        }

        public String getUrl() {
            return url;
        }
    }
}
