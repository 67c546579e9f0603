/*
 * Fetches the welfare-center list for the main welfare view. getWelfareData calls the login-host
 * API, caches the result as JSON under a fixed key and passes it to the view, while getCache reads
 * that key back so the view can show the stored list. Every callback checks mView first, so
 * nothing reaches a view that has been detached.
 */
package cn.net.vellazo.world.module.welfare.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;

public class WelfarePresenter extends WelfareContacts.AbPresenter {

    /**
     * 缓存数据
     */
    private final CacheManager cacheInfoManager;

    public WelfarePresenter(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getWelfareData() {
        // startHttpTask runs the call on the io scheduler, delivers the callback on the main
        // thread, and tracks it so detachView cancels it.
        startHttpTask(createApiRequestServiceLogin().getWelfareCenterList(RequestBodyUtils.getInstance()
                        .getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<List<WelfareBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<WelfareBean>> baseResponse) {
                        // Because the cache write sits inside this check, a reply that arrives
                        // after detaching is not stored either.
                        if (mView != null){
                            if (baseResponse.isSuccess()){
                                cacheInfoManager.saveOrUpdate("sp_main_welfare_center_list",JsonUtils.toJson(baseResponse.getResult()));
                                mView.getSuccussWelfareData(baseResponse.getResult());
                            }else {
                                // Server-side failures reach the view; transport failures below do
                                // too.
                                mView.getFailWelfareData(baseResponse.getErrorMsg());
                            }
                        }

                    }

                    // Network errors are passed to the view as a failure.
                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null){
                            mView.getFailWelfareData(errMsg);
                        }
                    }
                });
    }

    @Override
    public void getCache() {
        // The key must match the one written in getWelfareData; a null or empty value shows
        // nothing.
        String cache=cacheInfoManager.queryValue("sp_main_welfare_center_list");
        if (mView != null && !TextUtils.isEmpty(cache)){
            List<WelfareBean> bean=JsonUtils.fromJsonList(cache,WelfareBean.class);
            mView.showCache(bean);
        }
    }
}
