/*
 * Loads category posts from the server for the first page and for later pages, then reports each
 * result to the view. Only a successful first page is written to the shared cache, as JSON under a
 * key built from the circle and category ids in the request map. Every callback first checks the
 * view, so a response that arrives after the view is gone is ignored.
 */
package cn.net.vellazo.world.module.union.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class UnionDynamicPresent extends UnionDynamicContacts.AbPresenter {
    /**
     * Taken from the ManagerFactory singleton, so cached entries are shared with the other
     * presenters that use it.
     */
    private final CacheManager cacheInfoManager;

    public UnionDynamicPresent(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getCategoryInfo(final Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getCircleDynamicInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<PostBean>> bean) {

                // The view can be detached before the response arrives, so nothing is reported in
                // that case.
                if (null != mView) {

                    if (bean.isSuccess()) {
                        // Both ids must be present as Integer values; a missing entry fails when
                        // unboxed and another number type fails the cast. This only runs after a
                        // successful response, so earlier failures never reach it.
                        int circle_id = (int) map.get("circle_id");
                        int category_id = (int) map.get("category_id");
                        // For example, circle_id 3 and category_id 7 give the key
                        // "circle_main3circle_theme7", so each circle and category pair has its
                        // own cache entry.
                        cacheInfoManager.saveOrUpdate("circle_main" + circle_id + "circle_theme" + category_id, JsonUtils.toJson(bean.getResult()));
                        mView.onSuccessGetCategory(bean);
                    } else {
                        mView.onFailureGetCategory(bean.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                if (null != mView) {
                    mView.onFailureGetCategory(msg);
                }
            }
        });
    }

    @Override
    public void getMoreCategoryInfo(final Map<String, Object> map) {
        // Uses the same endpoint as the first page; the request map alone selects the page, and
        // the result is not cached.
        startHttpTask(createApiRequestServiceLogin().getCircleDynamicInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<PostBean>> bean) {

                if (null != mView) {

                    if (bean.isSuccess()) {
                        mView.onSuccessGetMoreCategory(bean);
                    } else {
                        mView.onFailureGetMoreCategory(bean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                if (null != mView) {
                    // A network failure on a later page goes to the generic onError with true, not
                    // to onFailureGetMoreCategory.
                    mView.onError(msg, true);
                }
            }
        });
    }
}
