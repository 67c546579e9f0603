/*
 * Loads the new-concern feed for the home screen over HTTP and keeps the first page in a local
 * cache, so it can be shown before the network answers. Each request method posts the caller's
 * params as an object body through startHttpTask and sends the answer to exactly one success or
 * failure callback on mView. A response the server refuses reports its status reason, while a
 * transport failure reports the callback's error message. Only getFirstPageConcernData writes the
 * cache and only getConcernCache reads it, both under the same fixed key.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MainCircleAttentionBean;
import cn.net.vellazo.world.bean.MainConcercCacheBean;
import cn.net.vellazo.world.bean.NewCountBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class HomeNewConcernPresenter extends HomeNewConcernContacts.AbPresenter {

    /**
     * Obtained from ManagerFactory in the constructor; holds the JSON snapshot written after a
     * successful first-page load.
     */
    private CacheManager cacheInfoManager;

    public HomeNewConcernPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getNewCountData(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getNewcountData(
                RequestBodyUtils.getInstance().getRequestObjBody(params)
        ), new ServerResponseCallBack<BaseResponse<NewCountBean>>() {
            @Override
            public void onSuccess(BaseResponse<NewCountBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onGetNewCountSuccess(response);
                    } else {
                        mView.onGetNewCountFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onGetNewCountFailure(errMsg);
                }
            }
        });
    }

    @Override
    public void getFirstPageConcernData(Map<String, Object> params) {
        // The first-page and more-page loads call the same endpoint, and the caller's params
        // decide which slice comes back; only this path refreshes the cache.
        startHttpTask(createApiRequestServiceLogin().getNewHomeConcernData(
                RequestBodyUtils.getInstance().getRequestObjBody(params)
        ), new ServerResponseCallBack<BaseResponse<MainCircleAttentionBean>>() {
            @Override
            public void onSuccess(BaseResponse<MainCircleAttentionBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onGetFirstPageSuccess(response);
                        // The view is notified before the cache write, so an error while
                        // serializing cannot keep the fresh page off screen. The write sits inside
                        // the mView check, so it only happens while a view is attached.
                        MainConcercCacheBean bean = new MainConcercCacheBean();
                        // The snapshot stores the response's html_temp value next to the thread
                        // list, so showCache can rebuild the page from one JSON value.
                        bean.setHtml(response.getHtml_temp());
                        bean.setList(response.getResult().getThreadDetailDtos());
                        cacheInfoManager.saveOrUpdate("home_new_concern_add_html", JsonUtils.toJson(bean));
                    } else {
                        mView.onGetFirstPageFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onGetFirstPageFailure(errMsg);
                }
            }
        });
    }

    @Override
    public void getMoreConcernData(Map<String, Object> params) {
        // This is the same request as the first page, but nothing is cached here, so the cache
        // written in this file holds only first-page results.
        startHttpTask(createApiRequestServiceLogin().getNewHomeConcernData(
                RequestBodyUtils.getInstance().getRequestObjBody(params)
        ), new ServerResponseCallBack<BaseResponse<MainCircleAttentionBean>>() {
            @Override
            public void onSuccess(BaseResponse<MainCircleAttentionBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onGetMoreSuccess(response);
                    } else {
                        mView.onGetMoreFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onGetMoreFailure(errMsg);
                }
            }
        });
    }

    @Override
    public void getConcernCache() {
        // An empty or null value skips the view entirely, so a launch with no saved page produces
        // no showCache call.
        String cacheValue = cacheInfoManager.queryValue("home_new_concern_add_html");
        if (mView != null && !TextUtils.isEmpty(cacheValue)) {
            mView.showCache(JsonUtils.fromJson(cacheValue,MainConcercCacheBean.class));
        }
    }
}
