/*
 * Drives the mall-message list with the same likeAndCollection and readAll endpoints as the
 * like-and-collection presenter, but it forwards the full BaseResponse to the view and caches
 * nothing. Paging follows the inherited mPageIndex: a first-page load resets it and each success
 * advances it, and getMoreDataList requires that advance before it sends anything.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MallMessagePresenter extends MallMessageContacts.AbPresent {

    public MallMessagePresenter(Context context) {
        super(context);
    }


    @Override
    public void getDataList(Map<String, Object> params) {
        mPageIndex = 1;
        // Page values are stored as strings even though the map accepts any Object. The map is
        // changed in place, so callers must pass a mutable map.
        params.put("pageNum", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().likeAndCollection(RequestBodyUtils
                .getInstance().getRequestObjBody(params)), new ServerResponseCallBack
                <BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        // When page 1 succeeds the index is left at 2, so the first load-more
                        // requests page 2.
                        mPageIndex++;

                        mView.onSuccessGetData(responseData);
                    } else {
                        mView.onFailGetData(responseData);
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
    public void getMoreDataList(Map<String, Object> params) {
        // Skips the request when no first page has succeeded, since an index of 1 or less means no
        // next page is known.
        if (mPageIndex <= 1) {
            return;
        }
        params.put("pageNum", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().likeAndCollection(RequestBodyUtils
                .getInstance().getRequestObjBody(params)), new ServerResponseCallBack
                <BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>>
                                          responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        // The index moves only on success, so a failed load-more is retried with
                        // the same page number.
                        mPageIndex++;

                        mView.onSuccessGetMoreData(responseData);
                    } else {
                        mView.onFailGetMoreData(responseData);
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
    public void readAll(Map<String, Object> params) {
        // Marking all read does not touch mPageIndex; the view gets the response whether the
        // server accepts or refuses it.
        startHttpTask(createApiRequestServiceLogin().readAll(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        mView.onSuccessAllRead(responseData);
                    } else {
                        mView.onFailAllRead(responseData);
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
