/*
 * Fetches a circle post's detail, its reply list and its related threads, and sends replies, for
 * the view held in mView. Each method turns its parameter map into a request body through
 * RequestBodyUtils and passes the call, with a ServerResponseCallBack, to startHttpTask. The
 * callback then sends the outcome to a matching pair of view methods. Every callback first checks
 * mView for null, so a result that arrives with no view attached is dropped. Failure callbacks get
 * either the server's status reason or the transport error string; onFailureComment is the
 * exception and takes neither.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CircleDetailPresenter extends ICircleDetail.AbPresenter {




    public CircleDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCircleDetailData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getCircleDetailData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<PostBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostBean> response) {
                if (mView != null) {
                    // A response whose status code equals this literal goes to onContentHasDelete
                    // before isSuccess is checked, so it reaches neither onSuccessGetCircleDetail
                    // nor onFailureGetCircleDetail.
                    if (TextUtils.equals("0000404",response.getStatusCode())){
                        mView.onContentHasDelete();
                    }else {

                        if (response.isSuccess()) {
                            // The whole response is passed on, not just getResult(), so the view
                            // unwraps the PostBean itself.
                            mView.onSuccessGetCircleDetail(response);
                        } else {
                            mView.onFailureGetCircleDetail(response.getStatus().getStatusReason());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onFailureGetCircleDetail(error);
                }
            }
        });
    }

    @Override
    public void getComment(Map<String, String> map) {
        // Unlike the other methods here, this one takes a String-to-String map and builds the body
        // with getRequestBody rather than getRequestObjBody.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetComment(response);
                    } else {
                        mView.onFailureGetComment(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onFailureGetComment(error);
                }
            }
        });
    }

    @Override
    public void replyThread(Map<String, Object> map) {
        // Calls the same replyInfo endpoint as commentReply; the two differ only in which view
        // callbacks receive the outcome.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessComment(response.getResult());
                    } else {
                        // onFailureComment takes no argument, so neither the status reason here
                        // nor the transport error below is passed to the view.
                        mView.onFailureComment();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onFailureComment();
                }
            }
        });
    }

    @Override
    public void commentReply(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Only getResult(), the single reply the server returns, is handed over,
                        // whereas the list fetches pass the whole response.
                        mView.onSuccessReply(response.getResult());
                    } else {
                        mView.onFailureReply(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onFailureReply(error);
                }
            }
        });
    }

    @Override
    public void getRelatedThreadList(Map<String, Object> params) {
        // Params are sent to getMoreCircleDetail, and the result is read as a list of
        // PostBean.RelatedThreadListBean.
        startHttpTask(createApiRequestServiceLogin().getMoreCircleDetail(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<PostBean.RelatedThreadListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean.RelatedThreadListBean>> response) {
                if (mView != null){
                    if (response.isSuccess()){
                        mView.onSuccessGetRelatedThread(response);
                    }else {
                        mView.onFailureGetRelatedThread(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    mView.onFailureGetRelatedThread(error);
                }
            }
        });
    }

}
