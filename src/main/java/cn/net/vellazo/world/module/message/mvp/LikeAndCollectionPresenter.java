/*
 * Implements the like-and-collection presenter: each request is sent through startHttpTask, and
 * its callback routes the server response to the view, skipping delivery when mView is null.
 * Paging state lives in the inherited mPageIndex, which getDataList resets and each successful
 * page advances, so getMoreDataList only works after a first page has loaded. The first page is
 * also stored as JSON in CacheManager under one key, which getCacheData later parses back for the
 * view.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class LikeAndCollectionPresenter extends LikeAndCollectionContacts.AbPresent {
    private CacheManager cacheManager;

    public LikeAndCollectionPresenter(Context context) {
        super(context);
        // The cache manager is fetched once per presenter from the shared factory and is used both
        // by the first-page save and by getCacheData.
        cacheManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void getDataList(Map<String, String> params) {
        // Resetting to 1 makes a refresh request the first page, whatever pages were loaded
        // before. The caller's map is modified in place, so it must be mutable.
        mPageIndex = 1;
        params.put("pageNum", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().likeAndCollection(RequestBodyUtils
                .getInstance().getRequestBody(params)), new ServerResponseCallBack
                <BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        // The index advances only on success: after page 1 succeeds the index is
                        // 2, which is the page getMoreDataList requests next.
                        mPageIndex++;
                        mView.onSuccessGetData(responseData.getResult());
                        // Only the first page is cached, and it replaces the previous entry under
                        // the same key; later pages from getMoreDataList are not saved.
                        cacheManager.saveOrUpdate("SP_LIKE_AND_COLLECTION_DATA",
                                JsonUtils.toJson(responseData.getResult()));
                    } else {
                        mView.onFailGetData(responseData.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                if (mView != null) {
                    // Transport failures go to the generic onError rather than to onFailGetData,
                    // so the view gets only the message text.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getMoreDataList(Map<String, String> params) {
        // An index of 1 or less means no first page has succeeded since construction or the last
        // reset, so there is no next page to fetch and nothing is sent.
        if (mPageIndex <= 1) {
            return;
        }
        params.put("pageNum", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().likeAndCollection(RequestBodyUtils
                .getInstance().getRequestBody(params)), new ServerResponseCallBack
                <BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>>
                                          responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        // Example: a load-more with index 3 requests page 3 and moves the index to
                        // 4; a server-side failure leaves it at 3, so a retry asks for the same
                        // page.
                        mPageIndex++;

                        mView.onSuccessGetMoreData(responseData.getResult());
                    } else {
                        mView.onFailGetMoreData(responseData.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void readAll(Map<String, Object> params) {

        startHttpTask(createApiRequestServiceLogin().readAll(RequestBodyUtils
                .getInstance().getRequestObjBody(params)), new ServerResponseCallBack
                <BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>>
                                          responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {

                        mView.onSuccessAllRead(responseData);
                    } else {
                        mView.onFailAllRead(responseData);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void reply(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils
                .getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        mView.onReplySuccess();
                    } else {
                        // Server-side refusals report the status reason text; the transport
                        // failure below passes its message to the same onReplyFailure rather than
                        // to onError.
                        mView.onReplyFailure(responseData.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onReplyFailure(msg);
                }
            }
        });
    }

    @Override
    public void getCacheData() {
        String s = cacheManager.queryValue("SP_LIKE_AND_COLLECTION_DATA");
        // Nothing is delivered when no view is attached or when the cached string is null or
        // empty, for example before any first page has been saved.
        if (mView != null && !TextUtils.isEmpty(s)) {
            mView.initCacheView(JsonUtils.fromJsonList(s, LikeAndCollectionBean.class));
        }
    }
}
