/*
 * Plain holder for one user's display and notification settings, exposed only through getters and
 * setters with no checks or conversion. Most settings are ints, the two night-mode times and
 * fontSize are Object, and createTime is a long. userId is a field the sample below does not list.
 */
package cn.net.vellazo.world.bean;

public class SettingLookBean {

    /**
     * mallPush : 1
     * createTime : 1580814568000
     * receiveStrangeMsg : 1
     * wifiPlayer : 1
     * nightModeStartTime : null
     * nightModeEndTime : null
     * fontSize : null
     * pushNotification : 1
     * messageRemind : 1
     * systemNotification : 1
     * interactionMessagePush : 1
     */

    private int mallPush;
    /**
     * A long, because the thirteen-digit sample value is larger than the int maximum of
     * 2147483647.
     */
    private long createTime;
    private int receiveStrangeMsg;
    private int wifiPlayer;
    /**
     * These three are Object, so whatever was stored comes back uncast. The sample has them null,
     * so callers must check for null before casting.
     */
    private Object nightModeStartTime;
    private Object nightModeEndTime;
    private Object fontSize;
    private int pushNotification;
    private int messageRemind;
    private int systemNotification;
    private int interactionMessagePush;
    private int userId;

    public int getMallPush() {
        return mallPush;
    }

    public void setMallPush(int mallPush) {
        this.mallPush = mallPush;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReceiveStrangeMsg() {
        return receiveStrangeMsg;
    }

    public void setReceiveStrangeMsg(int receiveStrangeMsg) {
        this.receiveStrangeMsg = receiveStrangeMsg;
    }

    public int getWifiPlayer() {
        return wifiPlayer;
    }

    public void setWifiPlayer(int wifiPlayer) {
        this.wifiPlayer = wifiPlayer;
    }

    public Object getNightModeStartTime() {
        return nightModeStartTime;
    }

    public void setNightModeStartTime(Object nightModeStartTime) {
        this.nightModeStartTime = nightModeStartTime;
    }

    public Object getNightModeEndTime() {
        return nightModeEndTime;
    }

    public void setNightModeEndTime(Object nightModeEndTime) {
        this.nightModeEndTime = nightModeEndTime;
    }

    public Object getFontSize() {
        return fontSize;
    }

    public void setFontSize(Object fontSize) {
        this.fontSize = fontSize;
    }

    public int getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(int pushNotification) {
        this.pushNotification = pushNotification;
    }

    public int getMessageRemind() {
        return messageRemind;
    }

    public void setMessageRemind(int messageRemind) {
        this.messageRemind = messageRemind;
    }

    public int getSystemNotification() {
        return systemNotification;
    }

    public void setSystemNotification(int systemNotification) {
        this.systemNotification = systemNotification;
    }

    public int getInteractionMessagePush() {
        return interactionMessagePush;
    }

    public void setInteractionMessagePush(int interactionMessagePush) {
        this.interactionMessagePush = interactionMessagePush;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
