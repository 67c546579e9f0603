/*
 * Process-wide singleton that forwards statistics events to a presenter; the nested holder class
 * creates the instance on the first getInstance call. foundPresenter must run before setParams,
 * which wraps an action type and an info map into one parameter map for the presenter. While flag
 * is false, events are dropped and only a log line is written.
 */
package cn.net.vellazo.world.module.statistics;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.world.module.statistics.mvp.DataStatisticsPresenter;

import java.util.HashMap;
import java.util.Map;

public class DataStatistics {
    /**
     * Public switch; false suppresses every report sent through setParams.
     */
    public boolean flag = true;
    private DataStatisticsPresenter mDataStatisticsPresenter;

    private DataStatistics(){};

    private static class SingletonHolder {
        private static final DataStatistics INSTANCE = new DataStatistics();
    }

    public static DataStatistics getInstance() {
        return DataStatistics.SingletonHolder.INSTANCE;
    }

    public void foundPresenter(Context context){
        // Replaces the presenter on every call and passes the application context, so the
        // presenter does not keep an activity reachable.
        mDataStatisticsPresenter = new DataStatisticsPresenter(context.getApplicationContext());
    }

    public void setParams(String actionType,Map<String, String> info) {
        if (flag) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("actionType", actionType);
                params.put("info", info);
                mDataStatisticsPresenter.dataStatistics(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Log.e("statsdev", "不调用数据统计接口,如需修改请搜索DataStatistics类,将flag改为true");
        }
    }

}
