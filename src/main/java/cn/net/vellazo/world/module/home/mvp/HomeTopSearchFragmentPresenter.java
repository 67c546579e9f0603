/*
 * Loads the home top-search data and pages through its topic list, caching the overview and the
 * first topic page for quick display. getInitTopSearchData fetches the overview with a page size
 * of 15. getTopSearchData restarts paging at page 1 and getTopSearchMoreData continues from the
 * inherited mPageIndex, both with 20 items per page. mPageIndex advances only on successful pages,
 * so getTopSearchMoreData does nothing until a first page has loaded. The two cache readers parse
 * the stored JSON back and call the view only when a value exists.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeTopSearchBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class HomeTopSearchFragmentPresenter extends HomeTopSearchFragmentContacts.AbPresenter {

    private final CacheManager cacheInfoManager;

    public HomeTopSearchFragmentPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getInitTopSearchData(Map<String, String> params) {

        // The page keys are written into the caller's map, so params must be non-null and mutable,
        // and the caller's map keeps the added entries.
        params.put("page_size", String.valueOf(15));
        startHttpTask(createApiRequestServiceLogin().initTopSearchData(
                RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<HomeTopSearchBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeTopSearchBean> response) {
                        // A response the server refuses produces no callback at all, and the cache
                        // is written only while a view is attached.
                        if (mView != null && response.isSuccess()) {
                            cacheInfoManager.saveOrUpdate("home_top_search_init_data_new", JsonUtils.toJson(response.getResult()));
                            mView.onSuccessInitTopSearch(response);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.onError(errMsg, true);
                        }
                    }
                });
    }

    @Override
    public void getTopSearchData(Map<String, String> params) {
        // Resetting to 1 makes this the refresh path; whatever page was reached before is
        // discarded.
        mPageIndex = 1;
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(20));
        startHttpTask(createApiRequestServiceLogin().loadMoreTopSearchData(
                RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<HomeTopSearchBean.TopicListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Only the first page is cached; pages loaded through
                                // getTopSearchMoreData are not added to it.
                                cacheInfoManager.saveOrUpdate("home_top_search_data_new", JsonUtils.toJson(response.getResult()));
                                // Example: page 1 succeeds and mPageIndex becomes 2, which the
                                // next getTopSearchMoreData call sends as page_no.
                                mPageIndex += 1;
                                mView.onSuccessTopSearchData(response);
                            } else {
                                mView.onFailureTopSearchData(response);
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
    public void getTopSearchMoreData(Map<String, String> params) {
        // mPageIndex stays at 1 until a first page succeeds, so asking for more before that, or
        // after a failed refresh, returns without a request.
        if (mPageIndex <= 1) {
            return;
        }
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(20));
        startHttpTask(createApiRequestServiceLogin().loadMoreTopSearchData(
                RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<HomeTopSearchBean.TopicListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Because the counter advances only on success, a failed or
                                // refused load retries the same page_no next time; at 3, for
                                // example, a failure keeps it at 3.
                                mPageIndex += 1;
                                mView.onSuccessTopSearchMoreData(response);
                            } else {
                                mView.onFailureTopSearchMoreData(response);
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
    public void getCacheTopSearchCacheData() {
        String cacheValue = cacheInfoManager.queryValue("home_top_search_data_new");
        if (mView != null && !TextUtils.isEmpty(cacheValue)) {
            // The stored value is a serialized list, so it is read back with fromJsonList rather
            // than fromJson.
            mView.setCacheTopSearchData(JsonUtils.fromJsonList(cacheValue, HomeTopSearchBean.TopicListBean.class));
        }
    }

    @Override
    public void getCacheTopSearchInitCacheData() {
        String cacheValue = cacheInfoManager.queryValue("home_top_search_init_data_new");
        if (mView != null && !TextUtils.isEmpty(cacheValue)) {
            mView.setCacheTopSearchInitData(JsonUtils.fromJson(cacheValue, HomeTopSearchBean.class));
        }
    }
}
