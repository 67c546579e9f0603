/*
 * Holds an array of power id strings; the getter returns the same array, so callers can change its
 * elements.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 保存自定义权限
 */
public class UpdateRolepermissEB {
    private String[] powerIds;

    public UpdateRolepermissEB(String[] powerIds) {
        this.powerIds = powerIds;
    }

    public String[] getPowerIds() {
        return powerIds;
    }
}
