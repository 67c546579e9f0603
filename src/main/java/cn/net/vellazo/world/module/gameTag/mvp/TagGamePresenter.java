/*
 * Pages through the games of a tag using the page counter inherited from RxLoadPresenter. request
 * always restarts at page 1 and leaves mPageIndex at 2 on success. Each successful loadMore then
 * sends the current index and advances it by one, so loadMore relies on request having set the
 * counter first.
 */
package cn.net.vellazo.world.module.gameTag.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class TagGamePresenter extends TagGameContacts.AbPresent {

    public TagGamePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void request(Map<String, String> params) {
        // Resets the counter before the body is built, so a refresh asks for page 1 whatever
        // earlier loadMore calls left behind.
        mPageIndex = 1;
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGameTagsGame(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<GameDetailBean>> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        // The first page is loaded, so the next loadMore asks for page 2.
                        mPageIndex = 2;
                        mView.onRefreshSuccess(bean);
                    } else {
                        mView.onRefreshFail(bean);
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
    public void loadMore(Map<String, String> params) {
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGameTagsGame(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<GameDetailBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<GameDetailBean>> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        // Advanced only on success: after page 2 loads the counter becomes 3,
                        // while a failed page 2 leaves it at 2 so the next loadMore asks for the
                        // same page.
                        mPageIndex += 1;
                        mView.onLoadSuccess(bean);
                    } else {
                        // A delivered but unsuccessful reply goes to onRefreshError with the
                        // server's message, while a failed call goes to onLoadError.
                        mView.onRefreshError(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onLoadError(error);
                }
            }
        });
    }
}
