/*
 * Fetches the label choices for the home pop-up, caches them, serves the cached copy, and uploads
 * the user's selection. Successful fetches and uploads reach the view through their own callbacks,
 * and transport failures go to onError. A response the server refuses triggers no callback.
 * getLabelData writes the cache that setCache reads, both under the same fixed key.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class LabelHomePopPresenter extends LabelHomePopContacts.AbPresenter {

    private final CacheManager cacheInfoManager;

    public LabelHomePopPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    }

    @Override
    public void getLabelData() {
        startHttpTask(createApiRequestServiceLogin().selectLabelData(
                RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<LabelHomePopBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LabelHomePopBean> response) {
                        if (mView != null && response.isSuccess()) {
                            // The cache is refreshed before the view is told, so a setCache call
                            // made from inside onSuccessLabel already sees the new data.
                            cacheInfoManager.saveOrUpdate("home_label_pop_data", JsonUtils.toJson(response.getResult()));
                            mView.onSuccessLabel(response);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.onError(errMsg, true);
                        }
                    }
                });
    }

    @Override
    public void setCache() {
        // Reads the cached labels back; with an empty or null value the view is not called.
        String cacheValue = cacheInfoManager.queryValue("home_label_pop_data");
        if (mView != null && !TextUtils.isEmpty(cacheValue)) {
            mView.setCacheLabel(JsonUtils.fromJson(cacheValue, LabelHomePopBean.class));
        }
    }

    @Override
    public void upLoadLabelData(Map<String, Object> params) {
        // Posts the params as an object body; the upload result is not cached.
        startHttpTask(createApiRequestServiceLogin().upLoadLabelData(
                RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null && response.isSuccess()) {
                            mView.onSuccessUpLoadLabel(response);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.onError(errMsg, true);
                        }
                    }
                });
    }
}
