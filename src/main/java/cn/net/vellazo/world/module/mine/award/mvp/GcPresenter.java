/*
 * Fetches Gc award pages from getAwardGc and reports them to the view. request resets mPageIndex
 * to 1, and each success adds one, so loadMore sends the next page. The page index goes under
 * "page" and mPageSize under "page_no". The body is built with getNewSearchRequestBody, unlike the
 * game bag presenter. A reply is ignored when mView is null.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AwardGcBean;
import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

import okhttp3.RequestBody;

public class GcPresenter extends GcContacts.AbPresenter {

    public GcPresenter(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        // Example: refresh sends page 1; a success moves mPageIndex to 2, which the next loadMore
        // sends.
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("page_no", String.valueOf(mPageSize));

        RequestBody body = RequestBodyUtils.getInstance().getNewSearchRequestBody(params);
        startHttpTask(createApiRequestServiceLogin().getAwardGc(body), new ServerResponseCallBack<BaseResponse<BaseResults<AwardGcBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseResults<AwardGcBean>> listBaseResponse) {
                if (null != mView) {
                    if (listBaseResponse.isSuccess()) {
                        // Advanced only on success, so after a failed reply the next loadMore asks
                        // for the same page again.
                        mPageIndex++;
                        mView.onRefreshSuccess(listBaseResponse);
                    } else {
                        // On refresh, a server rejection gets the whole response, and a network
                        // failure goes to onError.
                        mView.onRefreshFail(listBaseResponse);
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
    public void loadMore(Map<String, String> params) {
        // No reset here; the key layout matches request, so both calls send the same parameter
        // names.
        params.put("page", String.valueOf(mPageIndex));
        params.put("page_no", String.valueOf(mPageSize));

        RequestBody body = RequestBodyUtils.getInstance().getNewSearchRequestBody(params);

        startHttpTask(createApiRequestServiceLogin().getAwardGc(body), new ServerResponseCallBack<BaseResponse<BaseResults<AwardGcBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseResults<AwardGcBean>> listBaseResponse) {
                if (null != mView) {
                    if (listBaseResponse.isSuccess()) {
                        mPageIndex++;
                        mView.onLoadSuccess(listBaseResponse);
                    } else {
                        // On load more, a server rejection and a network failure both become
                        // onLoadError with a string.
                        mView.onLoadError(listBaseResponse.getErrorMsg());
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
