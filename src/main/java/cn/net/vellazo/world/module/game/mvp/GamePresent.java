/*
 * Loads the game list and the game main page from the server, and keeps a page counter for loading
 * more items. The presenter-level fields mPageIndex and mPageSize are shared by all four request
 * methods. A first-page call (getGameList or getGameMain) resets the counter to 1. When it
 * succeeds, the result is cached and the counter moves to 2, so later "more" calls ask for page 2
 * onward. getCacheGameList rebuilds the main page from the cached JSON, so content can be shown
 * before a network reply arrives.
 */
package cn.net.vellazo.world.module.game.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GameMainBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class GamePresent extends GameContacts.AbPresent {
    /**
     * Key-value store that holds the last successful first-page results as JSON strings, under the
     * keys "SP_GAME_LIST" and "SP_GAME_MAIN".
     */
    private final CacheManager cacheInfoManager;

    public GamePresent(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getGameList(Map<String, Object> params) {
        // A refresh always asks for page 1, whatever pages were loaded before.
        mPageIndex = 1;
        // The params map from the caller is changed in place, so it leaves this method with
        // page_no and page_size set.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGameList(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GameDetailBean>> baseResponse) {
                // mView is checked in every callback because the reply can arrive after the view
                // has gone.
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        cacheInfoManager.saveOrUpdate("SP_GAME_LIST", JsonUtils.toJson(baseResponse.getResult()));
                        mView.onSuccessGetGameList(baseResponse.getResult());
                        // The counter moves on only after a success; after a failure it stays at
                        // 1, and the next "more" call asks for page 1 again.
                        mPageIndex = 2;
                    } else {
                        mView.onFaliGetGameList(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg,false);
                }
            }
        });
    }

    @Override
    public void getGameMain(Map<String, Object> params) {
        mPageIndex = 1;
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGameMain(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<GameMainBean>>() {
            @Override
            public void onSuccess(BaseResponse<GameMainBean> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        // Only first-page main data is cached; the "more" pages below are never
                        // written to the cache.
                        cacheInfoManager.saveOrUpdate("SP_GAME_MAIN", JsonUtils.toJson(baseResponse.getResult()));
                        mView.onSuccessGetGameMain(baseResponse.getResult());
                        mPageIndex = 2;
                    } else {
                        // A server-side error on the main page goes to the same view callback used
                        // for list errors.
                        mView.onFaliGetGameList(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg,false);
                }
            }
        });
    }

    @Override
    public void getGameMainMore(Map<String, Object> params) {

        // No reset happens here, so the request uses whatever page mPageIndex currently holds. For
        // example, after a successful getGameMain the index is 2, this call asks for page 2, and
        // on success it becomes 3.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGameMain(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<GameMainBean>>() {
            @Override
            public void onSuccess(BaseResponse<GameMainBean> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessGetGameMainMore(baseResponse.getResult());
                        // The counter grows only on success, so a failed or rejected page is
                        // requested again on the next call.
                        mPageIndex++;
                    } else {
                        mView.onFaliGetGameList(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg,false);
                }
            }
        });
    }

    @Override
    public void getMoreGameList(Map<String, Object> params) {
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGameList(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GameDetailBean>> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessGetMoreGameList(baseResponse.getResult());
                        mPageIndex++;
                    } else {
                        mView.onFaliGetMoreGameList(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

                if (mView != null) {
                    mView.onError(errorMsg,false);
                }
            }
        });
    }

    @Override
    public void getCacheGameList() {
        // Reads only the main-page cache, parses it into a GameMainBean and sends it through the
        // normal success callback; a null or empty value does nothing.
        String cacheValue = cacheInfoManager.queryValue("SP_GAME_MAIN");
        if (mView != null && !TextUtils.isEmpty(cacheValue)) {
            mView.onSuccessGetGameMain(JsonUtils.fromJson(cacheValue, GameMainBean.class));
        }
    }
}
