/*
 * Loads two paged lists of CommonConcernMoreBean, one through getCommonConcernMore and one through
 * getInterConcernMore, and keeps the latest first page of each in CacheManager so the view can
 * show it before the network answers. Each request method writes pageNum and pageSize into the
 * caller's map and posts it. An accepted response advances the inherited mPageIndex and hands the
 * list to onOkGetData. A rejected response goes to onNotOkGetData and a transport failure to
 * onLoadError, and neither touches the counter. The two list methods share that one counter, and
 * the cache getters read back the JSON stored by a first-page success.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CommonConcernMoreBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CommonConcernMorePresenter extends CommonConcernMoreContacts.AbstractPresenter {
    /**
     * The cache store shared by both lists; each list's first page lives under its own key, so
     * reading one list never returns the other.
     */
    private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    public CommonConcernMorePresenter(Context context) {
        super(context);
    }

    @Override
    public void getCommonData(Map<String, Object> map,boolean isLoadMore) {

        // isLoadMore false restarts at page 1, while true keeps the index left by the last success.
        // For example, after two successful loads mPageIndex is 3, so the next true call asks for
        // page 3.
        if (!isLoadMore){
            mPageIndex = 1;
        }

        // These puts overwrite any pageNum or pageSize the caller already placed in the map, so
        // the map leaves this method changed.
        map.put("pageNum",mPageIndex);
        map.put("pageSize",mPageSize);
        startHttpTask(createApiRequestServiceLogin().getCommonConcernMore(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CommonConcernMoreBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CommonConcernMoreBean>> bean) {
                        // A null view means the screen has gone; the response is then dropped and
                        // mPageIndex stays where it was.
                        if (mView != null) {
                            if (bean.isSuccess()){
                                if (!isLoadMore) {
                                    // Only a first page is stored, replacing the earlier value, so
                                    // the cache never holds appended pages.
                                    cacheInfoManager.saveOrUpdate("SP_HIS_COMMON_MORE_CACHE", JsonUtils.toJson(bean.getResult()));
                                }
                                // The index rises only after an accepted response, so a rejected
                                // or failed request leaves it on the same page and the next
                                // load-more asks for that page again.
                                mPageIndex++;
                                mView.onOkGetData(bean.getResult(),isLoadMore);
                            }else {
                                mView.onNotOkGetData(bean.getErrorMsg(),isLoadMore);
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
    public void getInterData(Map<String, Object> map, boolean isLoadMore) {

        if (!isLoadMore){
            mPageIndex = 1;
        }

        map.put("pageNum",mPageIndex);
        map.put("pageSize",mPageSize);
        startHttpTask(createApiRequestServiceLogin().getInterConcernMore(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CommonConcernMoreBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CommonConcernMoreBean>> bean) {
                        if (mView != null) {
                            if (bean.isSuccess()){
                                if (!isLoadMore) {
                                    cacheInfoManager.saveOrUpdate("SP_HIS_INTER_MORE_CACHE", JsonUtils.toJson(bean.getResult()));
                                }
                                mPageIndex++;
                                mView.onOkGetData(bean.getResult(),isLoadMore);
                            }else {
                                mView.onNotOkGetData(bean.getErrorMsg(),isLoadMore);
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
    public void getCommonCacheData() {
        String result = cacheInfoManager.queryValue("SP_HIS_COMMON_MORE_CACHE");
        // TextUtils.isEmpty covers both a missing and an empty stored value, so until a first page
        // has been cached the view gets no call at all.
        if (mView != null&&!TextUtils.isEmpty(result)) {
            mView.initCommonCacheView(JsonUtils.fromJsonList(result, CommonConcernMoreBean.class));
        }
    }

    @Override
    public void getInterCacheData() {
        String result = cacheInfoManager.queryValue("SP_HIS_INTER_MORE_CACHE");
        if (mView != null&&!TextUtils.isEmpty(result)) {
            mView.initInterCacheView(JsonUtils.fromJsonList(result, CommonConcernMoreBean.class));
        }
    }
}
