/*
 * Fetches the jewel ranking as a list from the jewelRanking endpoint, passes it to the view and
 * saves it as JSON under its own cache key. getCache reads that key back and rebuilds the list
 * with fromJsonList. The cache is written only on a successful response, and only after the view
 * has been notified.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;

public class JewelRankingPresenter extends JewelRankingContacts.AbPresent {

    /**
     * Obtained from the ManagerFactory singleton when the presenter is constructed;
     * getJewelRanking and getCache both read and write through it.
     */
    private CacheManager cacheManager = ManagerFactory.getInstance().getCacheInfoManager();

    public JewelRankingPresenter(Context context) {
        super(context);
    }

    @Override
    public void getJewelRanking() {
        startHttpTask(createApiRequestServiceLogin().jewelRanking(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<List<JewelRankingBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<JewelRankingBean>> response) {
                        if (null != mView) {
                            if (response.isSuccess()) {
                                mView.onSuccessGetJewelRankingData(response.getResult());
                                cacheManager.saveOrUpdate("SP_JEWEL_RANKING_DATA", JsonUtils.toJson(response.getResult()));
                            } else {
                                // A server-side rejection reaches the view through this callback
                                // with the server's error text, not through onError.
                                mView.onFailGetJewelRankingData(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (null != mView) {
                            // Network failures pass true as the second onError argument, the same
                            // as the newer ranking presenter and unlike the income detail
                            // presenter.
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void getCache() {
        String value = cacheManager.queryValue("SP_JEWEL_RANKING_DATA");
        // Null or empty stored text is skipped, so nothing is delivered when no ranking has been
        // cached yet.
        if (null != mView && !TextUtils.isEmpty(value)) {
            mView.getCache(JsonUtils.fromJsonList(value, JewelRankingBean.class));
        }
    }

}
