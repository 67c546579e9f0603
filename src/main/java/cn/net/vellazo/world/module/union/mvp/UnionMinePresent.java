/*
 * Fetches a union's detail and saves each successful result as JSON under one fixed cache key.
 * getCacheSociatyDetail reads that key back, so the screen can show the last detail before a fresh
 * request completes.
 */
package cn.net.vellazo.world.module.union.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.OtherUnionDetailBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class UnionMinePresent extends UnionMineContacts.AbPresent {
    private final CacheManager cacheInfoManager;

    public UnionMinePresent(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getSociatyDetail(final Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getSociatyDetail(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<OtherUnionDetailBean>>() {

            @Override
            public void onSuccess(BaseResponse<OtherUnionDetailBean> bean) {

                if (null != mView) {

                    if (bean.isSuccess()) {

                        // The key does not depend on the request map, so each success overwrites
                        // the previous entry and only the latest detail is kept.
                        cacheInfoManager.saveOrUpdate("SP_SOCIATY_DETAIL", JsonUtils.toJson(bean.getResult()));
                        mView.onSuccessGetSociatyDetail(bean.getResult());

                    } else {
                        // Server-side failures use the response's error message, while network
                        // failures go to onError.
                        mView.onFaliGetSociatyDetail(bean.getErrorMsg());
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
    public void getCacheSociatyDetail() {
        String value = cacheInfoManager.queryValue("SP_SOCIATY_DETAIL");
        // A null or empty cache entry, or a missing view, means no callback at all.
        if (null != mView && !TextUtils.isEmpty(value)) {
            mView.onCacheSociatyDetail(JsonUtils.fromJson(value, OtherUnionDetailBean.class));
        }
    }
}
