/*
 * Loads product circle comment info with a single request and reports the outcome to the view. It
 * drops the result if the view has detached.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ProductCircleCommentBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ProductCircleCommentPresenter extends ProductCircleCommentContacts.AbPresenter {
    public ProductCircleCommentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getProductCircleCommentInfo(Map<String, Object> params) {
        // The body is built from an Object-valued map. The callback below runs when the request
        // started by startHttpTask completes.
        startHttpTask(createApiRequestServiceLogin().getProductCircleCommentInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<ProductCircleCommentBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductCircleCommentBean> response) {
                       if(mView!=null){
                           if(response.isSuccess()){
                               mView.onProductCircleCommentGetSuccess(response);
                           }
                           else{
                               // The server's status reason is discarded because the failure
                               // callback takes no argument.
                               mView.onProductCircleCommentGetFailure();
                           }
                       }
                    }

                    @Override
                    public void onFailure(String s) {
                        if(mView!=null){
                            // The transport error message in s is also discarded, so a network
                            // failure looks the same to the view as a rejected response.
                            mView.onProductCircleCommentGetFailure();
                        }
                    }
                });
    }
}
