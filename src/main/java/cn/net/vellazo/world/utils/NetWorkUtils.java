/*
 * Turns connectivity state into short labels for reporting. getNetworkType classifies the active
 * connection as WIFI or a mobile generation. getProvider maps the SIM operator code to one of
 * three carrier names, or else to the name the SIM reports. Each call reads system services from
 * the given Context and keeps no state.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 是否联网，以及统计上报用的网络类型与运营商（旧名 NetUtils）
 */
public class NetWorkUtils {

    public static boolean isNetworkConnected(Context context) {
        return Utils.isNetConnected(context);
    }

    /**
     * WIFI / 2G / 3G / 4G / 5G / 无网络
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network, or a network that is not connected all
        // give the no-network label.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Only WIFI is checked by type; every other connection is classified by subtype, and a
        // subtype matching no case, including unknown, reports 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "3G";
        }
    }

    /**
     * 中国移动 / 中国联通 / 中国电信，其余返回运营商名称
     */
    public static String getProvider(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        // No telephony service, no SIM or an empty operator code gives the unknown label.
        if (operator == null || operator.isEmpty()) {
            return "未知";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return "中国移动";
            case "46001":
            case "46006":
            case "46009":
                return "中国联通";
            case "46003":
            case "46005":
            case "46011":
                return "中国电信";
            default:
                // Any other operator code returns the SIM's own operator name, which can be empty.
                return tm.getSimOperatorName();
        }
    }
}
