/*
 * Fetches the ranking as one JewelRankingNewBean from the getJewelRankingV2 endpoint, hands it to
 * the view and stores it as JSON through the shared cache manager. getCache later reads that JSON
 * back and rebuilds the bean, so the view can show the last successful result without a request.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.JewelRankingNewBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

public class JewelRankingNewPresenter extends JewelRankingNewContacts.AbPresent {

    private CacheManager cacheManager = ManagerFactory.getInstance().getCacheInfoManager();

    public JewelRankingNewPresenter(Context context) {
        super(context);
    }

    @Override
    public void getJewelRanking() {
        // Sends no request parameters; null is passed as the body argument.
        startHttpTask(createApiRequestServiceLogin().getJewelRankingV2(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<JewelRankingNewBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<JewelRankingNewBean> response) {
                        if (null != mView) {
                            // A rejected or failed response leaves the stored entry untouched, so
                            // getCache keeps returning the last successful result.
                            if (response.isSuccess()) {
                                mPageIndex++;
                                mView.onSuccessGetJewelRankingData(response.getResult());
                                // Uses a different key from JewelRankingPresenter because this
                                // entry holds a single object and that one holds a list. With a
                                // shared key, each presenter would parse the other's JSON in the
                                // wrong shape.
                                cacheManager.saveOrUpdate("SP_JEWEL_RANKING_NEW_DATA", JsonUtils.toJson(response.getResult()));
                            } else {
                                mView.onFailGetJewelRankingData(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (null != mView) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void getCache() {
        String value = cacheManager.queryValue("SP_JEWEL_RANKING_NEW_DATA");
        // A missing or empty entry is skipped without any callback, so before any successful fetch
        // the view hears nothing.
        if (null != mView && !TextUtils.isEmpty(value)) {
            mView.getCache(JsonUtils.fromJson(value, JewelRankingNewBean.class));
        }
    }

}
