/*
 * Carries an integer join type, set by the constructor, with no setter.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 修改加入方法对象
 */
public class UpdateJoinTypeEB {
    private int joinType;

    public UpdateJoinTypeEB(int joinType) {
        this.joinType = joinType;
    }

    public int getJoinType() {
        return joinType;
    }
}
