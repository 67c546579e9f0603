/*
 * Drives the other-user profile screen: it loads the profile, sends follow and unfollow requests,
 * and restores cached data. A successful profile load is saved as JSON under the profile prefix
 * plus "othersUserId" before the view is told. setCache reads that entry together with a
 * circle-list entry under the same id suffix. Follow and unfollow results go to their own
 * callbacks, and every transport failure goes to onError.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleOtherPepplePresenter extends CircleOtherPeppleContracts.AbPresenter {
    /**
     * Holds the profile entry written here and both entries that setCache reads.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public CircleOtherPepplePresenter(Context context) {
        super(context);
    }


    @Override
    public void getOtherPersonalCenter(Map<String, String> map) {
        // Declared final so the anonymous callback can use it after the request returns.
        final int requestUid = Cfsp.getInstance().getInt("othersUserId");
        startHttpTask(createApiRequestServiceLogin().getOtherUsersData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<OtherPeopleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<OtherPeopleBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {

                                // The profile cache key uses "othersUserId" read when the request
                                // was sent.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_PRESENTER + requestUid, JsonUtils.toJson(response.getResult()));

                                // The cache is written before this callback, so a restore
                                // triggered from inside it already sees the new profile.
                                mView.onSuccessPersonalCenter(response);
                            } else {
                                if (mView != null) {
                                    // An unsuccessful response without a status object produces no
                                    // callback at all; with one, the view gets its status reason.
                                    if (response.getStatus() != null) {
                                        mView.onFaultPersonalCenter(response.getStatus().getStatusReason());
                                    }
                                }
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
    public void setOtherPersonalAttention(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().setAttention(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A failed follow response with a status is reported through onError.
                        if (mView != null && response.isSuccess()) {
                            mView.onSuccessAttention(response);
                        } else if (mView != null && response.getStatus() != null) {
                            // With no status object nothing reaches the view; with one, its reason
                            // takes the same onError path and flag as a transport failure, unlike
                            // the profile load's dedicated fault callback.
                            mView.onError(response.getStatus().getStatusReason(), true);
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
    public void setOtherPersonalUnAttention(Map<String, String> map) {
        // Uses setUnAttention with the same request-body conversion, and the map is passed through
        // unchanged.
        startHttpTask(createApiRequestServiceLogin().setUnAttention(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A failed-status unfollow produces no view callback.
                        if (mView != null && response.isSuccess()) {
                            mView.onSuccessUnAttention(response);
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
        // Reads the current "othersUserId", so it restores whichever user is stored now, not
        // necessarily the last one fetched.
        int uid = Cfsp.getInstance().getInt("othersUserId");
        String presenrter = cacheInfoManager.queryValue(CfSpUtils.SP_OTHER_MINE_PRESENTER + uid);
        // The circle list is read every time; only the profile entry decides whether the view is
        // called.
        String circles = cacheInfoManager.queryValue(CfSpUtils.SP_OTHER_MINE_CIRCLE + uid);
        // If the profile entry is empty the view is not called, even when a circle list is cached.
        if (mView != null && !TextUtils.isEmpty(presenrter)) {
            OtherPeopleBean otherPeopleBean = JsonUtils.fromJson(presenrter, OtherPeopleBean.class);
            List<CircleOtherPeopleCircleDataBean> circleOtherPeopleCircleDataBeans = JsonUtils.fromJsonList(circles, CircleOtherPeopleCircleDataBean.class);
            mView.setCache(otherPeopleBean, circleOtherPeopleCircleDataBeans);
        }
    }
}
