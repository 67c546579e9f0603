/*
 * Loads paged post lists for the other-user screen and caches each successful first page as JSON
 * under a key built from "othersUserId". getPostListData and getMyPostListData reset paging and
 * fetch page 1, and their More counterparts continue from the inherited mPageIndex. Only a
 * successful response advances that index. Both pairs share the counter and the cache key, so the
 * latest successful first load of either kind is what setCache restores. Unsuccessful responses go
 * to the failure callbacks and transport failures to onLoadError.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleOtherPepplePostFmPresenter extends CircleOtherPepplePostFmContacts.AbPresenter {
    /**
     * Backs the page-1 entry written by both first-page loads and read by setCache.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public CircleOtherPepplePostFmPresenter(Context context) {
        super(context);
    }


    @Override
    public void getPostListData(Map<String, String> map) {
        // Reset before the request is sent, so a failed refresh leaves the index at 1 and blocks
        // load-more until a first page succeeds.
        mPageIndex = 1;
        final int uid = Cfsp.getInstance().getInt("othersUserId");
        // The caller's map is modified in place, so it must accept put, and page_no and page_size
        // overwrite any values already there.
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getOtherCircleIssue(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {

                        // Neither the index nor the cache changes if the view detached before the
                        // reply, since both updates sit inside this check.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Example: page 1 succeeds and the index becomes 2, so the next
                                // load-more requests page_no 2.
                                mPageIndex++;
                                // The cache is keyed by "othersUserId" at the moment the request
                                // was sent.
                                // Only page 1 is cached. Load-more pages never overwrite it.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_POST + uid, JsonUtils.toJson(response.getResult()));
                                mView.onSuccessPostList(response);
                            } else {
                                mView.onFailurePostList(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onLoadError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getPostListMoreData(Map<String, String> map) {
        // Returns without a request until a first page has succeeded; with mPageIndex at 2 or
        // more, paging continues from the last success.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getOtherCircleIssue(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean>> response) {

                if (mView != null) {
                    if (response.isSuccess()) {
                        // Advanced only on success, so after an unsuccessful or failed page the
                        // next load-more asks for the same page again.
                        mPageIndex++;
                        mView.onSuccessPostMoreList(response);
                    } else {
                        mView.onFailurePostMoreList(response);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onLoadError(errorMsg);
                }
            }
        });
    }

    @Override
    public void setCache() {
        int uid = Cfsp.getInstance().getInt("othersUserId");
        // Uses the current "othersUserId", which may differ from the user whose posts were last
        // cached. An empty or missing entry means the view is not called.
        String cache = cacheInfoManager.queryValue(CfSpUtils.SP_OTHER_MINE_POST + uid);

        if (mView != null && !TextUtils.isEmpty(cache)) {
            List<PostBean> postBeanList = JsonUtils.fromJsonList(cache, PostBean.class);
            mView.setCache(postBeanList);
        }
    }

    /**
     * Same page-1 flow as getPostListData but against getMyPostData. It writes the same cache key
     * and resets the shared page counter, so the two list kinds cannot be paged independently on
     * one presenter.
     */
    @Override
    public void getMyPostListData(Map<String, String> map) {
        mPageIndex = 1;
        final int uid = Cfsp.getInstance().getInt("othersUserId");
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getMyPostData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {

                        if (mView != null) {
                            if (response.isSuccess()) {
                                mPageIndex++;
                                // Overwrites whatever getPostListData stored for this user id.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_POST + uid, JsonUtils.toJson(response.getResult()));
                                mView.onSuccessPostList(response);
                            } else {
                                mView.onFailurePostList(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onLoadError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getMyPostListDataMore(Map<String, String> map) {
        // Shares the guard and counter with getPostListMoreData, so it can also continue paging
        // after a first load made by getPostListData.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getMyPostData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean>> response) {

                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onSuccessPostMoreList(response);
                    } else {
                        mView.onFailurePostMoreList(response);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onLoadError(errorMsg);
                }
            }
        });
    }
}
