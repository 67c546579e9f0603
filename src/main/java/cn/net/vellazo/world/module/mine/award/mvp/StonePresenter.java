/*
 * Fetches stone pages from getAwardStone and reports them to the view. request resets mPageIndex
 * to 1, loadMore reuses the current index, and each success adds one. The page index goes under
 * "page" and mPageSize under "page_no", in a body built with getNewSearchRequestBody. A reply is
 * ignored when mView is null.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

import okhttp3.RequestBody;

public class StonePresenter extends StoneContacts.AbPresenter {

    public StonePresenter(Context aContext) {
        super(aContext);
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        // Example: refresh sends page 1; a success leaves mPageIndex at 2 for the next loadMore.
        mPageIndex = 1;
        paramsMap.put("page", String.valueOf(mPageIndex));
        paramsMap.put("page_no", String.valueOf(mPageSize));

        RequestBody requestBody = RequestBodyUtils.getInstance().getNewSearchRequestBody(paramsMap);
        startHttpTask(createApiRequestServiceLogin().getAwardStone(requestBody), new ServerResponseCallBack<BaseResponse<BaseResults<WalletsBean.UserStoneBean>>>() {

            @Override
            public void onSuccess(BaseResponse<BaseResults<WalletsBean.UserStoneBean>> response) {
                // If the view is detached by the time the reply arrives, nothing changes,
                // including the page index.
                if (null != mView) {
                    if (response.isSuccess()) {
                        // Advanced only on success, so after a failed reply the next loadMore asks
                        // for the same page again.
                        mPageIndex++;
                        mView.onRefreshSuccess(response);
                    } else {
                        // On refresh, a server rejection passes the whole response, and a network
                        // failure goes to onError.
                        mView.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (null != mView) {
                    mView.onError(error, false);
                }
            }
        });
    }

    @Override
    public void loadMore(Map<String, String> paramsMap) {
        // No reset here, so two loadMore calls sent before either reply both send the same page.
        paramsMap.put("page", String.valueOf(mPageIndex));
        paramsMap.put("page_no", String.valueOf(mPageSize));

        RequestBody requestBody = RequestBodyUtils.getInstance().getNewSearchRequestBody(paramsMap);
        startHttpTask(createApiRequestServiceLogin().getAwardStone(requestBody), new ServerResponseCallBack<BaseResponse<BaseResults<WalletsBean.UserStoneBean>>>() {

            @Override
            public void onSuccess(BaseResponse<BaseResults<WalletsBean.UserStoneBean>> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onLoadSuccess(response);
                    } else {
                        // On load more, a server rejection and a network failure both reach the
                        // view as onLoadError with a message.
                        mView.onLoadError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (null != mView) {
                    mView.onLoadError(error);
                }
            }
        });
    }

}
