/*
 * Fetches another user's reply list from the server one page at a time and keeps the first page in
 * a local cache so it can be shown again later. getReplyData restarts at page 1. On success it
 * caches that page and advances the inherited mPageIndex. getReplyMoreData sends the current index
 * and advances it on each success. Load-more is refused until a first page has succeeded, because
 * only then is the index above 1. setCache reads the cached first page back under the same user
 * key and hands it to the view.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleOtherPeppleReplyFmPresenter extends CircleOtherPeppleReplyFmContacts.AbPresenter {

    /**
     * Shared by the write in getReplyData and the read in setCache; obtained once from
     * ManagerFactory at construction.
     */
    private final CacheManager cacheInfoManager;


    public CircleOtherPeppleReplyFmPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getReplyData(Map<String, String> requestParams) {
        // The reset happens before the request is sent, so a getReplyMoreData call made before
        // this reply arrives sees 1 and returns without requesting anything.
        mPageIndex = 1;
        final int user_id = Cfsp.getInstance().getInt("othersUserId");
        // Writes into the caller's map, replacing any page_no or page_size already there.
        requestParams.put("page_no", String.valueOf(mPageIndex));
        requestParams.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getCirclePepReplyList(RequestBodyUtils.getInstance().getRequestBody(requestParams)), new ServerResponseCallBack<BaseResponse<List<CircleOtherPeppleFmReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // The cache key is built from the "othersUserId" value read when the
                        // request was sent, so the result is stored under the requested user's key.
                        // Only the first page is cached, and each refresh overwrites it; load-more
                        // results are never written here.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_REPLY + user_id, JsonUtils.toJson(response.getResult()));
                        // The first page succeeded, so the index becomes 2 and load-more is
                        // unlocked.
                        mPageIndex++;
                        mView.onSuccessReply(response);
                    } else {
                        // A rejected reply caches nothing and leaves the index at 1.
                        mView.onFailureReply(response);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onLoadError(errMsg);
                }
            }
        });
    }

    @Override
    public void getReplyMoreData(Map<String, String> requestParams) {
        // Example: after a refresh that failed, mPageIndex is still 1, so nothing is requested.
        if (mPageIndex <= 1)
            return;
        requestParams.put("page_no", String.valueOf(mPageIndex));
        requestParams.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getCirclePepReplyList(RequestBodyUtils.getInstance().getRequestBody(requestParams)), new ServerResponseCallBack<BaseResponse<List<CircleOtherPeppleFmReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Failures leave the index unchanged, so the next call asks for the same
                        // page again.
                        mPageIndex++;
                        mView.onSuccessReplyMore(response);
                    } else {
                        mView.onFailureReplyMore(response);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onLoadError(errMsg);
                }
            }
        });
    }

    @Override
    public void setCache() {
        // Read at call time, so if the stored id differs from the one the last getReplyData used,
        // a different user's entry is looked up.
        int user_id = Cfsp.getInstance().getInt("othersUserId");
        String reData = cacheInfoManager.queryValue((CfSpUtils.SP_OTHER_MINE_REPLY + user_id));
        if (mView != null) {
            // A missing or empty entry sends nothing to the view.
            if (!TextUtils.isEmpty(reData)) {
                mView.setCacheReplyData(JsonUtils.fromJsonList(reData, CircleOtherPeppleFmReplyBean.class));
            }
        }
    }
}
