/*
 * Loads a paged expenses-detail list for the income detail screen. getData restarts at page one
 * and getMoreData asks for the next page, and both post the caller's map as the request body to
 * the same endpoint. They share mPageIndex, which moves forward only after a successful response,
 * so getData must run before getMoreData for the page numbers to line up. For example, getData
 * sends pageNum 1 and leaves mPageIndex at 2, then getMoreData sends 2 and leaves 3.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.IncomeDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class IncomeDetailPresenter extends IncomeDetailContacts.AbPresent {

    public IncomeDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getData(Map<String, Object> map) {
        // Resetting here makes a refresh start again at page one, whatever earlier getMoreData
        // calls left behind.
        mPageIndex = 1;
        // The caller's map is changed in place, so pageNum and pageSize stay in it after the call
        // returns.
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getExpensesDetail(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<IncomeDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<IncomeDetailBean>> response) {
                        // Responses arrive asynchronously, so each callback checks that a view is
                        // still attached before it touches it.
                        if (mView != null) {
                            if (response.isSuccess()) {// 获取数据成功
                                mView.onSuccessIncomeDetail(response);
                                mPageIndex++;
                            } else {// 获取数据失败
                                mView.onFailIncomeDetail(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, false);
                        }
                    }
                });
    }

    @Override
    public void getMoreData(Map<String, Object> map) {
        // Uses mPageIndex as the last successful load left it, with no reset. A failed or rejected
        // response leaves the index unchanged, so a retry asks for the same page again.
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getExpensesDetail(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<IncomeDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<IncomeDetailBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {// 获取数据成功
                                mView.onSuccessMoreIncomeDetail(response);
                                mPageIndex++;
                            } else {// 获取数据失败
                                mView.onFailMoreIncomeDetail(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message,false);
                        }
                    }
                });
    }
}
