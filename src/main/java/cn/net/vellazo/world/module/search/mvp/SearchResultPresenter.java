/*
 * Runs paged search requests for several result categories and two per-item requests, and reports
 * each outcome back to the attached view. Each search method writes "page" and "pageSize" into the
 * caller's map, turns the map into JSON, URL-encodes it and passes it to getSearchResult. Its
 * callback then calls a category-specific view method. The page counter mPageIndex and the size
 * mPageSize come from the base class, and every search method here reads the same counter. A
 * first-page method (getSearchProduct, getSearchCir, getSearchUser, getSearchPost) resets it to 1,
 * and the matching "More" method continues from wherever the last successful call left it.
 */
package cn.net.vellazo.world.module.search.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Every callback checks mView for null first, so a result that arrives when no view is set is
 * dropped without any report.
 */
public class SearchResultPresenter extends SearchResultContacts.AbPresent {

    public SearchResultPresenter(Context context) {
        super(context);
    }

    /**
     * Loads the next product page using the current mPageIndex without resetting it, so it expects
     * getSearchProduct to have run first. On success the counter advances; on a failed response it
     * stays put, so calling again requests the same page.
     */
    @Override
    public void getSearchProductMore(Map<String, String> params) {

        // These put calls overwrite any "page" or "pageSize" the caller already placed in the map.
        // The caller's own map object is changed.
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));


        // The map is serialized by RequestBodyUtils.getRequestJson, and the JSON string is
        // URL-encoded with the platform default charset before it reaches getSearchResult.
        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onLoadSuccess(response);
                        // The counter is incremented only after the view has handled the page, so
                        // a failed response leaves it on the page that failed.
                        mPageIndex++;
                    } else {
                        mView.onLoadError(response.getErrorMsg());
                    }
                }
            }

            // Transport-level failures from every method in this class go to the same onError call
            // with true, whatever category was requested.
            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    /**
     * Sends whatever mPageIndex currently holds and never resets or advances it. Repeated calls
     * therefore ask for the same page until another method changes the counter.
     */
    @Override
    public void getSearchSyn(Map<String, String> params) {
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessSyn(response);
                    } else {
                        // Unlike getSearchProductMore, which passes only the error message, the
                        // failed response here is handed to the view whole.
                        mView.onFailSyn(response);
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

    /**
     * Starts a fresh product search. Example: the index is set to 1 and page=1 is sent, and on
     * success the counter becomes 2. A following getSearchProductMore then sends page=2 and, if it
     * succeeds, moves the counter to 3.
     */
    @Override
    public void getSearchProduct(Map<String, String> params) {

        // The reset happens before the request is sent, not when it succeeds. So even if this
        // refresh fails, the counter has already dropped back to 1.
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onRefreshSuccess(response);
                        mPageIndex++;
                    } else {
                        mView.onRefreshFail(response);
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

    /**
     * This is the first page of the "Cir" category. Because all categories share one counter, it
     * also changes the page that any later "More" call in another category will request.
     */
    @Override
    public void getSearchCir(Map<String, String> params) {

        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessCir(response);
                        mPageIndex++;
                    } else {
                        mView.onFailCir(response);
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

    /**
     * Continues the "Cir" listing from the shared counter. If a first-page call for a different
     * category ran in between, this continues from that category's position instead.
     */
    @Override
    public void getSearchCirMore(Map<String, String> params) {

        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onLoadSuccessCir(response);
                        mPageIndex++;
                    } else {
                        mView.onLoadFailCir(response);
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

    /**
     * This is the first page of user results. It follows the same reset-then-advance pattern as
     * getSearchProduct: it sends page=1 and leaves mPageIndex at 2 on success.
     */
    @Override
    public void getSearchUser(Map<String, String> params) {
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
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
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    /**
     * Requests the next user page from the shared counter, and advances the counter only when the
     * response reports success.
     */
    @Override
    public void getSearchUserMore(Map<String, String> params) {

        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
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
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    /**
     * This is the first page of post results. It resets the shared counter to 1 before sending.
     */
    @Override
    public void getSearchPost(Map<String, String> params) {

        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessPost(response);
                        mPageIndex++;
                    } else {
                        mView.onFailPost(response);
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

    /**
     * Requests the next post page. For example, after getSearchPost succeeds it sends page=2, and
     * on success the counter becomes 3.
     */
    @Override
    public void getSearchPostMore(Map<String, String> params) {

        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceSearch().getSearchResult(URLEncoder.encode(RequestBodyUtils.getInstance().getRequestJson(params))), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onLoadSuccessPost(response);
                        mPageIndex++;
                    } else {
                        mView.onLoadFailPost(response);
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

    /**
     * pos plays no part in the request. It is handed back unchanged with either outcome so the
     * caller can tell which of its requests the response belongs to. The call does not touch the
     * page counter.
     */
    @Override
    public void setAttention(Map<String, String> params, int pos) {
        // This request uses getRequestBody rather than URL-encoded JSON, and it goes through the
        // login service instead of the search service.
        startHttpTask(createApiRequestServiceLogin().setAttention(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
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
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    /**
     * This mirrors setAttention, but through setUnAttention, and it reports to the UnAttention
     * view callbacks with the same pos passed through.
     */
    @Override
    public void setUnAttention(Map<String, String> params, int pos) {
        // It builds the body the same way as setAttention, from the caller's map, and adds no
        // paging keys.
        startHttpTask(createApiRequestServiceLogin().setUnAttention(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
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
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }
}
