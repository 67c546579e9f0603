/*
 * Loads the welfare channel label list for the fragment view. getChannelList requests it from the
 * login-host API and, on success, stores its JSON under one cache key before handing it to the
 * view. setCache reads that same key back so the view can show the last saved list before a
 * network reply arrives, or without one.
 */
package cn.net.vellazo.world.module.welfare.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WelfareLableBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;

public class WelfareNewFragmentPresenter extends WelfareNewFragmentContacts.AbPresenter {

    /**
     * 缓存数据
     */
    private final CacheManager cacheInfoManager;

    public WelfareNewFragmentPresenter(Context mContext) {
        super(mContext);
        // The key written in getChannelList must stay identical to the one setCache reads, or
        // cached data is never found.
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getChannelList() {
        startHttpTask(createApiRequestServiceLogin().getWelfareChannel(RequestBodyUtils.getInstance()
                        .getRequestObjBody(null)),
                new ServerResponseCallBack<BaseResponse<List<WelfareLableBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<WelfareLableBean>> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                // Saved before the view is told, so a later setCache call returns
                                // this same list.
                                cacheInfoManager.saveOrUpdate("SP_WELFARE_LABLE_DATA", JsonUtils.toJson(baseResponse.getResult()));
                                mView.onGetChannelSuccess(baseResponse.getResult());
                            } else {
                                // Server-reported failures pass the status reason to the view, the
                                // same callback used for transport errors below.
                                mView.onGetChannelFailure(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // A reply that arrives after detachView finds mView null and is dropped.
                        if (mView != null) {
                            mView.onGetChannelFailure(errMsg);
                        }
                    }
                });
    }

    @Override
    public void setCache() {
        String cacheStr = cacheInfoManager.queryValue("SP_WELFARE_LABLE_DATA");
        // A null or empty cache string leaves the view untouched; the view is called only when
        // saved data exists and a view is attached.
        if (mView != null && !TextUtils.isEmpty(cacheStr)) {
            List<WelfareLableBean> beans = JsonUtils.fromJsonList(cacheStr, WelfareLableBean.class);
            mView.showCache(beans);
        }
    }
}
