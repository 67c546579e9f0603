/*
 * Runs the in-circle search and follow requests and routes each result to the view callback of the
 * same kind. Every search hits one endpoint, with the params map turned into JSON, URL-encoded and
 * paged by the inherited mPageIndex and mPageSize fields. Post and user searches share that one
 * page counter: a first-page call resets it to 1 and each successful response advances it, so a
 * load-more call belongs after a successful first-page call. Failures reported by the callback go
 * to onError rather than to the kind-specific fail callback.
 */
package cn.net.vellazo.world.module.circle.search.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.net.URLEncoder;
import java.util.Map;

/**
 * <p>Description: 圈子内搜索的Presenter</p>
 */
public class CircleSearchResultPresenter extends CircleSearchResultContacts.AbPresent {

    public CircleSearchResultPresenter(Context context) {
        super(context);
    }

    @Override
    public void getSearchSynInCircle(Map<String, Object> params) {
        // The combined search neither resets nor advances the counter, so it sends whatever page
        // the last post or user search left behind.
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        // The caller's map gains page and pageSize keys, overwriting any it already held. It is
        // then serialized to a JSON string and URL-encoded as the single argument of
        // getSearchResultInCircle.
        startHttpTask(createApiRequestServiceSearch().
                        getSearchResultInCircle(
                                URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJsonObj(params))),
                new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> response) {
                        // When mView is null the result is dropped; every callback in this class
                        // checks it the same way.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessSyn(response);
                            } else {
                                mView.onFailSyn(response);
                            }
                        }
                    }

                    // Failures reported by ServerResponseCallBack skip onFailSyn and go to the
                    // shared onError handler, as in every request here.
                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg, true);
                        }
                    }
                });
    }

    @Override
    public void getSearchPostInCircle(Map<String, Object> params) {
        // A new post search always asks for page 1, whatever an earlier search advanced the
        // counter to.
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceSearch().
                        getSearchResultInCircle(
                                URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJsonObj(params))),
                new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessPost(response);
                                // The counter advances only after success, so the next load-more
                                // asks for the following page: page 1 succeeds, mPageIndex becomes
                                // 2, and getSearchPostMoreInCircle then sends page=2.
                                mPageIndex++;
                            } else {
                                mView.onFailPost(response);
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
    public void getSearchPostMoreInCircle(Map<String, Object> params) {
        // No reset here; it sends the page left by the last successful post or user call.
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceSearch().
                        getSearchResultInCircle(
                                URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJsonObj(params))),
                new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onLoadSuccessPost(response);
                                mPageIndex++;
                            } else {
                                // On a rejected response the counter stays put, so retrying
                                // load-more asks for the same page again.
                                mView.onLoadFailPost(response);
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
    public void setAttention(Map<String, String> params, int pos) {
        // Follow goes through the login service with a request body built from the map, not the
        // URL-encoded search format. No paging keys are added.
        startHttpTask(createApiRequestServiceLogin().
                        setAttention(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessAttention(response, pos);
                            } else {
                                mView.onFailAttention(response, pos);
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

    /**
     * Mirrors setAttention against the unfollow endpoint, with results routed to the UnAttention
     * callbacks.
     */
    @Override
    public void setUnAttention(Map<String, String> params, int pos) {
        startHttpTask(createApiRequestServiceLogin().
                        setUnAttention(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessUnAttention(response, pos);
                            } else {
                                mView.onFailUnAttention(response, pos);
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
    public void getSearchUserInCircle(Map<String, Object> params) {
        // User search shares mPageIndex with post search, so this reset also restarts any post
        // paging in progress.
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceSearch().
                        getSearchResultInCircle(
                                URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJsonObj(params))),
                new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessUser(response);
                                mPageIndex++;
                            } else {
                                mView.onFailUser(response);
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
    public void getSearchUserMoreInCircle(Map<String, Object> params) {
        // Reads the shared counter, so it continues from whichever post or user call last advanced
        // it, not necessarily a user search.
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceSearch().
                        getSearchResultInCircle(
                                URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJsonObj(params))),
                new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onLoadSuccessUser(response);
                                mPageIndex++;
                            } else {
                                mView.onLoadFailUser(response);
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
}
