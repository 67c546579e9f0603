/*
 * Holds a follow state and a user id, both fixed after construction since only getters are
 * exposed; the false and 0 initial values are always overwritten by the constructor.
 */
package cn.net.vellazo.world.eventbus;

public class RefreshAttentionEB {
    private boolean isAttention = false;
    private int uId = 0;

    public RefreshAttentionEB(boolean isAttention, int uId) {
        this.isAttention = isAttention;
        this.uId = uId;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public int getuId() {
        return uId;
    }
}
