/*
 * Loads two paged user lists, writing page_no and page_size into the caller's map before each
 * request. Both methods read and advance the same inherited mPageIndex, so refreshing either list
 * resets paging for the other as well. A success increments the counter and a failure leaves it
 * unchanged, so the next call requests the same page again. Server-reported failures go to
 * list-specific callbacks, and network failures go to onError.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RecommendUserBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class RecommendUserPersenter extends  RecommendUserContacts.AbPresent{
    public RecommendUserPersenter(Context content) {
        super(content);
    }

    @Override
    public void getRecommendUserList(Map<String, Object> map, boolean moreData) {
        if (!moreData) {
            mPageIndex = 1;
        }
        // Trace: moreData=false sends page_no=1. After a success mPageIndex is 2, and a following
        // moreData=true call sends page_no=2.
        map.put("page_no",mPageIndex);
        map.put("page_size",mPageSize);


        startHttpTask(createApiRequestServiceLogin().getRecommendUser(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<RecommendUserBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RecommendUserBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onOkGetRecommendUserList(response.getResult(),moreData);
                    } else {
                        mView.onNotOkGetRecommendUserList(response.getErrorMsg(),moreData);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void getNotConncernUser(Map<String, Object> map, boolean moreData) {
        if (!moreData) {
            mPageIndex = 1;
        }
        // These requests page with the page_no and page_size keys, not the page and pageSize keys
        // used by the circle list presenter.
        map.put("page_no",mPageIndex);
        map.put("page_size",mPageSize);
        startHttpTask(createApiRequestServiceLogin().getNotConcernUser(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<RecommendUserBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RecommendUserBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // This increment also moves the counter that the recommended-user list
                        // reads next.
                        mPageIndex++;
                        mView.onOkGetNotConncernUser(response.getResult(),moreData);
                    } else {
                        mView.onNotOkGetNotConncernUser(response.getErrorMsg(),moreData);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }


}
