/*
 * Loads, pages, marks read and deletes notices by posting request maps through the login API
 * service and passing each outcome to the attached view. All four requests handle replies the same
 * way. A reply that reports success goes to the matching success callback, any other reply goes to
 * the fail callback, and a transport failure goes to onError. Nothing is delivered when no view is
 * attached. The first-page and more-page loads share the inherited page counter, so a first-page
 * load must succeed before more pages can be fetched.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.NewNoticeListBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class NoticePresenter extends NoticeContacts.AbPresent {

    public NoticePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getNoticeDataList(Map<String, Object> map) {
        // Resetting before the request means a refresh always asks for page 1. The counter only
        // moves past 1 once that response succeeds, so until then getNoticeMoreDataList does
        // nothing.
        mPageIndex = 1;
        // The paging keys are put into the caller's own map, overwriting any pageNum or pageSize
        // already there.
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getNoticeList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<NewNoticeListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<NewNoticeListBean>> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        // The counter now names the next page to fetch: after page 1 succeeds it
                        // is 2.
                        mPageIndex++;
                        mView.onSuccessGetNoticeData(data);
                    } else {
                        mView.onFailGetNoticeData(data);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, true);
                }
            }
        });
    }

    @Override
    public void getNoticeAllRead(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().readAllNotice(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<NewNoticeListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<NewNoticeListBean>> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessNoticeAllRead(data);
                    } else {
                        mView.onFailNoticeAllRead(data);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, true);
                }
            }
        });
    }

    @Override
    public void getDeteleNotice(Map<String, String> map) {
        // The reply is read as a bare BaseResponse, since only its success flag decides which view
        // callback runs.
        startHttpTask(createApiRequestServiceLogin().deleteOneNotice(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessDeleteData(data);
                    } else {
                        mView.onFailDeleteData(data);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, true);
                }
            }
        });
    }

    @Override
    public void getNoticeMoreDataList(Map<String, Object> map) {
        // A counter of 1 or less means no first page has succeeded since the last reset, so there
        // is nothing to continue from.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getNoticeList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<NewNoticeListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<NewNoticeListBean>> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        // Only a successful page advances the counter. A failed or rejected
                        // response leaves it unchanged, so the next call asks for the same page
                        // again. For example, a counter of 2 sends pageNum 2 and becomes 3 on
                        // success.
                        mPageIndex++;
                        mView.onSuccessGetMoreNoticeData(data);
                    } else {
                        mView.onFailGetMoreNoticeData(data);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, true);
                }
            }
        });
    }
}
