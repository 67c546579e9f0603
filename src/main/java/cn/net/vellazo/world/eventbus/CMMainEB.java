/*
 * Event wrapping a string map. The map is stored by reference, so later changes the sender makes
 * to it show through to receivers.
 */
package cn.net.vellazo.world.eventbus;

import java.util.Map;

/**
 * 圈子基本信息修改后通知圈子管理主页 (circleName, circleLogo, circleCover)
 */
public class CMMainEB {
    private Map<String, String> map;

    public CMMainEB(Map<String, String> map) {
        this.map = map;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
