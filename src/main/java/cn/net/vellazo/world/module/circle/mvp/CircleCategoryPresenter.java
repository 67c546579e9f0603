/*
 * Runs the circle category operations: list, delete, sort, load initial settings, commit settings
 * and check a name. Each method turns its map into a request body with RequestBodyUtils and starts
 * the call with startHttpTask. It then sends isSuccess replies to the matching ok callback, other
 * replies to the not-ok callback, and transport failures to onError. commitCategoryInfo and
 * checkName are not part of AbPresenter, so callers need the concrete type to use them.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CECategoryInitBean;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleCategoryPresenter extends CircleCategoryContacts.AbPresenter {

    public CircleCategoryPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCategorys(Map<String, Object> map) {
        // The category list comes from the queryRoleAndPowerAddicon call. The view receives the
        // whole response, not just the list.
        startHttpTask(createApiRequestServiceLogin().queryRoleAndPowerAddicon(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<CategoryBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CategoryBean>> result) {
                if(mView != null){
                    if(result.isSuccess()){
                        mView.onOkGetCategorys(result);
                    }else {
                        mView.onNotOkGetCategorys(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                mView.onError(e, true);
            }
        });

    }

    @Override
    public void deleteCategory(final int currentPosition, HashMap<String, Object> map) {
        // currentPosition is captured only to be handed back on success. It reaches the server
        // only if the caller also put it in map.
        startHttpTask(createApiRequestServiceLogin().deleteCategory(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if(mView != null){
                    if(result.isSuccess()){
                        mView.onOkDeleteCategory(currentPosition);
                    }else {
                        mView.onNotOkDeleteCategory(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if(mView != null){
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void sortCategory(HashMap<String, Object> map) {
        // The requested order is whatever the caller put in map. Success carries no data, so the
        // view keeps its own ordering.
        startHttpTask(createApiRequestServiceLogin().sortCategory(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if(mView != null){
                    if(result.isSuccess()){
                        mView.onOkSortCategory();
                    }else {
                        mView.onNotOkSortCategory(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if(mView != null){
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void getInitInfo(Map<String, Object> map) {
        // On success the full response goes to the view. On failure only the error message is
        // passed on.
        startHttpTask(createApiRequestServiceLogin().getCategoryInit(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<CECategoryInitBean>>() {
            @Override
            public void onSuccess(BaseResponse<CECategoryInitBean> result) {
                if(mView != null){
                    if(result.isSuccess()){
                        mView.onOkGetInitInfo(result);
                    }else {
                        mView.onNotOkGetInitInfo(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                mView.onError(e, true);
            }
        });
    }

    /**
     * 修改分类设置
     */
    public void commitCategoryInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().commitCategoryInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if(mView != null){
                    if(result.isSuccess()){
                        mView.onOkCommit();
                    }else {
                        // The failure text comes from the status reason, unlike the other methods
                        // here, which use getErrorMsg.
                        mView.onNotOkCommit(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                mView.onError(e, true);
            }
        });
    }

    /**
     * 检测分类名称，结果为 false 时名称可用
     */
    public void checkName(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().checkCategoryName(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> result) {
                if(mView != null){
                    // When the request itself fails, the view is told through onError.
                    if (!result.isSuccess()) {
                        mView.onError(result.getErrorMsg(), true);
                        return;
                    }
                    // A false result means the name is free and triggers onOkCheckName. A true
                    // result means it is taken. getResult must not be null here, because unboxing
                    // null throws.
                    if(!result.getResult()){
                        mView.onOkCheckName();
                    }else {
                        mView.onNotOkCheckName();
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                mView.onError(e, true);
            }
        });
    }

}
