/*
 * Carries one int count, set at construction and read-only afterwards.
 */
package cn.net.vellazo.world.eventbus;

public class GroupSelectUserNumEB {
    private int num;

    public int getNum() {
        return num;
    }

    public GroupSelectUserNumEB(int num) {
        this.num = num;
    }
}
