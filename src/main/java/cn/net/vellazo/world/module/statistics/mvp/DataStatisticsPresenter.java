/*
 * Sends two statistics reports through the login API service. Each turns its parameter map into a
 * request body and hands the call and a callback to startHttpTask. Neither callback touches a
 * view: success logs the returned status code and the parameters sent, and failure logs the
 * message, so callers get no result back.
 */
package cn.net.vellazo.world.module.statistics.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.LogUtils;

import java.util.Map;

public class DataStatisticsPresenter extends DataStatisticsContacts.AbPresenter {

    public DataStatisticsPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void appStartStatistics(final Map<String, String> params) {
        // The params argument is final so the anonymous callback can read it when logging on
        // success.
        startHttpTask(createApiRequestServiceLogin().getDataStatistics(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                LogUtils.e("wjh","app首次启动,请求状态: ->>>>>" + entity.getStatusCode());
                LogUtils.e("wjh","app启动参数: ->>>>>" + params);
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e("wjh","app首次启动,错误日志: ->>>>>" + message);
            }
        });
    }

    @Override
    public void dataStatistics(Map<String, Object> params) {
        // Object-valued maps go through getRequestObjBody rather than getRequestBody, so each body
        // builder is matched to the map's value type.
        startHttpTask(createApiRequestServiceLogin().statisticsData(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                LogUtils.e("wjh","数据统计: ->>>>>" + entity.getStatusCode());
                LogUtils.e("wjh","数据统计参数: ->>>>>" + params);
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e("wjh","数据统计,错误日志: ->>>>>" + message);
            }
        });
    }
}
