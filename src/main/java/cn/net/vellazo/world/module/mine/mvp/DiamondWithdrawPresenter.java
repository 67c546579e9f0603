/*
 * Implements each request of DiamondWithdrawContacts as a single startHttpTask call whose callback
 * reports back to the view, and no order is needed between the calls. Diamond data, user GB data
 * and auto-login forward every server response without splitting it, which leaves the view to
 * check isSuccess. Withdrawal, income records and ranking split on isSuccess into a success and a
 * failure callback. Transport failures go to onError, and every callback first checks mView,
 * dropping the result once the view is detached. The only state touched is the inherited
 * mPageIndex, which the ranking request raises.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.RecentIncomesBean;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class DiamondWithdrawPresenter extends DiamondWithdrawContacts.AbPresenter {

    public DiamondWithdrawPresenter(Context context) {
        super(context);
    }

    @Override
    public void getDiamondData() {
        // No parameters are passed to the body builder. The whole response, accepted or rejected,
        // goes to onSuccessGetDiamondData, so the view must check isSuccess before reading the
        // payload.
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
                            // Passes true as the second argument, as every method here does except
                            // getData.
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void getWithDraw(Map<String, Object> map) {
        // The caller's map is sent as the request body with nothing added here, so whatever the
        // withdrawal needs has to be in it already.
        startHttpTask(createApiRequestServiceLogin().getToExtract(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (mView != null) {
                            // An accepted withdrawal and a rejected one both hand over the full
                            // response, so the view can read its message either way.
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
    public void getUserGB() {
        startHttpTask(createApiRequestServiceLogin().getUserGB(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<UserGBDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserGBDataBean> bean) {
                        if (mView != null) {
                            // Like getDiamondData, this forwards the response without checking
                            // isSuccess.
                            mView.onSuccessGetUserGBData(bean);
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
    public void getDuiBaAutoLogin() {
        // Every server response, accepted or not, goes to onSuccessGetDuiBaAutoLogin, so
        // onFailGetDuiBaAutoLogin is never called from here.
        startHttpTask(createApiRequestServiceLogin().getDuiBaAutoLogin(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (mView != null) {
                            mView.onSuccessGetDuiBaAutoLogin(bean);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            // Transport failures still go through onError, so the view's
                            // auto-login callbacks hear only about requests the server answered.
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void getData(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getProfitRecord(RequestBodyUtils.getInstance().getRequestObjBody(null)),
                new ServerResponseCallBack<BaseResponse<List<RecentIncomesBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RecentIncomesBean>> bean) {
                        if (mView != null) {
                            // Splits on isSuccess and passes the full response to either income
                            // callback, so the view can still read the error message when the
                            // server rejects the request.
                            if (bean.isSuccess()){
                                mView.onSuccessRecentIncome(bean);
                            }else {
                                mView.onFailRecentIncome(bean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            // This is the only onError call in this class with false as its second
                            // argument.
                            mView.onError(message, false);
                        }
                    }
                });
    }

    @Override
    public void getJewelRanking() {
        startHttpTask(createApiRequestServiceLogin().jewelRanking(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<List<JewelRankingBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<JewelRankingBean>> bean) {
                        if (mView != null) {
                            if (bean.isSuccess()){
                                // Advances the inherited counter once per accepted ranking
                                // response; the request itself carries no page number.
                                mPageIndex++;
                                mView.onSuccessGetJewelRankingData(bean.getResult());
                            }else {
                                // Unlike the withdrawal path, only the error message reaches the
                                // view here, not the response.
                                mView.onFailGetJewelRankingData(bean.getErrorMsg());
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

}
