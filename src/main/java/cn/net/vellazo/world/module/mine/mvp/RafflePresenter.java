/*
 * Loads a paged list of RaffleBean items from the server, hands each page to the attached view,
 * and keeps the first page in a local key-value cache so it can be shown again later.
 * getRaffleData restarts paging at page one and getRaffleDataMore fetches the pages after it. Both
 * share the inherited mPageIndex counter, which moves forward only when the server reports
 * success. getCache reads back the JSON written by a successful first-page load, so it has nothing
 * to show until one has happened.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RaffleBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class RafflePresenter extends RaffleContacts.AbstractPresenter {
    /**
     * Shared cache store. The first page is written here under "sp_gf_raffle", the same key
     * getCache reads.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();


    public RafflePresenter(Context context) {
        super(context);
    }

    @Override
    public void getRaffleData(Map<String, Object> map) {
        // The counter is reset when the request is sent, so a refresh always asks for page one.
        // The caller's map is changed in place and must be mutable.
        mPageIndex = 1;
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getGfRaffleData(RequestBodyUtils.getInstance()
                        .getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<RaffleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RaffleBean>> t) {
                        if (mView != null) {
                            if (t.isSuccess()) {
                                cacheInfoManager.saveOrUpdate("sp_gf_raffle", JsonUtils.toJson(t
                                        .getResult()));
                                // After page one succeeds the counter becomes 2, which is the page
                                // the next load-more will request.
                                ++mPageIndex;
                                mView.onSuccessRaffleData(t);
                            } else {
                                mView.onFailureRaffleData(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onLoadError(message);
                        }
                    }
                });
    }

    @Override
    public void getRaffleDataMore(Map<String, Object> map) {
        // Blocks load-more until a first load has succeeded. For example, a failed first load
        // leaves the counter at 1, so this returns without sending anything.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getGfRaffleData(RequestBodyUtils.getInstance()
                        .getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<RaffleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RaffleBean>> t) {
                        if (mView != null) {
                            if (t.isSuccess()) {
                                // The counter moves only on success, so a failed page is asked for
                                // again by the next load-more. Pages after the first are not
                                // cached.
                                ++mPageIndex;
                                mView.onSuccessRaffleDataMore(t);
                            } else {
                                mView.onFailureRaffleDataMore(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onLoadError(message);
                        }
                    }
                });
    }

    @Override
    public void getCache() {
        // Nothing is delivered when the stored value is empty or no view is attached.
        String valueRecomment = cacheInfoManager.queryValue("sp_gf_raffle");
        if (mView != null && !TextUtils.isEmpty(valueRecomment)) {
            mView.setCacheRaffleData(JsonUtils.fromJsonList(valueRecomment, RaffleBean.class));
        }
    }

}
