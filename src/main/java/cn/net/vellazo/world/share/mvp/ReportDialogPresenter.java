/*
 * Runs the report dialog's two requests. getReoprtInfo loads report types and postReport submits a
 * report, each turning its map into a request body sent with startHttpTask. Results reach
 * IReportDialog.IView only while a view is attached. Server-side failures carry the response's
 * status reason. On transport failure, submitting goes to the generic onError, while loading types
 * goes to its own failure callback.
 */
package cn.net.vellazo.world.share.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.share.bean.ReportTypeBean;

import java.util.List;
import java.util.Map;

public class ReportDialogPresenter extends IReportDialog.AbPresenter {

    public ReportDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void postReport(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().submitReport(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse r) {
                if (mView != null){
                    if (r.isSuccess()){
                        mView.onReportSuccess(r);
                    }else {
                        // A rejected report passes the server's status reason to the view as the
                        // failure message.
                        mView.onReportFailure(r.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null){
                    // Transport errors on submit go to the generic onError, not onReportFailure.
                    mView.onError(message,true);
                }
            }
        });
    }

    @Override
    public void getReoprtInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getReportTypeList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<ReportTypeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReportTypeBean>> r) {
                if (mView != null){
                    if (r.isSuccess()){
                        mView.onGetReportInfoSuccess(r);
                    }else {
                        // A server-side rejection of the type list passes the response's status
                        // reason as the message.
                        mView.onGetReportInfoFailure(r.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null){
                    // Here a transport error reaches the same callback as a server-side rejection,
                    // so the view handles both with a single message path.
                    mView.onGetReportInfoFailure(message);
                }
            }
        });
    }
}
