/*
 * Describes one message entry: the sender, the circle, the old and new message texts, several ids,
 * int status codes and a link. Every value is read-only except praiseStatus, which has a setter so
 * that an entry's praise state can be changed after creation.
 */
package cn.net.vellazo.world.bean;

public class LikeAndCollectionBean {
    /**
     * praiseStatus is the only field that can change, and its int codes are not defined in this
     * class.
     */
    private int praiseStatus;
    /**
     * pid and tid are ints while id is a String, so comparing them needs a conversion.
     */
    private int pid;
    private int tid;
    private String url;
    private String icon;
    private String messageTitle;
    private String newMessage;
    private String date;
    private int status;
    private String id;
    private int viewModel;
    /**
     * link_mode keeps a snake_case name while the other fields use camelCase. Renaming it would
     * change the property name that any name-based mapping looks for.
     */
    private String link_mode;
    private int subType;
    /**
     * oldMessage and newMessage are independent strings, and nothing here compares or links them.
     */
    private String oldMessage;
    private String userNickname;
    private String userIcon;
    private int sendUserId;
    private String circleName;
    private int circleId;
    private String messageType;
    private String phoneType;
    /**
     * auditStatus, status, subType and viewModel are separate int codes with no validation, and
     * any unset one is 0.
     */
    private int auditStatus;

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public int getPid() {
        return pid;
    }

    public int getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public int getViewModel() {
        return viewModel;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public int getSubType() {
        return subType;
    }

    public String getOldMessage() {
        return oldMessage;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public int getAuditStatus() {
        return auditStatus;
    }
}
