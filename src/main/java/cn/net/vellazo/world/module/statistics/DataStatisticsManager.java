/*
 * Static entry points that build string maps describing app events and send them to the statistics
 * layer. firstStartTime sends straight to a new DataStatisticsPresenter through
 * appStartStatistics, so the DataStatistics flag does not apply to it. Every other method first
 * calls foundPresenter on the DataStatistics singleton, fills a map and sends it through
 * setParams. Several add a shared block of device, network and login fields via inputContent, and
 * all timestamps are formatted as yyyy-MM-dd HH:mm:ss.
 */
package cn.net.vellazo.world.module.statistics;

import android.content.Context;
import android.os.Build;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.config.DevelopConfig;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.statistics.mvp.DataStatisticsPresenter;
import cn.net.vellazo.world.utils.APKVersionCodeUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.IpUtils;
import cn.net.vellazo.world.utils.NetWorkUtils;
import cn.net.vellazo.world.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class DataStatisticsManager {
    /**
     * Builds the same device and login fields as inputContent inline, plus launchTime, and unlike
     * the other methods adds no version key.
     */
    public static void firstStartTime(Context context){
        long start = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("androidVersion", Build.VERSION.RELEASE);
        params.put("appVersion", APKVersionCodeUtils.getVerName(context));
        params.put("equipmentInfo", SystemUtil.getDeviceBrand() + SystemUtil.getSystemModel());
        params.put("ip", IpUtils.getIPAddress(context));
        params.put("launchTime", DateUtil.dateToStr(start, "yyyy-MM-dd HH:mm:ss"));

        long uid = UserInfoControl.getUserId();
        // A user id of 0 counts as logged out; for uid 1024 with no stored registerTime, the map
        // gets login "true" and uid "1024" but no registerDate.
        if (uid !=0){
            params.put("login", String.valueOf(true));
            params.put("uid", String.valueOf(uid));
            long registerTime = Cfsp.getInstance().getLong("registerTime");
            if (registerTime != 0){
                params.put("registerDate", DateUtil.dateToStr(registerTime, "yyyy-MM-dd HH:mm:ss"));
            }
        }else {
            params.put("login", String.valueOf(false));
        }
        params.put("network", NetWorkUtils.getNetworkType(context));
        params.put("operator", NetWorkUtils.getProvider(context));
        new DataStatisticsPresenter(context).appStartStatistics(params);
    }

    /**
     * Writes into the caller's map, so info must be non-null and mutable, and any existing
     * "version" entry is overwritten.
     */
    public static void statisticsUseTime(Context context,Map<String,String> info){
        DataStatistics instance = DataStatistics.getInstance();
        instance.foundPresenter(context);

        info.put("version",APKVersionCodeUtils.getVerName(context.getApplicationContext()));
        instance.setParams(DataStatisticsConstant.DURATION_USE,info);
    }

    /**
     * Same steps as statisticsUseTime but with an action type chosen by the caller;
     * statisticsUseTime equals this call with DURATION_USE.
     */
    public static void statisticsDuration(Context context,String actionType,Map<String,String> info){
        DataStatistics instance = DataStatistics.getInstance();
        instance.foundPresenter(context);

        info.put("version",APKVersionCodeUtils.getVerName(context.getApplicationContext()));
        instance.setParams(actionType,info);
    }

    /**
     * Like statisticsDuration, but also stamps the current time as clickTime into the caller's
     * map.
     */
    public static void clickTimeStatustucs(Context context, String type, Map<String, String> params){
        long start = System.currentTimeMillis();
        DataStatistics instance = DataStatistics.getInstance();
        instance.foundPresenter(context);
        params.put("version",APKVersionCodeUtils.getVerName(context.getApplicationContext()));
        params.put("clickTime", DateUtil.dateToStr(start, "yyyy-MM-dd HH:mm:ss"));
        instance.setParams(type,params);
    }

    public static  void recordUseTime(Context context,String remark,int timeNum,long calendarStart){
        DataStatistics instance = DataStatistics.getInstance();
        instance.foundPresenter(context);
        Map<String, String> params = new HashMap<>();
        params.put("remark",remark);
        // timeNum is sent as a decimal string, so 45 becomes "45"; calendarStart is formatted as a
        // date under firstReservedField.
        params.put("duration",timeNum+"");
        long createTime = System.currentTimeMillis();
        params.put("createTime",DateUtil.dateToStr(createTime, "yyyy-MM-dd HH:mm:ss"));
        params.put("firstReservedField",DateUtil.dateToStr(calendarStart, "yyyy-MM-dd HH:mm:ss"));
        // Runs after the method's own keys, so any shared key it writes would replace a value put
        // earlier.
        inputContent(context,params);
        instance.setParams("recordUseTime",params);
    }

    /**
     * Adds the shared fields to params in place, overwriting entries with the same keys; the login
     * rule matches firstStartTime.
     */
    private static void inputContent(Context context,Map<String, String> params) {
        params.put("androidVersion", Build.VERSION.RELEASE);
        params.put("appVersion", APKVersionCodeUtils.getVerName(context));
        params.put("equipmentInfo", SystemUtil.getDeviceBrand() + SystemUtil.getSystemModel());
        params.put("ip", IpUtils.getIPAddress(context));

        long uid = UserInfoControl.getUserId();
        if (uid !=0){
            params.put("login", String.valueOf(true));
            params.put("uid", String.valueOf(uid));
            long registerTime = Cfsp.getInstance().getLong("registerTime");
            if (registerTime != 0){
                params.put("registerDate", DateUtil.dateToStr(registerTime, "yyyy-MM-dd HH:mm:ss"));
            }
        }else {
            params.put("login", String.valueOf(false));
        }
        params.put("network", NetWorkUtils.getNetworkType(context));
        params.put("operator", NetWorkUtils.getProvider(context));
    }

    public static  void taobaoKeyJump(Context context,String remark,String keyword,long calendarStart,String orderId,String secondReservedField,String thirdReservedField) {
        // A null context ends the call silently, without reporting anything.
        if (context == null){
            return;
        }
        DataStatistics instance = DataStatistics.getInstance();
        instance.foundPresenter(context);
        Map<String, String> params = new HashMap<>();
        params.put("remark",remark);
        // orderId is sent under the url key and keyword under firstReservedField.
        params.put("url",orderId);
        // calendarStart is sent as the raw number, so 1500 becomes "1500", unlike recordUseTime,
        // which formats it as a date.
        params.put("duration",calendarStart+"");
        long createTime = System.currentTimeMillis();
        params.put("createTime",DateUtil.dateToStr(createTime, "yyyy-MM-dd HH:mm:ss"));
        params.put("firstReservedField",keyword);
        params.put("secondReservedField",secondReservedField);
        params.put("thirdReservedField",thirdReservedField);
        inputContent(context,params);
        instance.setParams("taobaoKeyJump",params);
    }

    public static void jdJump(Context context,String remark,String url) {
        // A null context ends the call without reporting.
        if (context == null){
            return;
        }
        DataStatistics instance = DataStatistics.getInstance();
        instance.foundPresenter(context);
        Map<String, String> params = new HashMap<>();
        params.put("remark",remark);
        params.put("url",url);
        inputContent(context, params);
        instance.setParams("jdJump",params);
    }

    public static void systemError(String remark,String url,String firstReservedField,String secondReservedField) {
        // No report is sent in the dev or test network environments.
        if (DevelopConfig.sIsDevNetworkEnv || DevelopConfig.sIsTestNetworkEnv){
            return;
        }
        DataStatistics instance = DataStatistics.getInstance();
        // There is no context parameter, so the application instance is used both for the
        // presenter and for inputContent.
        instance.foundPresenter(GfanApplication.getApp());
        Map<String, String> params = new HashMap<>();
        params.put("remark",remark);
        params.put("url",url);
        params.put("firstReservedField",firstReservedField);
        params.put("secondReservedField",secondReservedField);
        inputContent(GfanApplication.getApp(), params);
        instance.setParams("systemError",params);
    }
}
