/*
 * Implements the statistics contract by posting each report to the statistics API service. Every
 * method turns its map into a request body, chooses the matching service call and runs it with
 * startHttpTask. No view method is ever invoked, so callers learn nothing of the outcome. Failures
 * are logged through LogUtils.i, and successes are either ignored or logged with the response
 * entity.
 */
package cn.net.vellazo.world.module.statistics.mvp;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.LogUtils;

import java.util.Map;

public class StatisticsPresenter extends StatisticsContacts.AbPresent {

    public StatisticsPresenter(Context context) {
        super(context);
    }

    // 日活
    @Override
    public void requestAddActive(Map<String, String> params) {
        // Daily activity report, sent as a string-valued body. Its success callback is empty, so
        // only a failure leaves a trace in the log.
        startHttpTask(createApiRequestServiceStatis().requestAddActive(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onFailure(String message) {
                // The message is only logged at info level, and the caller is not told the request
                // failed.
                LogUtils.i(message);
            }

            @Override
            public void onSuccess(BaseResponse entity) {
            }
        });
    }

    // 登录
    @Override
    public void requestLogin(Map<String, String> params) {
        // Login report, using the same string body builder, with the response entity logged on
        // success.
        startHttpTask(createApiRequestServiceStatis().requestLogin(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                Log.i("lscxd", "entity" + entity);
            }

            @Override
            public void onFailure(String message) {
                LogUtils.i(message);
            }
        });
    }

    // 扫描
    @Override
    public void requestScan(Map<String, String> params) {
        // Scan report, handled like the daily activity report, where success is ignored and only
        // failures are logged.
        startHttpTask(createApiRequestServiceStatis().requestScan(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onFailure(String message) {
                LogUtils.i(message);
            }

            @Override
            public void onSuccess(BaseResponse entity) {
            }
        });
    }

    // 使用时间
    @Override
    public void requestUserTime(Map<String, Object> params) {
        // Usage time is the only report built with getRequestStatisBodyObject, because its map
        // holds Object values. The service method it calls is named requestUseTime, not
        // requestUserTime.
        startHttpTask(createApiRequestServiceStatis().requestUseTime(RequestBodyUtils.getInstance().getRequestStatisBodyObject(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                Log.i("lscxd", "entity" + entity);
            }

            @Override
            public void onFailure(String message) {
                LogUtils.i(message);
            }
        });
    }

    // 注册渠道
    @Override
    public void requestRegisterOrigin(Map<String, String> params) {
        // Registration origin report, sent as a string body, with the entity logged on success
        // like the login report.
        startHttpTask(createApiRequestServiceStatis().requestRegisterOrigin(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                Log.i("lscxd", "entity" + entity);
            }

            @Override
            public void onFailure(String message) {
                LogUtils.i(message);
            }
        });
    }

    // PV   UV数据统计
    @Override
    public void requestPvUv(Map<String, String> params) {
        // Page view report, where success is ignored and only failures are logged.
        startHttpTask(createApiRequestServiceStatis().requestPvUv(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onFailure(String message) {
                LogUtils.i(message);
            }

            @Override
            public void onSuccess(BaseResponse entity) {
            }
        });
    }

}
