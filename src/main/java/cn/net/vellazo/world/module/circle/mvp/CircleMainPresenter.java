/*
 * Runs the circle main screen's requests. Each method sends its map through RequestBodyUtils and
 * startHttpTask, then sends the outcome to the view held in mView if one is attached.
 * getCircleBaseInfo also stores a successful result as JSON in the CacheManager under a
 * "circle_main" key. setCache reads that key back synchronously, so the view can show stored data
 * without waiting for the network. Transport failures go to onError for the role, bind-phone and
 * base-info requests, and to the request's own failure callback for the rest.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleMainPresenter extends CircleMainContacts.AbPresenter {


    /**
     * Obtained once per presenter from the ManagerFactory singleton and shared by the cache write
     * in getCircleBaseInfo and the read in setCache.
     */
    private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public CircleMainPresenter(Context context) {
        super(context);
    }

    @Override
    public void getRolesByLeaguerId(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getRolesByLeaguerId(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if (mView != null){
                    if (response.isSuccess()){
                        mView.onOkGetRolesByLeaguerId(response);
                    }else {
                        // Both role requests report business failures with getErrorMsg(), while
                        // the other requests use getStatus().getStatusReason().
                        mView.onNotOkGetRolesByLeaguerId(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    // Transport errors go to the generic onError, not to
                    // onNotOkGetRolesByLeaguerId.
                    mView.onError(error,true);
                }
            }
        });
    }

    @Override
    public void getRolesByCircleId(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getRolesByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if (mView != null){
                    if (response.isSuccess()){
                        mView.onOkGetRolesByCircleId(response);
                    }else {
                        mView.onNotOkGetRolesByCircleId(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    mView.onError(error,true);
                }
            }
        });
    }

    @Override
    public void getThreeTopList(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getThreeCircleTopList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleBaseBean.ToppingBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleBaseBean.ToppingBean>> response) {
                if (mView != null){
                    if (response.isSuccess()){
                        mView.onGetThreeTopSuccess(response);
                    }else {
                        mView.onGetThreeTopFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    mView.onGetThreeTopFailure(error);
                }
            }
        });
    }

    @Override
    public void getIsBindPhone(Map<String, Object> map) {
        // The response is untyped, and the view receives it in both branches, so the view must
        // read the status itself.
        startHttpTask(createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null){
                    if (response.isSuccess()){
                        mView.onSucceedIsBindPhone(response);
                    }else {
                        mView.onFailIsBindPhone(response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    mView.onError(error,true);
                }
            }
        });
    }

    @Override
    public void getCircleBaseInfo(final Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleBaseInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<CircleBaseBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleBaseBean> response) {
                if (mView != null){
                    // The cache is written only when the request succeeds and a view is still
                    // attached, so a reply that arrives after the view is gone is not stored.
                    if (response.isSuccess()){
                        //缓存到数据库
                        String groupId = (String) params.get("groupId");
                        // params must hold "id" as an Integer even when groupId is set, because
                        // the cast unboxes it: a missing id throws NullPointerException and a
                        // value of another type throws ClassCastException. A groupId that is not a
                        // String also throws ClassCastException.
                        int id = (int) params.get("id");
                        // isEmpty treats null and "" alike. With groupId "g7" the key is
                        // "circle_maing7"; with no groupId and id 12 it is "circle_main12".
                        if (TextUtils.isEmpty(groupId)){
                            cacheInfoManager.saveOrUpdate("circle_main"+id, JsonUtils.toJson(response.getResult()));
                        }else {
                            cacheInfoManager.saveOrUpdate("circle_main"+groupId,JsonUtils.toJson(response.getResult()));
                        }
                        mView.onSuccessBaseInfo(response);
                    }else {
                        mView.onFailureBaseInfo(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    mView.onError(error,true);
                }
            }
        });
    }

    @Override
    public void addCircle(Map<String,Object> map) {
        // The callback is typed to JoinCircleStatusBean, but onSuccessAddCircle takes a raw
        // BaseResponse, so the view receives it without that type.
        startHttpTask(createApiRequestServiceLogin().addCircle(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<JoinCircleStatusBean>>() {
            @Override
            public void onSuccess(BaseResponse<JoinCircleStatusBean> response) {
                if (mView != null){
                    if (response.isSuccess()){
                        mView.onSuccessAddCircle(response);
                    }else {
                        mView.onFailureAddCircle(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    // Transport errors reach the same callback as the server's status reason, as
                    // plain strings, so the view cannot tell them apart.
                    mView.onFailureAddCircle(error);
                }
            }
        });
    }

    @Override
    public void setCache(int mCircleId,String groupId) {
        String cacheData;
        if (mCircleId == 0){
            cacheData = cacheInfoManager.queryValue("circle_main" + groupId);
        }else {
            cacheData = cacheInfoManager.queryValue("circle_main" + mCircleId);
        }
        // When the key is absent or its value is empty, nothing reaches the view. Otherwise the
        // JSON is parsed back into a CircleBaseBean, the type getCircleBaseInfo serialized.
        if (mView != null && !TextUtils.isEmpty(cacheData)){
            mView.setCache(JsonUtils.fromJson(cacheData,CircleBaseBean.class));
        }
    }

    @Override
    public void addGroupChat(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().addGroupChat(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<JoinCircleStatusBean>>() {
            @Override
            public void onSuccess(BaseResponse<JoinCircleStatusBean> response) {
                if (mView != null){
                    if (response.isSuccess()){
                        mView.addGroupChatSuccess(response);
                    }else {
                        mView.addGrouoChatFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    mView.addGrouoChatFailure(error);
                }
            }
        });
    }
}
