/*
 * Fetches AwardYlBean pages through the login API service and passes each response to the attached
 * view. request resets the page counter to 1 and reports to the refresh callbacks, while loadMore
 * sends the current counter and reports to the load callbacks. Both write page and page_no into
 * the caller's map, so that map is changed in place. The counter advances only after a successful
 * response.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AwardYlBean;
import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class YlPresenter extends YlContacts.AbPresenter {


    public YlPresenter(Context context) {
        super(context);
    }


    @Override
    public void request(Map<String, String> params) {
        // Resetting first means a refresh always asks for page 1; once it succeeds mPageIndex
        // becomes 2, which is the page the next loadMore sends.
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("page_no", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getAwardYl(RequestBodyUtils.getInstance().getNewSearchRequestBody(params)), new ServerResponseCallBack<BaseResponse<BaseResults<AwardYlBean>>>() {

            @Override
            public void onSuccess(BaseResponse<BaseResults<AwardYlBean>> response) {
                // Responses are dropped while mView is null, and the page counter is then left
                // unchanged as well.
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
            public void onFailure(String message) {
                if (null != mView) {
                    mView.onError(message, false);
                }
            }
        });
    }

    @Override
    public void loadMore(Map<String, String> params) {
        // No reset here: the counter left by the last successful call decides which page is asked
        // for.
        params.put("page", String.valueOf(mPageIndex));
        params.put("page_no", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getAwardYl(RequestBodyUtils.getInstance().getNewSearchRequestBody(params)), new ServerResponseCallBack<BaseResponse<BaseResults<AwardYlBean>>>() {

            @Override
            public void onSuccess(BaseResponse<BaseResults<AwardYlBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Only a successful page moves the counter on, so after a failed response
                        // or network error, calling loadMore again requests the same page.
                        mPageIndex++;
                        mView.onLoadSuccess(response);
                    } else {
                        mView.onLoadError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (null != mView) {
                    mView.onLoadError(message);
                }
            }
        });
    }
}
