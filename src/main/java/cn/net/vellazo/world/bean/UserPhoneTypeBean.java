/*
 * Carries fourteen values in a mutable object, each with its own getter and setter and none
 * computed from another. It implements no serialization interface, so as it stands it cannot be
 * put into a Parcel or passed as a Serializable extra.
 */
package cn.net.vellazo.world.bean;

public class UserPhoneTypeBean {

    /**
     * String fields start as null and numeric fields as 0 until set; no setter checks its
     * argument.
     */
    private String short_name;
    private int id;
    private String corver;
    private String product_detial;
    private int update_status;
    private String os;
    /**
     * Held apart from os; no method here compares or combines the two.
     */
    private String curr_os;
    private int circle_id;
    private String circle_name;
    private int circle_users;
    /**
     * The only double field, so an unset value reads as 0.0 and a value such as 4.5 keeps its
     * fraction, unlike the int fields.
     */
    private double product_grade;
    private int star_num;
    private String screen_size;
    private int current;

    /**
     * Accessors are not in field order, since getId and setId sit between the short_name pair;
     * moving them changes nothing at run time.
     */
    public String getShort_name() {
        return short_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getCorver() {
        return corver;
    }

    public void setCorver(String corver) {
        this.corver = corver;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }

    public String getProduct_detial() {
        return product_detial;
    }

    public void setProduct_detial(String product_detial) {
        this.product_detial = product_detial;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getCurr_os() {
        return curr_os;
    }

    public void setCurr_os(String curr_os) {
        this.curr_os = curr_os;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getCircle_users() {
        return circle_users;
    }

    public void setCircle_users(int circle_users) {
        this.circle_users = circle_users;
    }

    public double getProduct_grade() {
        return product_grade;
    }

    public void setProduct_grade(double product_grade) {
        this.product_grade = product_grade;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String getScreen_size() {
        return screen_size;
    }

    public void setScreen_size(String screen_size) {
        this.screen_size = screen_size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
