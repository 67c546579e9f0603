/*
 * Loads and saves the home channel order over HTTP and keeps a local JSON copy of the last fetched
 * list. getChannelOrderList writes that copy under the key "SP_CHANGE_CHANNEL_ORDER", and getCache
 * reads the same key back, so getCache returns the list saved by the latest successful fetch.
 * Results reach the view only while mView is set.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class ChangeChannelOrderPresenter extends ChangeChannelOrderContacts.AbPresent {


    private CacheManager cacheManager;

    public ChangeChannelOrderPresenter(Context context) {
        super(context);
        this.cacheManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getChannelOrderList() {
        // The channel list request carries no parameters, hence the null body map.
        startHttpTask(createApiRequestServiceLogin().getChangeChannelList(RequestBodyUtils.getInstance().getRequestBody(null)), new ServerResponseCallBack<BaseResponse<List<HomeChannelBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HomeChannelBean>> listBaseResponse) {
                if (mView != null) {
                    if (listBaseResponse.isSuccess()) {
                        // The list is saved before the view is notified, so a getCache call made
                        // from the view's callback already sees this same list.
                        cacheManager.saveOrUpdate("SP_CHANGE_CHANNEL_ORDER", JsonUtils.toJson(listBaseResponse.getResult()));
                        mView.onSuccessGetChannelOrderList(listBaseResponse.getResult());
                    } else {
                        mView.onFailGetChannelOrderList(listBaseResponse.getErrorMsg());
                    }
                }
            }

            // Transport failures reach no view callback here, so the view keeps its current state.
            @Override
            public void onFailure(String s) {
            }
        });
    }

    @Override
    public void updateIndexChannel(Map<String, Object> params) {
        // Saving the order does not refresh the local copy; only getChannelOrderList writes it.
        startHttpTask(createApiRequestServiceLogin().updateIndexChannel(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<HomeChannelBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HomeChannelBean>> listBaseResponse) {
                if (mView != null) {
                    if (listBaseResponse.isSuccess()) {
                        mView.onSuccessupdateIndexChannel(listBaseResponse.getResult());
                    } else {
                        mView.onFailupdateIndexChannel(listBaseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onFailupdateIndexChannel(s);
                }
            }
        });
    }

    @Override
    public void getCache() {
        String cacheJson = cacheManager.queryValue("SP_CHANGE_CHANNEL_ORDER");
        if (mView != null) {
            // Runs synchronously on the caller's thread, and the parsed stored string goes
            // straight to onGetCache.
            mView.onGetCache(JsonUtils.fromJsonList(cacheJson, HomeChannelBean.class));
        }
    }
}
