/*
 * Serves one sort label's circle list: a cached copy is shown first, then fresh data is requested
 * from the server. setCache reads JSON stored under the sort-right prefix plus the id and passes
 * the parsed list to the view. getSortDetailData posts the map as the request body and, on
 * success, overwrites that same cache entry before telling the view. Each callback returns quietly
 * once the view has detached.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SortCircleDetailBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class SortDetailPresenter extends SortDetailContacts.AbPresent {
    private final CacheManager cacheInfoManager;

    public SortDetailPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void setCache(String sortId) {
        String data = cacheInfoManager.queryValue(CfSpUtils.SP_POST_HOME_SORT_RIGHT+sortId);
        if (mView!=null&&!TextUtils.isEmpty(data)){
            mView.onSuccessCache(JsonUtils.fromJsonList(data, SortCircleDetailBean.class));
        }
    }

    @Override
    public void getSortDetailData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getSortCircleDetailData(RequestBodyUtils.getInstance().getRequestBody(map)),new ServerResponseCallBack<BaseResponse<List<SortCircleDetailBean>>>(){

            @Override
            public void onSuccess(BaseResponse<List<SortCircleDetailBean>> data) {
                if (mView!=null){
                    if (data.isSuccess()){
                        // The cache key takes the map's "labelId" entry, so it matches what
                        // setCache reads only when callers pass that same value as sortId; only
                        // the result list is stored, not the whole response.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_POST_HOME_SORT_RIGHT+map.get("labelId"), JsonUtils.toJson(data.getResult()));
                        mView.onRefreshSuccess(data);
                    }else {
                        mView.onRefreshFail(data);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView!=null){
                    mView.onError(msg,true);
                }
            }
        });
    }
}
