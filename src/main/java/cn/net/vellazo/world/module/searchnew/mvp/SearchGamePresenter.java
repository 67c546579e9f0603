/*
 * Runs the paged game search through getSearchNewGame. request restarts at page 1, and loadMore
 * asks for whatever mPageIndex currently holds. Both add page_no and page_size to the caller's
 * map, send it as a request body, and advance mPageIndex only when the server reports success.
 * Replies reach the view only while one is attached, and first-page and later-page outcomes go to
 * different view callbacks.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class SearchGamePresenter extends SearchGameContacts.AbPresent {

    public SearchGamePresenter(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        // Resetting before every first-page request stops a new keyword or sort from continuing an
        // old page count. Example: after three good pages mPageIndex is 4; request sends page_no 1
        // and leaves the counter at 2 on success.
        mPageIndex = 1;
        // The values are added as strings because the map is Map<String, String>. They are written
        // into the caller's own map.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));

        startHttpTask(
                createApiRequestServiceLogin().getSearchNewGame(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GameDetailBean>> response) {
                        // When no view is attached, the reply is dropped.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // The counter advances only on success, so the next loadMore asks
                                // for the following page, while a rejected reply leaves it
                                // unchanged.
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
                            // Transport failures on the first page go to onError with true,
                            // whereas loadMore uses onLoadError.
                            mView.onError(msg, true);
                        }
                    }
                });

    }

    @Override
    public void loadMore(Map<String, String> params) {
        // There is no reset here: page_no is whatever the last successful reply left, so this
        // depends on an earlier successful request. Example: mPageIndex 2 sends page_no 2 and
        // becomes 3 on success.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(
                createApiRequestServiceLogin().getSearchNewGame(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GameDetailBean>> response) {
                        if (mView != null) {

                            if (response.isSuccess()) {
                                mPageIndex++;
                                mView.onLoadSuccess(response);
                            } else {
                                // A rejected later page reports its message through onRefreshError
                                // and does not advance the counter, so calling loadMore again asks
                                // for the same page.
                                mView.onRefreshError(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onLoadError(msg);
                        }
                    }
                });

    }


}
