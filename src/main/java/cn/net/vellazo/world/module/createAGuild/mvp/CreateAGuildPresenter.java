/*
 * Implements the guild-creation presenter. Each request method turns its map into a request body,
 * starts the call through the base class's startHttpTask, and sends the outcome to the attached
 * view. Each callback does nothing when mView is null. Hot-city and city-list successes also store
 * the result as JSON in the cache manager. setCityCache reads those entries back without a network
 * call, so it only returns data after such a fetch has stored them.
 */
package cn.net.vellazo.world.module.createAGuild.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CheckGuildNameBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.createAGuild.bean.AGuildInitBean;
import cn.net.vellazo.world.module.createAGuild.bean.CityBean;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CreateAGuildPresenter extends CreateAGuildContacts.AbPresenter {

    /**
     * This cache is shared state: the two city fetches write to it and setCityCache reads from it.
     * It is obtained once, in the constructor.
     */
    CacheManager cacheInfoManager;


    public CreateAGuildPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();


    }

    @Override
    public void createAGuild(Map<String, Object> map) {
        // The response is the raw BaseResponse type, and its outcome goes to the view's generic
        // refresh callbacks rather than to a dedicated guild callback.
        startHttpTask(createApiRequestServiceLogin().createAGuild(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    // isSuccess separates a server-side rejection, which goes to onRefreshFail,
                    // from a transport failure, which goes to onError.
                    if (response.isSuccess()) {
                        mView.onRefreshSuccess(response);
                    } else {
                        mView.onRefreshFail(response);
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, false);
                }
            }
        });


    }

    @Override
    public void checkGuildName(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().checkGuildName(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<CheckGuildNameBean>>() {
            @Override
            public void onSuccess(BaseResponse<CheckGuildNameBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessCheck(response);
                    } else {
                        mView.onFailCheck(response);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, false);
                }
            }
        });


    }

    @Override
    public void getInitData(Map<String, Object> map) {

        // Unlike the other requests, both a server rejection and a transport failure end in
        // onFailInit with a message, so the view handles a single failure path here.
        startHttpTask(createApiRequestServiceLogin().getGuildInitData(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<AGuildInitBean>>() {
            @Override
            public void onSuccess(BaseResponse<AGuildInitBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessInit(response);
                    } else {
                        // Only the server's error message is passed on, not the whole response.
                        mView.onFailInit(response.getErrorMsg());
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailInit(msg);
                }
            }
        });


    }

    @Override
    public void getHotGame(Map<String, Object> map) {
        // Hot games are loaded from the bind-game-info endpoint and the list is passed to the view
        // unchanged.
        startHttpTask(createApiRequestServiceLogin().getBindGameInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GameDetailBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {

                        mView.onSuccessGame(response);

                    } else {
                        mView.onFailGame(response);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, false);
                }
            }
        });
    }

    @Override
    public void getHotCity(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getHotCity(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<CityBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CityBean>> response) {
                if (mView != null) {
                    // The cache is written only inside this branch, so if the view has detached
                    // when the response arrives, the hot cities are not stored.
                    if (response.isSuccess()) {
                        //保存到本地
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_CITY_HOT, JsonUtils.toJson(response.getResult()));

                        // The cache is saved before the view is notified, so a setCityCache call
                        // made from onSuccessHotCity already sees the new list.
                        mView.onSuccessHotCity(response);
                    } else {
                        mView.onFailHotCity(response);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, false);
                }
            }
        });
    }

    @Override
    public void getCityList(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getCityList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<CityBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CityBean>> response) {
                if (mView != null) {
                    // As with hot cities, the full list is stored only when a view is attached and
                    // the server reports success.
                    if (response.isSuccess()) {
                        //保存到本地
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_CITY_LIST, JsonUtils.toJson(response.getResult()));


                        mView.onSuccessCity(response);
                    } else {
                        mView.onFailCity(response);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, false);
                }
            }
        });
    }

    @Override
    public void setCityCache() {


        // With no view attached, neither cache entry is read.
        if (mView != null) {

            // The hot list is read from SP_CITY_HOT and the full list from SP_CITY_LIST, and each
            // is parsed into CityBean objects.
            mView.onSuccessCacheCity(
                    JsonUtils.fromJsonList(cacheInfoManager.queryValue(CfSpUtils.SP_CITY_HOT), CityBean.class),
                    JsonUtils.fromJsonList(cacheInfoManager.queryValue(CfSpUtils.SP_CITY_LIST), CityBean.class)
            );
        }

    }
}
