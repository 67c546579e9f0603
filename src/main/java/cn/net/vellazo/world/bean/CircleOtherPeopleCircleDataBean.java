/*
 * Plain holder for one circle's id, name and logo, a role name, a leaguerSum count and an abstract
 * text, filled and read through setters and getters. It does not implement Parcelable and
 * validates nothing, so an unset int reads as 0 and an unset String as null.
 */
package cn.net.vellazo.world.bean;

public class CircleOtherPeopleCircleDataBean {
    private int id;
    private String circleName;
    private String circleLogo;
    private String roleName;
    /**
     * leaguerSum is stored as given, and nothing here ties it to any list of members.
     */
    private int leaguerSum;
    private String circleAbstract;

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

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getLeaguerSum() {
        return leaguerSum;
    }

    public void setLeaguerSum(int leaguerSum) {
        this.leaguerSum = leaguerSum;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }
}
