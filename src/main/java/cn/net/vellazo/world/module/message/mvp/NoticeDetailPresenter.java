/*
 * Pages through the notice detail list via getCircleNoticeList and keeps the page number in the
 * inherited mPageIndex. The first-page load resets the index to 1 and each successful response
 * advances it, so load-more requests run only once a first page has succeeded.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class NoticeDetailPresenter extends NoticeDetailContacts.AbPresent {

    public NoticeDetailPresenter(Context context) {
        super(context);
    }


    @Override
    public void getDetailNoticeDataList(Map<String, Object> params) {
        mPageIndex = 1;
        // Unlike LikeAndCollectionPresenter and MallMessagePresenter, page values go in as Integer
        // objects rather than strings. The caller's map is changed in place and must be mutable.
        params.put("pageNum", mPageIndex);
        params.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getCircleNoticeList(RequestBodyUtils
                .getInstance().getRequestObjBody(params)), new ServerResponseCallBack
                <BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        // After page 1 succeeds the index is 2, which is the page the next
                        // load-more asks for.
                        mPageIndex++;
                        mView.onSuccessGetDetailNoticeData(responseData);
                    } else {
                        mView.onFailGetDetailNoticeData(responseData);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getDetailNoticeMoreDataList(Map<String, Object> params) {
        // With no successful first page the index is still 1 or below, so nothing is sent and no
        // callback fires.
        if (mPageIndex <= 1) {
            return;
        }
        params.put("pageNum", mPageIndex);
        params.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getCircleNoticeList(RequestBodyUtils
                .getInstance().getRequestObjBody(params)), new ServerResponseCallBack
                <BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>>
                                          responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        // Example: an index of 2 requests page 2 and becomes 3 on success; a
                        // server-side failure keeps it at 2, so the same page is retried.
                        mPageIndex++;

                        mView.onSuccessGetDetailMoreNoticeData(responseData);
                    } else {
                        mView.onFailGetDetailMoreNoticeData(responseData);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }
}
