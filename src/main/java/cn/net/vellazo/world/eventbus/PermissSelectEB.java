package cn.net.vellazo.world.eventbus;

/**
 * 权限项选中 (ct: 0 可见, 1 发帖, 2 评论)
 */
public class PermissSelectEB {
    private int ct;

    public PermissSelectEB(int ct) {
        this.ct = ct;
    }

    public int getCt() {
        return ct;
    }
}
