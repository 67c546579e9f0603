/*
 * Holds a user entry with an int id, a name, a label, a portrait and fansCount, which is kept as a
 * String. Only concerned has a setter, so it is the one value callers can flip in place.
 */
package cn.net.vellazo.world.bean;

public class RecommendUserBean {
    private boolean concerned;
    private String fansCount;
    private int id;
    private String label;
    private String portrait;
    private String username;

    public boolean isConcerned() {
        return concerned;
    }

    public void setConcerned(boolean concerned) {
        this.concerned = concerned;
    }

    public String getFansCount() {
        return fansCount;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUsername() {
        return username;
    }
}
