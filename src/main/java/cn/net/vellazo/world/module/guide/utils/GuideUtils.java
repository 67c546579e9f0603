/*
 * Reads stored guide flags through Cfsp and turns them into yes/no checks.
 */
package cn.net.vellazo.world.module.guide.utils;

import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.utils.Cfsp;

public class GuideUtils {
    public static boolean isFirstGuid() {
        return !Cfsp.getInstance().getBoolean(CfSpUtils.SP_GUIDE_IS_FIRST);
    }
    public static boolean isFirst() {
        // True only when SP_GUIDE_IS_FIRST is unset and SP_GUIDE_IS_GUID is set.
        return !Cfsp.getInstance().getBoolean(CfSpUtils.SP_GUIDE_IS_FIRST)&&Cfsp.getInstance().getBoolean(CfSpUtils.SP_GUIDE_IS_GUID);
    }

    public static boolean isGetYs() {
        return Cfsp.getInstance().getBoolean(CfSpUtils.SP_GUIDE_GET_YS);
    }
}
