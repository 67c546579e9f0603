/*
 * Plain mutable holder for a set of counts, flags and status strings, with one getter and setter
 * per field and no validation, conversion or Parcelable support; every value is stored and
 * returned exactly as given.
 */
package cn.net.vellazo.world.bean;

public class PublicCircleReplyBean {

    private int leaguerNumber;
    private int threadNumber;
    private boolean isReport;
    /**
     * Typed as Object, so any value can be stored here; callers must check its runtime type before
     * using it as text.
     */
    private Object nickName;
    private String circleName;
    private int days;
    /**
     * A string rather than an int or enum, so checks against it must be string comparisons.
     */
    private String authorizeStatus;
    private String status;
    private int authorizeId;
    private String notes;
    private String publicCircleAgreement;

    public int getLeaguerNumber() {
        return leaguerNumber;
    }

    public void setLeaguerNumber(int leaguerNumber) {
        this.leaguerNumber = leaguerNumber;
    }

    public int getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(int threadNumber) {
        this.threadNumber = threadNumber;
    }

    /**
     * The is-prefixed field gives accessors named isIsReport and setIsReport, so bean-style
     * tooling that derives property names from accessors sees a property called isReport.
     */
    public boolean isIsReport() {
        return isReport;
    }

    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    public Object getNickName() {
        return nickName;
    }

    public void setNickName(Object nickName) {
        this.nickName = nickName;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getAuthorizeStatus() {
        return authorizeStatus;
    }

    public void setAuthorizeStatus(String authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAuthorizeId() {
        return authorizeId;
    }

    public void setAuthorizeId(int authorizeId) {
        this.authorizeId = authorizeId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPublicCircleAgreement() {
        return publicCircleAgreement;
    }

    public void setPublicCircleAgreement(String publicCircleAgreement) {
        this.publicCircleAgreement = publicCircleAgreement;
    }
}
