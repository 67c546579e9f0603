/*
 * Runs the four product circle requests declared by the contract. Each one builds a request body
 * from its map and starts it with startHttpTask. The callback then routes the outcome to the
 * matching view method, but only while mView is not null. The two info loads report failure
 * without a reason. The two join calls pass on the server's status reason or the transport
 * message.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.ProductCircleBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ProductCirclePresenter extends ProductCircleContacts.AbPresenter {
    public ProductCirclePresenter(Context context) {
        super(context);
    }

    @Override
    public void getProductCircleInfo(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getProductCircleInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<ProductCircleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductCircleBean> response) {
                        // Here isSuccess is checked before the view null check, the reverse of
                        // addCircle. The outcome is the same because each branch checks mView
                        // itself.
                        if(response.isSuccess()){
                            if(mView!=null){
                                mView.onProductCircleInfoSuccess(response);
                            }
                        }
                        else{
                            if(mView!=null){
                                // The status reason is not read, so a rejected response and a
                                // network failure look identical to the view.
                                mView.onProductCircleInfoFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if(mView!=null){
                            mView.onProductCircleInfoFailure();
                        }
                    }
                });
    }

    @Override
    public void getCircleBaseInfo(Map<String, Object> params) {
        // Same shape as getProductCircleInfo, using the getCircleBaseInfo endpoint and the circle
        // base callbacks.
        startHttpTask(createApiRequestServiceLogin().getCircleBaseInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<CircleBaseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CircleBaseBean> response) {
                        // Both branches check mView separately. A detached view causes no call and
                        // no error.
                        if(response.isSuccess()){
                            if(mView!=null){
                                mView.onCircleBaseInfoSuccess(response);
                            }
                        }
                        else{
                            if(mView!=null){
                                mView.onCircleBaseInfoFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if(mView!=null){
                            mView.onCircleBaseInfoFailure();
                        }
                    }
                });
    }

    /**
     * Joins the circle through the addCircleAndGroup endpoint and reports to the onAddGroup
     * callbacks.
     */
    @Override
    public void addCircle(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().addCircleAndGroup(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<JoinCircleStatusBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<JoinCircleStatusBean> response) {
                        if(mView!=null){
                            if(response.isSuccess()){
                                mView.onAddGroupSuccess(response);
                            }
                            else{
                                // The server's reason string goes to the view so it can show why
                                // the join was refused.
                                mView.onAddGroupFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if(mView!=null){
                            mView.onAddGroupFailure(s);
                        }
                    }
                });
    }

    @Override
    public void addGroupChat(Map<String, Object> params) {
        // Same pattern as addCircle, using the addGroupChat endpoint and its own pair of view
        // callbacks.
        startHttpTask(createApiRequestServiceLogin().addGroupChat(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<JoinCircleStatusBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<JoinCircleStatusBean> response) {
                        if(mView!=null){
                            if(response.isSuccess()){
                                mView.addGroupChatSuccess(response);
                            }
                            else{
                                // A server refusal and the transport failure below both reach
                                // addGrouoChatFailure, the first with the status reason and the
                                // second with the network message.
                                mView.addGrouoChatFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if(mView!=null){
                            mView.addGrouoChatFailure(s);
                        }
                    }
                });
    }
}
