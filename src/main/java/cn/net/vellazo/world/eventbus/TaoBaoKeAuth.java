/*
 * Holds a success flag, set by the constructor and read through isSuccess.
 */
package cn.net.vellazo.world.eventbus;

public class TaoBaoKeAuth {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public TaoBaoKeAuth(boolean success) {
        this.success = success;
    }
}
