/*
 * One row of the occupation list, tagged by itemType as header, content or bottom, where header
 * rows carry only a name and content rows carry the occupation data and whether it can be
 * transferred to.
 */
package cn.net.vellazo.world.module.occupation.bean;

public class OccupationBean {

    public static final int PROFESSION_HEADER = 0;
    public static final int PROFESSION_CONTENT = 1;
    public static final int PROFESSION_BOTTOM = 2;

    public String name;
    public int itemType;
    public boolean isCanTransfer;
    public MyOccupationBean data;

    public OccupationBean(int itemType, String name) {
        this.itemType = itemType;
        this.name = name;
    }

    /**
     * Leaves name null; only the other constructor sets it.
     */
    public OccupationBean(int itemType, boolean isCanTransfer, MyOccupationBean data) {
        this.itemType = itemType;
        this.isCanTransfer = isCanTransfer;
        this.data = data;
    }
}
