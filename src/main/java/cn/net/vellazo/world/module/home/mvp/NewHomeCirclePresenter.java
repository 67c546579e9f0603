/*
 * Fetches the new home screen's circle top info, recommend top info, recommend post list and task
 * pop-up, and mirrors three of them into the local cache for the cache readers to hand to the
 * view. Each network method pairs with a cache reader through a fixed key: "new_home_circle_top"
 * goes with getTopCache, "NEW_HOME_RECOMMEND_TOP" with getRecommendTopCache, and
 * "new_home_gf_recommend" with getFirstPageRecommendListCache. Cache writes happen only on
 * successful responses. Unlike the other presenters in this module, network failures go to the
 * same failure callbacks as server-reported ones rather than to onError.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;
import cn.net.vellazo.world.bean.NewHomeCircleTopBean;
import cn.net.vellazo.world.bean.NewHomeRecommondBean;
import cn.net.vellazo.world.bean.TaskListPopBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class NewHomeCirclePresenter extends NewHomeCircleContacts.AbPresenter {

    /**
     * Assigned once in the constructor. Every cache read and write in this presenter goes through
     * it.
     */
    private CacheManager cacheInfoManager;

    public NewHomeCirclePresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getNewHomeCircleTopInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getNewHomeCircleTopInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<NewHomeCircleTopBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NewHomeCircleTopBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                NewHomeCircleTopBean result = response.getResult();
                                // The view is notified before the result is written to the cache.
                                // The recommend top info below uses the same order.
                                mView.onGetNewHomeCircleTopInfoSuccess(result);
                                //保存我的圈子顶部信息到数据库
                                cacheInfoManager.saveOrUpdate("new_home_circle_top", JsonUtils.toJson(result));
                            } else {
                                // Server-side failures pass the status reason text. The transport
                                // failure below passes its raw error string to the same callback,
                                // so the callback alone does not show which kind of failure it
                                // was.
                                mView.onGetNewHomeCircleTopInfoFailure(response.getStatus().getStatusReason());
                            }
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onGetNewHomeCircleTopInfoFailure(error);
                        }
                    }
                });


    }

    @Override
    public void getTopCache() {
        //从数据库取顶部缓存
        String newHomeCircleTopStr = cacheInfoManager.queryValue("new_home_circle_top");
        // Nothing is shown while the key has never been written, which stays so until the first
        // successful top-info fetch.
        if (mView != null && !TextUtils.isEmpty(newHomeCircleTopStr)) {
            NewHomeCircleTopBean bean = JsonUtils.fromJson(newHomeCircleTopStr, NewHomeCircleTopBean.class);
            mView.showTopCache(bean);
        }


    }

    @Override
    public void getNewHomeRecommendTopInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getNewHomeRecommendTopInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<HomeNewRecommendTopBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeNewRecommendTopBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {

                                HomeNewRecommendTopBean result = response.getResult();
                                mView.onGetNewHomeRecommendTopInfoSuccess(result);
                                //保存推荐顶部信息到数据库
                                cacheInfoManager.saveOrUpdate("NEW_HOME_RECOMMEND_TOP", JsonUtils.toJson(result));

                            } else {
                                mView.onGetNewHomeRecommendTopInfoFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onGetNewHomeRecommendTopInfoFailure(error);
                        }
                    }
                });
    }

    @Override
    public void getRecommendTopCache() {
        //从数据库取顶部缓存
        String newHomeRecommendTopCacheStr = cacheInfoManager.queryValue("NEW_HOME_RECOMMEND_TOP");
        if (mView != null && !TextUtils.isEmpty(newHomeRecommendTopCacheStr)) {
            mView.showRecommendTopCache(JsonUtils.fromJson(newHomeRecommendTopCacheStr, HomeNewRecommendTopBean.class));
        }
    }

    @Override
    public void getTaskListPop() {
        // The task pop-up builds its body with getNewSearchRequestBody rather than the
        // getRequestObjBody used elsewhere in this presenter, and its result is never cached.
        startHttpTask(createApiRequestServiceLogin().getTaskListPop(RequestBodyUtils.getInstance().getNewSearchRequestBody(null)), new ServerResponseCallBack<BaseResponse<TaskListPopBean>>() {
            @Override
            public void onSuccess(BaseResponse<TaskListPopBean> response) {
                // The early return replaces the nested mView check used in the other callbacks,
                // and behaves the same way.
                if (mView == null) return;
                if (response.isSuccess()) {
                    mView.onGetTaskListPop(response.getResult());
                } else {
                    mView.onGetFailTaskListPop(response.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onGetFailTaskListPop(error);
                }
            }
        });
    }

    @Override
    public void getFirstPageRecommendListCache() {
        // This key holds a whole serialized BaseResponse, not only the list, because
        // getNewHomeCirclePost stores JsonUtils.toJson(response). The parsing below must stay in
        // step with that format.
        String value = cacheInfoManager.queryValue("new_home_gf_recommend");
        if (mView != null && !TextUtils.isEmpty(value)) {
           // Parsed with the full generic type, so the items are NewHomeRecommondBean instances.
           BaseResponse<List<NewHomeRecommondBean>> cache = new Gson().fromJson(value, new TypeToken<BaseResponse<List<NewHomeRecommondBean>>>() {}.getType());
           List<NewHomeRecommondBean> list = cache.getResult();
            mView.onGetFirstPageRecommendCacheSuccess(list);
        }
    }

    @Override
    public void getNewHomeCirclePost(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getNewHomeRecommendData(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<List<NewHomeRecommondBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<NewHomeRecommondBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onGetNewHomeCirclePostSuccess(response.getResult());
                                // Precondition: params must hold an Integer under "page", since
                                // the cast unboxes it and a missing key or a value of another type
                                // throws inside this callback. Only page 1 is cached: params
                                // {page=1} stores the response, while {page=2} does not.
                                if ((int)params.get("page")==1) {
                                    //保存首页推荐的第一页数据到数据库
                                    cacheInfoManager.saveOrUpdate("new_home_gf_recommend", JsonUtils.toJson(response));
                                }
                            } else {
                                mView.onGetNewHomeCirclePostFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onGetNewHomeCirclePostFailure(error);
                        }
                    }
                });

    }


}
