/*
 * Loads another user's circle posts page by page, caches that user's first page, and sends sort
 * and notice-setting requests whose responses go to the view. The user is read from the Cfsp store
 * under othersUserId, both when caching after a first-page load and when restoring from cache, so
 * that value must be set before either runs. The first-page and more-page loads share the
 * inherited page counter. List loads report transport failures through onLoadError, while the sort
 * and notice calls use onError. All callbacks return early once the view is gone.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class OtherMineCircleMorePresenter extends MineUserCircleContacts.AbPresenter {

    /**
     * This cache is written by the first-page load and read by setCacheOtherCircleData.
     */
    private final CacheManager cacheInfoManager;

    public OtherMineCircleMorePresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getUserInfoCircle(Map<String, String> map) {
        // Paging is reset before the user id is read. The map holds strings, so page numbers are
        // converted, and the caller's map is changed in place.
        mPageIndex = 1;
        final int userId = Cfsp.getInstance().getInt("othersUserId");
        map.put("page", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin()
                        .getOtherCircleListData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> data) {
                        if (mView == null) {
                            return;
                        }
                        if (data.isSuccess()) {
                            // The cache key uses the user id stored under "othersUserId" at the
                            // time the request was sent.
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_POST_OTHER_MINE_CIRCLE + userId, JsonUtils.toJson(data.getResult()));
                            // The counter advances before the view is told, so it is already 2
                            // while onSuccessCircleData runs.
                            mPageIndex++;
                            mView.onSuccessCircleData(data);
                        } else {
                            mView.onFailCircleData(data);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView == null) {
                            return;
                        }
                        // A transport failure leaves the page counter as it was.
                        mView.onLoadError(errMsg);
                    }
                });
    }


    @Override
    public void getUserInfoCircleMore(Map<String, String> map) {
        // While the counter is 1 or less, nothing is sent and no callback fires. This happens
        // right after getUserInfoCircle reset the counter and before its success raised it to 2.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("page", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin()
                        .getOtherCircleListData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> data) {
                        if (mView == null) {
                            return;
                        }
                        if (data.isSuccess()) {
                            // Example: after a first page the index is 2, so this request sent
                            // page 2, and a success makes the next one ask for page 3. A rejected
                            // response keeps it at 2.
                            mPageIndex++;
                            mView.onSuccessCircleDataMore(data);
                        } else {
                            mView.onFailCircleDataMore(data);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.onLoadError(errMsg);
                    }
                });

    }

    @Override
    public void getUserInfoSort(Map<String, String> map) {
        // The response reaches the view whether or not the server marked it a success, so the view
        // must check it.
        startHttpTask(createApiRequestServiceLogin()
                        .getCircleSort(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView == null) {
                            return;
                        }
                        mView.onSuccessCircleSort(data);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.onError(errMsg, true);
                    }
                });
    }

    @Override
    public void setCircleNoticeData(Map<String, String> map) {
        // Like the sort call, this passes the response on without a success check and leaves
        // paging and the cache alone.
        startHttpTask(createApiRequestServiceLogin()
                        .getUserCircleInfoSet(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<SettingCircleNoticeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView == null) {
                            return;
                        }
                        mView.onSuccessCircleNotice(data);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.onError(errMsg, true);
                    }
                });
    }

    @Override
    public void setCircleNoticeDataChange(Map<String, String> map) {
        // Sends the setting change held in the map; any server response, successful or not, goes
        // to onSuccessCircleNoticeChange.
        startHttpTask(createApiRequestServiceLogin()
                        .getUserCircleInfoStatus(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView == null) {
                            return;
                        }
                        mView.onSuccessCircleNoticeChange(data);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.onError(errMsg, true);
                    }
                });
    }

    @Override
    public void setCacheOtherCircleData() {
        // The current othersUserId picks the entry, so this returns what getUserInfoCircle stored
        // for that same user id.
        int userId = Cfsp.getInstance().getInt("othersUserId");
        String circleData = cacheInfoManager.queryValue(CfSpUtils.SP_POST_OTHER_MINE_CIRCLE + userId);
        // Nothing reaches the view when no entry is stored for this user or the view is gone.
        if (mView == null || TextUtils.isEmpty(circleData)) {
            return;
        }
        List<CircleOtherPeopleCircleDataBean> list = JsonUtils.fromJsonList(circleData, CircleOtherPeopleCircleDataBean.class);
        mView.setCacheOtherCircleData(list);
    }

    @Override
    public void setCache() {

    }

    @Override
    public void setCacheMyCircleData() {

    }

}
