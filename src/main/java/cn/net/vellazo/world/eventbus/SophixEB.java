/*
 * Pairs an integer code with a SophixManager reference, both replaceable through their setters.
 */
package cn.net.vellazo.world.eventbus;

import com.taobao.sophix.SophixManager;

public class SophixEB {
    private int code;
    private SophixManager sophixManager;

    /**
     * Stores the manager reference as given; no copy is made and null is accepted.
     */
    public SophixEB(int code, SophixManager sophixManager) {
        this.code = code;
        this.sophixManager = sophixManager;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public SophixManager getSophixManager() {
        return sophixManager;
    }

    public void setSophixManager(SophixManager sophixManager) {
        this.sophixManager = sophixManager;
    }
}
