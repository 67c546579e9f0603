/*
 * Loads a paged EachOtherBean list from getEachOtherListData and caches its first page.
 * getEachOtherData restarts at page 1 and, once a response is accepted, stores the result and
 * advances mPageIndex. getEachOtherMoreData then requests from that index onward, so it depends on
 * a first page having succeeded. getCache reads the stored first page back for the view.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.EachOtherBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class EachOtherPresenter extends EachOtherContacts.AbstractPresenter {
    /**
     * The cache store holding the JSON of the last accepted first page under sp_mine_each_other.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public EachOtherPresenter(Context context) {
        super(context);
    }

    @Override
    public void getEachOtherData(Map<String, Object> map) {
        // Always resets, so a refresh drops any load-more progress; after an accepted first page
        // the index is 2.
        mPageIndex = 1;
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getEachOtherListData(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<EachOtherBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<EachOtherBean>> bean) {
                        if (mView != null) {
                            if (bean.isSuccess()) {
                                // Each accepted first page replaces the cached list; later pages
                                // are never cached.
                                cacheInfoManager.saveOrUpdate("sp_mine_each_other", JsonUtils.toJson(bean.getResult()));
                                ++mPageIndex;
                                mView.onSuccessEachOtherData(bean);
                            } else {
                                mView.onFailureEachOtherData(bean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onLoadError(message);
                        }
                    }
                });
    }

    @Override
    public void getEachOtherMoreData(Map<String, Object> map) {
        // An index of 1 or lower means no first page has been accepted since the last reset, so
        // nothing is sent and the view gets no callback. For example, if the first page failed the
        // index stays 1; once it succeeds the index is 2, this call asks for page 2, and success
        // makes it 3.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getEachOtherListData(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<EachOtherBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<EachOtherBean>> bean) {
                        if (mView != null) {
                            if (bean.isSuccess()) {
                                ++mPageIndex;
                                mView.onSuccessEachOtherMoreList(bean);
                            } else {
                                mView.onFailureEachOtherMoreList(bean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            // A failed next page leaves mPageIndex unchanged, so the next call
                            // asks for the same page again.
                            mView.onLoadError(message);
                        }
                    }
                });
    }

    @Override
    public void getCache() {
        String result = cacheInfoManager.queryValue("sp_mine_each_other");
        if (mView != null&&!TextUtils.isEmpty(result)) {
            mView.setCacheData(JsonUtils.fromJsonList(result, EachOtherBean.class));
        }
    }
}
