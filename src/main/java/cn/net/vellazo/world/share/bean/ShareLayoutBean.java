package cn.net.vellazo.world.share.bean;

/**
 * One entry of the share grid: its action type, icon and name resources.
 */
public class ShareLayoutBean {
    private int type;
    private int imageRes;
    private int nameRes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }
}
