/*
 * Fetches the home recommendation channel list and the channel icon data, and replays the last
 * stored channel list from local storage. A successful channel fetch is written to the cache
 * before the view receives it, so a later setCache call, which reads rather than writes, shows the
 * list from the most recent successful fetch. Neither network call passes a parameter map, and
 * results reach the view only while it is attached.
 */
package cn.net.vellazo.world.module.home.recommend.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.IndexChannelIcon;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;

public class HomeNewRecommendChannelPresenter extends HomeNewRecommendChannelContacts.AbPresenter {


    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public HomeNewRecommendChannelPresenter(Context context) {
        super(context);
    }

    @Override
    public void getChannel() {
        // No parameter map is passed into this request body.
        startHttpTask(
                createApiRequestServiceLogin().getNewHomeRecommendChannel(
                        RequestBodyUtils.getInstance().getRequestObjBody(null))
                , new ServerResponseCallBack<BaseResponse<List<HomeChannelBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HomeChannelBean>> result) {
                        if (mView != null) {
                            if (result.isSuccess()) {
                                // Only successful lists are stored, and only while a view is
                                // attached, because this runs inside the view check; a failed or
                                // rejected fetch leaves the previous cache in place.
                                cacheInfoManager.saveOrUpdate("sp_channel_cache", JsonUtils.toJson(result.getResult()));
                                mView.onGetChannelSuccess(result.getResult());
                            } else {
                                mView.onGetChannelFailure(result.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onGetChannelFailure(errorMsg);
                        }

                    }
                });
    }

    @Override
    public void getIndexChannelIcon() {

        // This body is built with getRequestBody, not the getRequestObjBody used for the channel
        // list.
        startHttpTask(
                createApiRequestServiceLogin().getIndexChannelIcon(
                        RequestBodyUtils.getInstance().getRequestBody(null))
                , new ServerResponseCallBack<BaseResponse<IndexChannelIcon>>() {
                    @Override
                    public void onSuccess(BaseResponse<IndexChannelIcon> result) {
                        if (mView != null) {
                            if (result.isSuccess()) {
                                mView.onSuccessgetIndexChannelIcon(result.getResult());
                            } else {
                                // A rejected icon request reports getErrorMsg, whereas a rejected
                                // channel list reports the status reason.
                                mView.onFailgetIndexChannelIcon(result.getErrorMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            // A transport failure goes to the view's general error handler with
                            // true as the second argument, not to onFailgetIndexChannelIcon.
                            mView.onError(errorMsg, true);
                        }
                    }
                });
    }

    @Override
    public void setCache() {
        // Runs synchronously on the calling thread, unlike the io-thread cache read in the
        // sub-channel presenter.
        String homeChannelCache = cacheInfoManager.queryValue("sp_channel_cache");
        // A missing or empty entry, or a detached view, leaves the view untouched.
        if (mView != null && !TextUtils.isEmpty(homeChannelCache)) {
            mView.showCache(JsonUtils.fromJsonList(homeChannelCache, HomeChannelBean.class));
        }
    }

}
