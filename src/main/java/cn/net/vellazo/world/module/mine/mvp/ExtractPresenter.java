/*
 * Backs the withdrawal screen with three independent requests, each a single startHttpTask call
 * whose callback checks mView first and reports to ExtractContacts.IView. Diamond data and the
 * withdrawal package forward every server response without splitting it, leaving isSuccess to the
 * view, while the withdrawal splits on isSuccess. A transport failure in any of them goes to
 * onError with true, and no state is kept between calls.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.ExtractDataBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ExtractPresenter extends ExtractContacts.AbPresenter {

    public ExtractPresenter(Context context) {
        super(context);
    }

    @Override
    public void getDiamondData() {
        // Uses the same getJewelData endpoint as DiamondWithdrawPresenter.getDiamondData, with no
        // parameters passed.
        startHttpTask(createApiRequestServiceLogin().getJewelData(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<DiamondsDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DiamondsDataBean> bean) {
                        if (mView != null) {
                            mView.onSuccessGetDiamondData(bean);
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
    public void getWithDraw(Map<String, Object> map) {
        // The caller's map becomes the request body with nothing added, and either outcome hands
        // the full response to the view so its message stays readable.
        startHttpTask(createApiRequestServiceLogin().getToExtract(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (mView != null) {
                            if (bean.isSuccess()){
                                mView.onSuccessGetWithDraw(bean);
                            }else {
                                mView.onFailGetWithDraw(bean);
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
    public void getWithDrawPackage() {
        // The response is forwarded as it is, so a rejected package response still arrives in
        // onSuccessGetWithDrawPackage.
        startHttpTask(createApiRequestServiceLogin().getWithdrawalPackage(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<ExtractDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ExtractDataBean> bean) {
                        if (mView != null) {
                            mView.onSuccessGetWithDrawPackage(bean);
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
