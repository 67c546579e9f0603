/*
 * Presenter for role selection in a circle: it fetches all roles of a circle, fetches a member's
 * own roles, submits a chosen set of roles, and can show the member's roles from local storage.
 * Each request turns the caller's map into a request body and runs it through startHttpTask. The
 * callback sends a successful response to an onOk view method, a response whose isSuccess is false
 * to the matching onNotOk method with its error message, and a transport failure to onError. Only
 * getRolesByLeaguerId writes the SP_SPECIAL_MYROLE entry, and getCache reads that same key back.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CSelectRolePresenter extends CSelectRoleContacts.AbPresenter {

    /**
     * Taken once from the ManagerFactory singleton in the constructor, and shared by the cache
     * write in getRolesByLeaguerId and the read in getCache.
     */
    private CacheManager cacheManager;

    public CSelectRolePresenter(Context context) {
        super(context);
        cacheManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void getAllRoles(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin()
                .getRolesByCircleId(RequestBodyUtils.getInstance()
                        .getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                // A null view means the screen is detached, so the result is dropped with no
                // callback.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetAllRoles(response);
                    } else {
                        mView.onNotOkGetAllRoles(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getRolesByLeaguerId(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin()
                .getRolesByLeaguerId(RequestBodyUtils.getInstance()
                        .getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetRolesByLeaguerId(response);
                        // The view is notified before the cache write. The write happens only on
                        // success while a view is attached, and it overwrites the previous JSON
                        // for this key.
                        cacheManager.saveOrUpdate(CfSpUtils.SP_SPECIAL_MYROLE, JsonUtils.toJson(response.getResult()));
                    } else {
                        mView.onNotOkGetRolesByLeaguerId(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void commitSelectRoles(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin()
                .commitSelectRoles(RequestBodyUtils.getInstance()
                        .getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // The commit response carries no data the view needs, so only the outcome
                        // is reported.
                        mView.onOkcommitSelectRoles();
                    } else {
                        mView.onNotOkcommitSelectRoles(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getCache() {
        String s = cacheManager.queryValue(CfSpUtils.SP_SPECIAL_MYROLE);
        // TextUtils.isEmpty is true for both null and "", so a missing cache entry makes no call
        // to initCacheView.
        if (mView != null && !TextUtils.isEmpty(s)){
            List<SpecialRoleBean> specialRoleBeans = JsonUtils.fromJsonList(s, SpecialRoleBean.class);
            mView.initCacheView(specialRoleBeans);
        }
    }


}
