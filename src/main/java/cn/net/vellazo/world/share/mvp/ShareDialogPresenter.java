/*
 * Requests share content through getShareContentById. The parameter map becomes a request body
 * sent with startHttpTask, and the result goes to IShareDialog.IView. A server success delivers
 * the ShareBean response. Both a server-side rejection and a transport error end in
 * getShareContentFailure, with the status reason or the error message.
 */
package cn.net.vellazo.world.share.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.share.bean.ShareBean;

import java.util.Map;

public class ShareDialogPresenter extends IShareDialog.AbPresenter {


    public ShareDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void getShareContent(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getShareContentById(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareBean> r) {
                        // Nothing is delivered while no view is attached (mView is null).
                        if (mView != null){
                            if (r.isSuccess()){
                                mView.getShareContentSuccess(r);
                            }else {
                                // The server's status reason becomes the failure message.
                                mView.getShareContentFailure(r.getStatus().getStatusReason());
                            }
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null){
                            // Transport errors reuse the same failure callback, passing the error
                            // message in place of a status reason.
                            mView.getShareContentFailure(message);
                        }
                    }
                });
    }
}
