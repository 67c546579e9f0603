/*
 * Holds one product detail record as plain fields with getters and setters and no logic. Every
 * numeric field is a primitive, so unset values read as 0 or 0.0 and never as null, while the
 * String fields read as null. The setters store each value as given, with no range checks.
 */
package cn.net.vellazo.world.bean;

public class PhoneDetailDataBean {

    private int circle_id;
    /**
     * Nothing here keeps bottom_price at or below highest_price; both are independent ints.
     */
    private int bottom_price;
    private int brand_id;
    /**
     * Named corver, and its getter and setter use the same spelling, so renaming it means renaming
     * both.
     */
    private String corver;
    private int follow_count;
    /**
     * The only floating-point field, held as a double, while star_num below is a separate int, so
     * the two are not derived from each other here.
     */
    private double grade;
    private int highest_price;
    private int id;
    private String product_name;
    private int ranking;
    private String ranking_icon;
    private int review_count;
    private String screen;
    /**
     * An int flag rather than a boolean, so callers compare its numeric value; it reads as 0 until
     * set.
     */
    private int show_ranking_icon;
    private int star_num;
    private String system;
    private String tag;
    private String trait;

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public int getBottom_price() {
        return bottom_price;
    }

    public void setBottom_price(int bottom_price) {
        this.bottom_price = bottom_price;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getCorver() {
        return corver;
    }

    public void setCorver(String corver) {
        this.corver = corver;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public int getHighest_price() {
        return highest_price;
    }

    public void setHighest_price(int highest_price) {
        this.highest_price = highest_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getRanking_icon() {
        return ranking_icon;
    }

    public void setRanking_icon(String ranking_icon) {
        this.ranking_icon = ranking_icon;
    }

    public int getReview_count() {
        return review_count;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public int getShow_ranking_icon() {
        return show_ranking_icon;
    }

    public void setShow_ranking_icon(int show_ranking_icon) {
        this.show_ranking_icon = show_ranking_icon;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTrait() {
        return trait;
    }

    public void setTrait(String trait) {
        this.trait = trait;
    }

}
