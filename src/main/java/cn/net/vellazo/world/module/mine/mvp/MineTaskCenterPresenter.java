/*
 * Drives the task-center screen: each public method starts one HTTP request through startHttpTask
 * and routes the response to the view held in mView. Ranking, golden-diamond and sign-in results
 * are also stored as JSON in the shared cache manager, and getCache reads those same keys back so
 * the view can show stored data before fresh responses arrive. Every callback checks mView for
 * null first, so a response that lands while no view is attached is dropped, and for the three
 * cached calls it is then not cached either. Request failures mostly go to mView.onError with true
 * as the second argument.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.GainTaskResultBean;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.LookSignInBean;
import cn.net.vellazo.world.bean.TaskListBean;
import cn.net.vellazo.world.bean.TaskSignInBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineTaskCenterPresenter extends MineTaskCenterContacts.AbPresenter {

    /**
     * Key-value store shared by getCache and the success callbacks; it is taken from
     * ManagerFactory once in the constructor and never replaced.
     */
    private final CacheManager cacheInfoManager;

    public MineTaskCenterPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getJewelRanking() {
        // Both a non-success response and a transport failure report through
        // onFailGetJewelRankingData rather than onError, so ranking errors reach the view on their
        // own path.
        startHttpTask(
                createApiRequestServiceLogin()
                        .jewelRanking(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<List<JewelRankingBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<JewelRankingBean>> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                // The literal key here must match the one read back in getCache;
                                // changing one without the other leaves the cached ranking unread.
                                // The list is cached before the view is told.
                                cacheInfoManager.saveOrUpdate("SP_JEWEL_RANKING_DATA",
                                        JsonUtils.toJson(baseResponse.getResult()));
                                mView.onSuccessGetJewelRankingData(baseResponse.getResult());
                            } else {
                                mView.onFailGetJewelRankingData(baseResponse.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onFailGetJewelRankingData(message);
                        }
                    }
                });
    }

    @Override
    public void getCache() {
        // The three reads run in a fixed order (diamonds, ranking, sign-in) inside one try block,
        // so a value that fails to parse stops the reads after it, while data from an earlier key
        // has already reached the view.
        try {
            String cache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_LOOK_GOLDEN_DIAMOND_DATA);
            // An empty or missing value skips that view call, so with nothing cached the view gets
            // nothing until the network calls answer.
            if (mView != null && !TextUtils.isEmpty(cache)) {
                mView.onSuccessLookGoldenDiamond(
                        JsonUtils.fromJson(cache, DiamondsDataBean.class));
            }

            cache = cacheInfoManager.queryValue("SP_JEWEL_RANKING_DATA");
            if (mView != null && !TextUtils.isEmpty(cache)) {
                // fromJsonList is used here because getJewelRanking stores a whole list, while the
                // other two keys each hold a single bean.
                mView.onSuccessGetJewelRankingData(
                        JsonUtils.fromJsonList(cache, JewelRankingBean.class));
            }

            cache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_LOOK_SIGN_IN_DATA);
            if (mView != null && !TextUtils.isEmpty(cache)) {
                mView.getSignInDateSuccess(JsonUtils.fromJson(cache, LookSignInBean.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTaskList() {
        // Task lists are not cached, so getCache cannot restore them; a non-success response and a
        // transport failure both end in onError.
        startHttpTask(
                createApiRequestServiceLogin().getTaskList(RequestBodyUtils.getInstance().getRequestObjBody(null)),
                new ServerResponseCallBack<BaseResponse<List<TaskListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TaskListBean>> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.showTaskList(baseResponse.getResult());
                            } else {
                                mView.onError(baseResponse.getErrorMsg(), true);
                            }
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
    public void getLookGoldenDiamondData() {
        startHttpTask(
                createApiRequestServiceLogin()
                        .getJewelData(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<DiamondsDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DiamondsDataBean> baseResponse) {
                        // Only a successful response reaches the view or the cache; any other
                        // server reply produces no view call, while a transport failure still goes
                        // to onError.
                        if (mView != null && baseResponse.isSuccess()) {
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_LOOK_GOLDEN_DIAMOND_DATA,
                                    JsonUtils.toJson(baseResponse.getResult()));
                            mView.onSuccessLookGoldenDiamond(baseResponse.getResult());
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
    public void gainTask(int type, int... taskIds) {
        // With no ids, whether null or an empty varargs call such as gainTask(1), nothing is sent
        // and the view gets no callback.
        if (taskIds == null || taskIds.length == 0) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The int array itself is put in the map, so gainTask(2, 5, 7) puts 2 under type and the
        // array {5, 7} under taskIds.
        map.put("taskIds", taskIds);
        startHttpTask(
                createApiRequestServiceLogin().gainTask(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<GainTaskResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GainTaskResultBean> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                // The same taskIds array the caller passed is handed back together
                                // with the number from the result, so the view can match the
                                // reward to the tasks it asked for.
                                mView.gainTaskSuccess(baseResponse.getResult().getNumber(), taskIds);
                            } else {
                                mView.onError(baseResponse.getErrorMsg(), true);
                            }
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
    public void toSignIn() {
        startHttpTask(createApiRequestServiceLogin().toSignIn(RequestBodyUtils.getInstance().getRequestObjBody(null)),
                new ServerResponseCallBack<BaseResponse<List<TaskSignInBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TaskSignInBean>> baseResponse) {
                        // Only a successful reply reaches showSignInSuccess; unlike getSignInDate,
                        // this result is not written to the cache.
                        if (null != mView) {
                            if (baseResponse.isSuccess()) {
                                mView.showSignInSuccess(baseResponse.getResult());
                            }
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
    public void getSignInDate() {
        startHttpTask(
                createApiRequestServiceLogin().getSignInDate(RequestBodyUtils.getInstance().getRequestObjBody(null)),
                new ServerResponseCallBack<BaseResponse<LookSignInBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LookSignInBean> baseResponse) {
                        // A successful response with a null result is skipped, so a null bean
                        // never reaches the view or overwrites the cached sign-in data that
                        // getCache reads.
                        if (mView != null && baseResponse.isSuccess() && baseResponse.getResult() != null) {
                            mView.getSignInDateSuccess(baseResponse.getResult());
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_LOOK_SIGN_IN_DATA,
                                    JsonUtils.toJson(baseResponse.getResult()));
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
    public void finishTaskCenterTask(long taskId) {
        // The id is sent as a decimal string, so taskId 42 becomes "42" under the key id.
        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(taskId));
        startHttpTask(
                createApiRequestServiceLogin()
                        .finishTaskCenterTask(RequestBodyUtils.getInstance().getRequestBody(param)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure is only logged with the task id and message; the view is not
                        // told.
                        Log.e("wsc", String.format("finishTaskCenterTask taskId=%s msg = %s",
                                taskId, message));
                    }
                });
    }
}
