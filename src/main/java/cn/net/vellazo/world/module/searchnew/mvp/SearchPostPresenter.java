/*
 * Runs the paged post search through getSearchNewPost. Because the map holds Objects, page_no and
 * page_size go in as numbers, and the body is built with getRequestObjBody instead of
 * getRequestBody. As in the other paged presenters, request starts at page 1, loadMore continues
 * from mPageIndex, and the counter moves forward only on a successful reply.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class SearchPostPresenter extends SearchPostContacts.AbPresent {
    public SearchPostPresenter(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, Object> params) {
        // Every first-page request starts over at 1, whatever pages were loaded before.
        mPageIndex = 1;
        // Stored as boxed integers, not strings, which is why the Object map and getRequestObjBody
        // are used.
        params.put("page_no", mPageIndex);
        params.put("page_size", mPageSize);

        startHttpTask(
                createApiRequestServiceLogin().getSearchNewPost(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {
                        // When no view is attached, the reply is discarded.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Advancing here, after success, makes the next loadMore request
                                // page 2.
                                mPageIndex++;
                                //刷新成功。
                                mView.onRefreshSuccess(response);
                            } else {
                                mView.onRefreshFail(response);
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // A first-page transport failure goes to onError with true.
                            mView.onError(msg, true);
                        }
                    }
                });

    }

    @Override
    public void loadMore(Map<String, Object> params) {
        // Sends the current counter as is; after a first page it is 2, and each successful
        // load-more adds one.
        params.put("page_no", mPageIndex);
        params.put("page_size", mPageSize);
        startHttpTask(
                createApiRequestServiceLogin().getSearchNewPost(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {
                        if (mView != null) {

                            if (response.isSuccess()) {
                                mPageIndex++;
                                mView.onLoadSuccess(response);
                            } else {
                                // A rejected page leaves mPageIndex unchanged, so a retry requests
                                // the same page and the error goes to onRefreshError.
                                mView.onRefreshError(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // A transport failure during load-more goes to onLoadError and does
                            // not move the counter.
                            mView.onLoadError(msg);
                        }
                    }
                });
    }
}
