/*
 * Drives the splash label screen: it fetches the selectable label data, posts the user's chosen
 * labels back, and replays the last fetched label data from the local cache. getLabelData and
 * setCache share the "splash_label_data" cache entry. Only a successful fetch writes that entry,
 * so setCache shows nothing until a fetch has succeeded. Every callback checks mView first, so a
 * response that arrives after the view is gone is dropped.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SplashLabelBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.HashMap;

public class LabelSplashPresenter extends LabelSplashContacts.AbPresenter {

    /**
     * Cache store taken from the ManagerFactory singleton once at construction and used both to
     * write and to read the label cache.
     */
    private final CacheManager cacheInfoManager;

    public LabelSplashPresenter(Context content) {
        super(content);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void getLabelData() {

        startHttpTask(createApiRequestServiceLogin().selectSplashLabelData(RequestBodyUtils.getInstance().getRequestBody(null)), new ServerResponseCallBack<BaseResponse<SplashLabelBean>>() {
            @Override
            public void onSuccess(BaseResponse<SplashLabelBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Only a successful response is cached. An unsuccessful one leaves the
                        // previous cache entry as it was.
                        cacheInfoManager.saveOrUpdate("splash_label_data", JsonUtils.toJson(response.getResult()));
                        mView.onSuccessLabel(response);
                    } else {
                        mView.onFailureLabel(response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    // Transport-level failures go to the shared onError with true, while
                    // server-reported failures use onFailureLabel.
                    mView.onError(error, true);
                }
            }
        });

    }

    @Override
    public void saveSelectLabel(HashMap<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().saveSplashLabelData(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSaveSuccessLabel(response);
                    } else {
                        mView.onSaveFailureLabel(response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void setCache() {
        String value = cacheInfoManager.queryValue("splash_label_data");
        // An empty or missing cache value skips the view call entirely rather than handing the
        // view a parse of nothing.
        if (mView != null && !TextUtils.isEmpty(value)) {
            mView.setCacheLabel(JsonUtils.fromJson(value, SplashLabelBean.class));
        }
    }

}
