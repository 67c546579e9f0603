/*
 * Fetches game bag pages from getAwardGame and reports them to the view. request resets mPageIndex
 * to 1, and loadMore reuses whatever index the last success left. Each success adds one, so the
 * index names the next page to fetch. Both methods add page_no and page_size to the caller's map,
 * build a body with getRequestBody and run it through startHttpTask. A reply is ignored when mView
 * is null.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AwardGameBagBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class GameBagPresenter extends GameBagContacts.AbPresenter {

    public GameBagPresenter(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        // Example: refresh sends page_no 1, and on success the index becomes 2, so the next
        // loadMore asks for page 2.
        mPageIndex = 1;
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));

        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        startHttpTask(createApiRequestServiceLogin().getAwardGame(body), new ServerResponseCallBack<BaseResponse<List<AwardGameBagBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AwardGameBagBean>> listBaseResponse) {
                // The view may be detached by the time the reply arrives; then the reply is
                // dropped, though the page index is not advanced either.
                if (null != mView) {
                    if (listBaseResponse.isSuccess()) {
                        // Advanced only on success, so after a failed reply the next loadMore
                        // sends the same page again.
                        mPageIndex++;
                        mView.onRefreshSuccess(listBaseResponse);
                    } else {
                        // On refresh, a server rejection goes to onRefreshFail with the full
                        // response, while a network failure goes to onError.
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
        // No reset here; page_no is whatever the previous success left in mPageIndex.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));

        RequestBody body = RequestBodyUtils.getInstance().getRequestBody(params);
        startHttpTask(createApiRequestServiceLogin().getAwardGame(body), new ServerResponseCallBack<BaseResponse<List<AwardGameBagBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AwardGameBagBean>> listBaseResponse) {
                if (null != mView) {
                    if (listBaseResponse.isSuccess()) {
                        mPageIndex++;
                        mView.onLoadSuccess(listBaseResponse);
                    } else {
                        // On load more, a server rejection and a network failure both reach the
                        // view as onLoadError with a message string.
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
