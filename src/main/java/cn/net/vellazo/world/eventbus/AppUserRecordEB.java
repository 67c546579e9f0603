/*
 * Immutable: the second count is set once in the constructor, and there is no setter.
 */
package cn.net.vellazo.world.eventbus;

/**
 * @Describe APP 用户使用情况上报 EB
 */
public class AppUserRecordEB {
    private int useAppSecond;

    public AppUserRecordEB(int useAppSecond) {
        this.useAppSecond = useAppSecond;
    }

    public int getUseAppSecond() {
        return useAppSecond;
    }
}
