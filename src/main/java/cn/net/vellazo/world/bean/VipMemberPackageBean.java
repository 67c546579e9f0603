/*
 * One package option with an id, a description, two prices and two urls, all Strings, plus a
 * checked flag. checked is the only field with a setter; prices stay as text, so comparing
 * markingPrice with payMoney needs parsing.
 */
package cn.net.vellazo.world.bean;

public class VipMemberPackageBean {
    private boolean checked;
    private String desp;
    private String markingPrice;
    private String memberDespUrl;
    private String memberServiceUrl;
    private String packageId;
    private String payMoney;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDesp() {
        return desp;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    public String getMemberDespUrl() {
        return memberDespUrl;
    }

    public String getMemberServiceUrl() {
        return memberServiceUrl;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPayMoney() {
        return payMoney;
    }
}
