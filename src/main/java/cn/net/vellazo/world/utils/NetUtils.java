package cn.net.vellazo.world.utils;

import android.content.Context;

/**
 * 网络是否可用；网络状态的判断见 Util.getNetState
 */
public class NetUtils {

    public static boolean isNetworkConnected(Context context) {
        return Util.isNetConnected(context);
    }
}
