/*
 * Pages through the game list for publishing, and a refresh and later loads share the inherited
 * page counter. request restarts at page 1 and loadMore continues from the counter, which advances
 * only after a successful response.
 */
package cn.net.vellazo.world.module.publish.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class SelectGamePresenter extends SelectGameContacts.AbPresenter {

    public SelectGamePresenter(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> map) {
        // Resetting to 1 makes a refresh always fetch the first page; after it succeeds the
        // counter is 2, so the next loadMore asks for page 2.
        mPageIndex = 1;
        // The paging values are written into the caller's map as strings, so reusing one map
        // across calls overwrites them each time.
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGamePublishList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onRefreshSuccess(response);
                    } else {
                        mView.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, false);
                }
            }

        });
    }

    @Override
    public void loadMore(Map<String, String> map) {
        // A failed load leaves the counter unchanged, so calling loadMore again retries the same
        // page.
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGamePublishList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onLoadSuccess(response);
                    } else {
                        // Unlike a refresh, both server and transport failures of a load go to
                        // onLoadError with only a message.
                        mView.onLoadError(response.getErrorMsg());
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
