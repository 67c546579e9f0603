/*
 * Fetches the paged game list through getMyGameHeader, sharing mPageIndex between request and
 * loadMore. request resets the counter to 1, and each successful response moves it forward by one,
 * so a first load sends page 1 and leaves the index at 2, and the next loadMore sends page 2 and
 * leaves it at 3. Server-side failures and transport failures are reported through different view
 * callbacks.
 */
package cn.net.vellazo.world.module.mine.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MyGameNewPresenter extends MyGameNewContacts.AbPresenter {

    public MyGameNewPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadMore(Map<String, Object> map) {
        // The caller's map is modified in place with the page fields, which are sent as strings.
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getMyGameHeader(RequestBodyUtils.getInstance().getRequestObjBody(map))
                , new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GameDetailBean>> model) {
                        if (mView != null) {
                            if (model.isSuccess()) {
                                // The index advances only on success, so a failed page is
                                // requested again by the next loadMore.
                                mPageIndex++;
                                mView.onLoadSuccess(model);
                            } else {
                                // A response the server marks as failed is reported as a refresh
                                // error with its message, even though this is a load-more call.
                                mView.onRefreshError(model.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String meg) {
                        // The view may have been detached by the time the response arrives, so
                        // every callback checks it first.
                        if (mView != null) {
                            mView.onLoadError(meg);
                        }
                    }
                });
    }

    @Override
    public void request(Map<String, Object> map) {
        // A refresh always starts again from page 1, whatever previous loadMore calls reached.
        mPageIndex = 1;
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getMyGameHeader(RequestBodyUtils.getInstance().getRequestObjBody(map))
                , new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GameDetailBean>> model) {
                        if (mView != null) {
                            if (model.isSuccess()) {
                                mPageIndex++;
                                mView.onRefreshSuccess(model);
                            } else {
                                // Server-side failure hands the whole response to the view, while
                                // a transport failure below only passes a message.
                                mView.onRefreshFail(model);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String meg) {
                        if (mView != null) {
                            mView.onError(meg, false);
                        }
                    }
                });
    }
}
