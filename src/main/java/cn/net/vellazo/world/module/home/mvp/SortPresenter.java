/*
 * Loads the top-level list of circle sorts for the view. setCache parses the JSON stored under a
 * single fixed key and shows it only when the string is non-empty. getSortData sends a request
 * body built from a null map and routes the reply to onRefreshSuccess, onRefreshFail or onError,
 * depending on the server's success flag or a transport failure. Both paths skip the view when it
 * has already been detached.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SortCircleBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;

public class SortPresenter extends SortContacts.AbPresent {
    private final CacheManager cacheInfoManager;

    public SortPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void setCache() {
        String data = cacheInfoManager.queryValue(CfSpUtils.SP_CIRCLE_SORT);
        // An empty or missing cache entry shows nothing, leaving the view to wait for the network
        // result.
        if (mView!=null&&!TextUtils.isEmpty(data)){
            mView.onSuccessCache(JsonUtils.fromJsonList(data, SortCircleBean.class));
        }
    }

    @Override
    public void getSortData() {
        startHttpTask(createApiRequestServiceLogin().getSortCircleData(RequestBodyUtils.getInstance().getRequestBody(null)),new ServerResponseCallBack<BaseResponse<List<SortCircleBean>>>(){

            @Override
            public void onSuccess(BaseResponse<List<SortCircleBean>> data) {
                if (mView!=null){
                    if (data.isSuccess()){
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
