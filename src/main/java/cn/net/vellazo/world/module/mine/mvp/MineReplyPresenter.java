/*
 * Loads a paged list of replies, keeping the page counter mPageIndex from the base load presenter
 * in step with successful replies. getReplyData restarts at page one and caches that first page as
 * JSON. getReplyMoreData asks for the next page and returns early until a first load has
 * succeeded. setCache reads the cached first page back into the view.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MineReplyPresenter extends MineReplyContacts.AbPresenter {
    private final CacheManager cacheInfoManager;

    public MineReplyPresenter(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getReplyData(Map<String, String> paramsMap) {
        // Resetting the index to 1 before the request also makes getReplyMoreData return early
        // while this refresh is in flight. The page fields are written into the caller's map, so
        // that map must be mutable.
        mPageIndex = 1;
        paramsMap.put("page_no", String.valueOf(mPageIndex));
        paramsMap.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getCircleOtherPepReplyData(
                RequestBodyUtils.getInstance().getRequestBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeppleFmReplyBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_ISSUE_REPLY,
                                        JsonUtils.toJson(response.getResult()));
                                // Only a successful first page advances the counter, for example
                                // from 1 to 2, so the next load-more asks for page 2. Only this
                                // first page is ever cached.
                                mPageIndex++;
                                mView.onSuccessReply(response);
                            } else {
                                mView.onFailureReply(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onLoadError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getReplyMoreData(Map<String, String> paramsMap) {
        // An index of 1 or less means no first page has loaded since the last reset, so there is
        // no next page to request.
        if (mPageIndex <= 1) {
            return;
        }
        paramsMap.put("page_no", String.valueOf(mPageIndex));
        paramsMap.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getCircleOtherPepReplyData(
                RequestBodyUtils.getInstance()
                        .getRequestBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeppleFmReplyBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // A failed page leaves the index unchanged, so a retry requests
                                // the same page number again.
                                mPageIndex++;
                                mView.onSuccessReplyMore(response);
                            } else {
                                mView.onFailureReplyMore(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onLoadError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void setCache() {
        String replyDataFromCache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_ISSUE_REPLY);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing cache entry
        // produces no callback.
        if (mView != null && !TextUtils.isEmpty(replyDataFromCache)) {
            mView.setCache(JsonUtils.fromJsonList(replyDataFromCache, CircleOtherPeppleFmReplyBean.class));
        }
    }

}
