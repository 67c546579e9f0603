/*
 * Loads a paged list of followed users, showing a cached copy first and then the network result.
 * getSetCacheData restores the JSON snapshot stored under a cache key. getPostAttentionListData
 * always fetches page 1 and overwrites that snapshot. getPostAttentionMoreListData appends later
 * pages, using the page counter left by the first load. Transport failures from either request go
 * to the view's generic load-error callback, while unsuccessful server replies go to the
 * list-specific failure callbacks.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserAllAttentionBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class UserAllAttentionPresenter extends UserAllAttentionContacts.AbstractPresenter {

    private final CacheManager cacheInfoManager;

    public UserAllAttentionPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getSetCacheData() {
        String attentionOneView = cacheInfoManager.queryValue("sp_mine_user_attention_list");
        // TextUtils.isEmpty treats a missing value and an empty string alike, so nothing is shown
        // until a first page has been cached.
        if (mView != null && !TextUtils.isEmpty(attentionOneView)) {
            mView.setCacheAttentionListData(JsonUtils.fromJson(attentionOneView, UserAllAttentionBean.class));
        }
    }

    @Override
    public void getPostAttentionListData(Map<String, Object> map) {
        // A refresh always restarts at page 1 and discards any load-more progress.
        mPageIndex = 1;
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getAttentionListData(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<UserAllAttentionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserAllAttentionBean> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                // Only the first page is cached. It is written before the view is
                                // told, so a later getSetCacheData sees this reply. The write
                                // happens only while a view is attached.
                                cacheInfoManager.saveOrUpdate("sp_mine_user_attention_list", JsonUtils.toJson(baseResponse.getResult()));
                                mPageIndex++;
                                mView.onSuccessAttentionListData(baseResponse);
                            } else {
                                mView.onFailureAttentionListData(baseResponse);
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
    public void getPostAttentionMoreListData(Map<String, Object> map) {
        // The index stays at 1 until a first page succeeds, so load-more requests are ignored
        // until then, and no callback fires for a skipped call.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getAttentionListData(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<UserAllAttentionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserAllAttentionBean> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                // Example: after the first page the index is 2, so this request
                                // sends pageNum 2, and a success moves the index to 3.
                                mPageIndex++;
                                mView.onSuccessAttentionMoreListData(baseResponse);
                            } else {
                                mView.onFailureAttentionMoreListData(baseResponse);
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
}
