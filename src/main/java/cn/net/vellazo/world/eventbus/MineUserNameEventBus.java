/*
 * Event carrying the new nickname string, fixed at construction.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 修改昵称
 */
public class MineUserNameEventBus {
    private String name;

    public MineUserNameEventBus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
