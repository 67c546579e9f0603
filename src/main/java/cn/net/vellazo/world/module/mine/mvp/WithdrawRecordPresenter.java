/*
 * Loads withdrawal records a page at a time through the extract-record request. getData restarts
 * from page 1, and getMoreData continues from the shared page counter, which only a successful
 * reply advances. Both methods write the paging fields into the caller's map. Server-side failures
 * go to separate first-page and more-page callbacks with the whole response, while transport
 * failures go to onError with false.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WithdrawRecordBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class WithdrawRecordPresenter extends WithdrawRecordContacts.AbPresent {

    public WithdrawRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void getData(Map<String, Object> map) {
        // Resetting here is what lets getMoreData follow on: after a successful first page the
        // counter is 2.
        mPageIndex = 1;
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getExtractRecord(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<WithdrawRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WithdrawRecordBean>> baseResponse) {
                if (null != mView) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessWithdrawRecord(baseResponse);
                        mPageIndex++;
                    } else {
                        mView.onFailWithdrawRecord(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != mView) {
                    mView.onError(errorMsg, false);
                }
            }
        });
    }

    @Override
    public void getMoreData(Map<String, Object> map) {
        // Uses the counter as it stands. After page 1 and one load-more have succeeded it is 3, so
        // pageNum 3 is sent.
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getExtractRecord(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<WithdrawRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WithdrawRecordBean>> baseResponse) {
                if (null != mView) {
                    if (baseResponse.isSuccess()) {
                        // A failed load-more leaves the counter unchanged, so a retry asks for the
                        // same page.
                        mPageIndex++;
                        mView.onSuccessMoreWithdrawRecord(baseResponse);
                    } else {
                        mView.onFailMoreWithdrawRecord(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != mView) {
                    mView.onError(errorMsg, false);
                }
            }
        });
    }
}
