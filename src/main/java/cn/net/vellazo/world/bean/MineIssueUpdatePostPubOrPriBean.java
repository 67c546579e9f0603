/*
 * Holds one integer flag, is_private, whose sample value is 0; no other values are defined here.
 */
package cn.net.vellazo.world.bean;

public class MineIssueUpdatePostPubOrPriBean {

    /**
     * is_private : 0
     */

    private int is_private;

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }
}
