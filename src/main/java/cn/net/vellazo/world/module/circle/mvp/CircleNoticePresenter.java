/*
 * Loads a circle notice from the server and keeps a JSON copy so the screen can show it again
 * later. Saving and restoring both build their key from the same prefix plus the "circleNoticeId"
 * value in Cfsp, so they only meet when that value is equal at both times. A successful response
 * is cached and then delivered, an unsuccessful one goes to onRefreshFail, and a transport failure
 * goes to onError.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleNoticeBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class CircleNoticePresenter extends CircleNoticeContacts.AbPresenter {
    /**
     * Shared by the network path and the restore path, and fetched from the factory once per
     * presenter.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public CircleNoticePresenter(Context context) {
        super(context);
    }


    @Override
    public void getNoticeData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getNoticeData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<CircleNoticeBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleNoticeBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // The id is read when the response arrives, not when the request was sent,
                        // so a change in between files the notice under the new id.
                        int circleNoticeId = Cfsp.getInstance().getInt("circleNoticeId");
                        // The cache write sits inside the mView check, so nothing is saved if the
                        // view detached before the reply.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_CIRCLE_NOTICE_DATA + circleNoticeId, JsonUtils.toJson(response.getResult()));

                        mView.onSuccessNoticeData(response);
                    } else {
                        mView.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    @Override
    public void setCache() {
        int circleNoticeId = Cfsp.getInstance().getInt("circleNoticeId");
        String cache = cacheInfoManager.queryValue(CfSpUtils.SP_CIRCLE_NOTICE_DATA + circleNoticeId);
        // With no attached view or an empty cache entry the call does nothing.
        if (mView != null && !TextUtils.isEmpty(cache)) {
            CircleNoticeBean circleNoticeBean = JsonUtils.fromJson(cache, CircleNoticeBean.class);
            mView.setCache(circleNoticeBean);
        }

    }
}
