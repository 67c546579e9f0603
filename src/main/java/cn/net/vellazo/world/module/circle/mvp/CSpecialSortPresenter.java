/*
 * Submits category order through specialSort and loads categories through getMyCategory. A
 * non-empty loaded list is stored as JSON under SP_CIRCLE_CATEGORY, and getCache parses it back
 * into SpcialSortBean objects for initCache. Both network callbacks do nothing when the view is
 * null and send transport failures to onError.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SpcialSortBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CSpecialSortPresenter extends CSpecialSortContacts.AbPresenter {
    private Context context;
    /**
     * Shared by the cache write in getMyCategory and the read in getCache.
     */
    private CacheManager cacheInfoManager;

    public CSpecialSortPresenter(Context context) {
        super(context);
        this.context = context;
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void specialSort(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin()
                .specialSort(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        mView.onOkSort();
                    } else {
                        mView.onNotOkSort(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView)
                    mView.onError(msg, true);
            }
        });
    }

    @Override
    public void getMyCategory(HashMap<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin()
                .getMyCategory(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<SpcialSortBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpcialSortBean>> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        // The view gets the response before the cache is touched, so the list is
                        // shown even if the cache write is skipped.
                        mView.onOkGetCategory(response);
                        // A null or empty result is not cached, so the previously stored list
                        // stays and getCache keeps returning it. For example, after the user's
                        // last category is removed, getCache still returns the older list.
                        if (null != response && null != response.getResult() && !response.getResult().isEmpty())
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_CIRCLE_CATEGORY, JsonUtils.toJson(response.getResult()));
                    } else {
                        // A server-side failure here is reported through onNotOkGetCategory.
                        mView.onNotOkGetCategory(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView)
                    mView.onError(msg, true);
            }
        });
    }

    @Override
    public void getCache() {
        String s = cacheInfoManager.queryValue(CfSpUtils.SP_CIRCLE_CATEGORY);
        // A null or empty stored string skips initCache, so the view gets no callback when nothing
        // was cached.
        if (null != mView && !TextUtils.isEmpty(s)) {
            mView.initCache(JsonUtils.fromJsonList(s, SpcialSortBean.class));
        }
    }


}
