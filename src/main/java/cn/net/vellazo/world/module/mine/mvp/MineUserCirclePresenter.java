/*
 * Implements the user-circle contract by sending each action as one HTTP request built from the
 * caller's string map and forwarding the whole response object to the view, which is left to check
 * success itself. The first page of circle data is saved as JSON under a list key, and
 * setCacheMyCircleData reads that key back so the view can show a stored list before the network
 * answers; setCache reads a separate single-bean key. Failures of every request go to
 * mView.onError with true, and callbacks that find no view attached do nothing.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MineUserCirclePresenter extends MineUserCircleContacts.AbPresenter {

    /**
     * Shared key-value store, fetched once in the constructor and used both to read cached JSON
     * and to save the first page of circle data.
     */
    private final CacheManager cacheInfoManager;

    public MineUserCirclePresenter(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    /**
     * Reads the post-main key as one bean, not a list; this presenter never writes that key.
     */
    @Override
    public void setCache() {
        CircleOtherPeopleCircleDataBean bean;
        String queryValue = cacheInfoManager.queryValue(CfSpUtils.SP_POST_MAIN_DATA);

        // An empty or missing value means no view call, so nothing is shown from cache when the
        // key was never stored.
        if (mView != null && !TextUtils.isEmpty(queryValue)) {
            bean = JsonUtils.fromJson(queryValue, CircleOtherPeopleCircleDataBean.class);
            mView.setCache(bean);
        }

    }

    @Override
    public void setCacheMyCircleData() {
        // This is the key getUserInfoCircle writes, so the list shown here is the last first page
        // that arrived while a view was attached.
        String queryValue = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_MY_CIRCLE_LIST_DATA);
        if (mView != null && !TextUtils.isEmpty(queryValue)) {
            mView.setCacheMyCircleData(JsonUtils.fromJsonList(queryValue, CircleOtherPeopleCircleDataBean.class));
        }
    }

    @Override
    public void setCacheOtherCircleData() {

    }

    @Override
    public void getUserInfoCircle(Map<String, String> param) {
        startHttpTask(
                createApiRequestServiceLogin().getCircleListData(RequestBodyUtils.getInstance().getRequestBody(param)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> baseResponse) {
                        // The cache write sits inside the view check, so a response that arrives
                        // with no view attached is neither shown nor saved.
                        if (mView != null) {
                            // Only a non-null result is cached, so a response without one keeps
                            // the cached list.
                            if (baseResponse.getResult() != null) {
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_MY_CIRCLE_LIST_DATA, JsonUtils.toJson(baseResponse.getResult()));
                            }
                            // The response goes to the view whether or not it reports success, so
                            // the view must check isSuccess itself.
                            mView.onSuccessCircleData(baseResponse);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void getUserInfoCircleMore(Map<String, String> param) {
        // Uses the same endpoint as getUserInfoCircle and differs only in its callback: later
        // pages are not cached, so this method never changes the stored list.
        startHttpTask(
                createApiRequestServiceLogin().getCircleListData(RequestBodyUtils.getInstance().getRequestBody(param)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> baseResponse) {
                        if (mView != null) {
                            mView.onSuccessCircleDataMore(baseResponse);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void getUserInfoSort(Map<String, String> param) {
        // Sorting returns a plain BaseResponse with no typed result, and the view receives it as
        // is.
        startHttpTask(
                createApiRequestServiceLogin().getCircleSort(RequestBodyUtils.getInstance().getRequestBody(param)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            mView.onSuccessCircleSort(baseResponse);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void setCircleNoticeData(Map<String, String> param) {
        // Requests the notice settings list; the response is passed straight to the view and
        // nothing is cached.
        startHttpTask(
                createApiRequestServiceLogin().getUserCircleInfoSet(RequestBodyUtils.getInstance().getRequestBody(param)),
                new ServerResponseCallBack<BaseResponse<List<SettingCircleNoticeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            mView.onSuccessCircleNotice(baseResponse);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void setCircleNoticeDataChange(Map<String, String> param) {
        // Sends the status change and hands the plain response to onSuccessCircleNoticeChange
        // without checking it.
        startHttpTask(
                createApiRequestServiceLogin().getUserCircleInfoStatus(RequestBodyUtils.getInstance().getRequestBody(param)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            mView.onSuccessCircleNoticeChange(baseResponse);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }
}
