package cn.net.vellazo.world.eventbus;

/**
 * 权限项取消选中 (ct: 0 可见, 1 发帖, 2 评论)
 */
public class PermissUnSelectEB {
    private int ct;

    public PermissUnSelectEB(int ct) {
        this.ct = ct;
    }

    public int getCt() {
        return ct;
    }
}
