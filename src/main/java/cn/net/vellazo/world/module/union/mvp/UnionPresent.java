/*
 * Presenter for the union list screen. The first index page is cached as JSON under a fixed key,
 * and getCacheSociatyIndex replays it. Later pages, leave, transfer and the city query go to the
 * server without caching. Leave and transfer keep the caller's row indexes and return them only on
 * success, so the view can update that row. Each callback checks that the view is still attached
 * before reporting.
 */
package cn.net.vellazo.world.module.union.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class UnionPresent extends UnionContacts.AbPresent {

    private final CacheManager cacheInfoManager;

    public UnionPresent(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getSociatyIndex(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getSociatyIndex(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<UnionAllBean>>() {

            @Override
            public void onSuccess(BaseResponse<UnionAllBean> bean) {

                if (null != mView) {

                    if (bean.isSuccess()) {

                        // Saved before the view is notified, so the cache already holds this page
                        // when the view reacts. A later success replaces it.
                        cacheInfoManager.saveOrUpdate("SP_SOCIATY_INDEX", JsonUtils.toJson(bean.getResult()));
                        mView.onSuccessGetSociatyIndex(bean.getResult());

                    } else {
                        mView.onFaliGetSociatyIndex(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                if (null != mView) {
                    mView.onError(msg, false);
                }
            }
        });
    }

    @Override
    public void getMoreSociatyIndex(Map<String, Object> map) {
        // Same endpoint as the first page. The map alone decides which page is returned, and this
        // result is never written to the cache.
        startHttpTask(createApiRequestServiceLogin().getSociatyIndex(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<UnionAllBean>>() {

            @Override
            public void onSuccess(BaseResponse<UnionAllBean> bean) {

                if (null != mView) {

                    if (bean.isSuccess()) {
                        mView.onSuccessGetMoreSociatyIndex(bean.getResult());
                    } else {
                        mView.onFaliGetMoreSociatyIndex(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                if (null != mView) {
                    // Network failures on every request here except the city query go to the
                    // generic onError with false.
                    mView.onError(msg, false);
                }
            }
        });
    }

    @Override
    public void getCacheSociatyIndex() {
        // Reads the value written by getSociatyIndex. Before the first successful load it is empty
        // and nothing is reported.
        String value = cacheInfoManager.queryValue("SP_SOCIATY_INDEX");
        if (null != mView && !TextUtils.isEmpty(value)) {
            mView.onCacheSociatyIndex(JsonUtils.fromJson(value, UnionAllBean.class));
        }
    }

    @Override
    public void leaveUnion(Map<String, Object> map, int parent, int child) {
        // parent and child are not sent; the callback keeps them and passes them to
        // onSuccessLeaveUnion unchanged. For example, leaving row 2 of group 0 calls
        // onSuccessLeaveUnion(0, 2).
        startHttpTask(createApiRequestServiceLogin().leaveUnion(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse bean) {

                if (null != mView) {

                    if (bean.isSuccess()) {
                        mView.onSuccessLeaveUnion(parent, child);
                    } else {
                        // A rejected request reports only the message, without the indexes.
                        mView.onFailLeaveUnion(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                if (null != mView) {
                    mView.onError(msg, false);
                }
            }
        });

    }

    @Override
    public void transUnion(Map<String, Object> map, int parent, int child) {

        // Follows the same pattern as leaveUnion but calls the transfer endpoint, returning the
        // indexes through onSuccessTransUnion.
        startHttpTask(createApiRequestServiceLogin().transUnionToUser(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse bean) {

                if (null != mView) {

                    if (bean.isSuccess()) {
                        mView.onSuccessTransUnion(parent, child);
                    } else {
                        mView.onFailTransUnion(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                if (null != mView) {
                    mView.onError(msg, false);
                }
            }
        });

    }

    @Override
    public void getSelectUnionForCity(Map<String, Object> map) {
        // The result is the list of unions itself, not wrapped in UnionAllBean, and it is not
        // cached.
        startHttpTask(createApiRequestServiceLogin().getUnionForCity(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> bean) {
                        if (null != mView) {

                            if (bean.isSuccess()) {
                                mView.onSuccessCityUnion(bean.getResult());
                            } else {
                                mView.onFailCityUnion(bean.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (null != mView) {
                            // Unlike the other requests, a network failure here uses
                            // onFailCityUnion, so the view handles both kinds of failure in one
                            // place.
                            mView.onFailCityUnion(msg);
                        }
                    }
                });
    }
}
