/*
 * Loads the user's circles page by page, joins a circle, and keeps the first page in the local
 * cache that getCacheData reads back. getMyCircleList owns the paging: it writes the page number
 * and size into the caller's map, and only a successful response advances the counter, so a failed
 * page is requested again on the next call. The "SP_HOME_MY_CIRCLE_MORE" entry is written only by
 * non-paged loads.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.MyCircleBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MyCirclePersenter extends MyCircleContacts.AbPresent {

    /**
     * The field initializer runs before the constructor body, so the cache manager is set before
     * any method can use it.
     */
    private CacheManager cacheManager = ManagerFactory.getInstance().getCacheInfoManager();

    public MyCirclePersenter(Context content) {
        super(content);


    }

    @Override
    public void getMyCircleList(Map<String, Object> map, boolean isMore) {
        if (!isMore) {
            // Trace: a refresh sends page=1, and on success the counter becomes 2. The next isMore
            // call then sends page=2 and, if it succeeds, leaves the counter at 3.
            mPageIndex = 1;
        }
        // The caller's map is changed in place, so these two keys are overwritten on every call
        // that reuses the same map.
        map.put("page", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getMyCircle(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<MyCircleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyCircleBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        if (isMore) {
                            mView.onOkGetMyCricleListMore(response.getResult());
                        } else {
                            mView.onOkGetMyCricleList(response.getResult());
                            // Only the first page is cached, and it replaces the list stored
                            // before. Appended pages never reach the cache.
                            cacheManager.saveOrUpdate("SP_HOME_MY_CIRCLE_MORE", JsonUtils.list2json(response.getResult()));
                        }
                    } else {
                        if (isMore) {
                            // Server-reported failures are split by isMore so the view can tell a
                            // failed refresh from a failed load-more. Network failures below are
                            // not split.
                            mView.onNotOkGetMyCricleListMore(response.getErrorMsg());
                        } else {
                            mView.onNotOkGetMyCricleList(response.getErrorMsg());
                        }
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
    public void addCircle(int position, Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().addCircle(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<JoinCircleStatusBean>>() {
            @Override
            public void onSuccess(BaseResponse<JoinCircleStatusBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkAddCircle(position, response.getResult());
                    } else {
                        mView.onNotOkAddCircle(response.getErrorMsg());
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
    public void getCacheData() {
        String list = cacheManager.queryValue("SP_HOME_MY_CIRCLE_MORE");
        // Unlike the other cache readers in this module, this one has no emptiness check, so the
        // view receives whatever fromJsonList returns even when nothing has been cached.
        if (mView != null) {
            mView.initCacheView(JsonUtils.fromJsonList(list, MyCircleBean.class));
        }

    }


}
