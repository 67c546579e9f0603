/*
 * Loads the unions attached to a tag page by page for TagUnionFragment through getGameTagsUnion.
 * request restarts at page 1 and moves mPageIndex to 2 on success. loadMore sends the current
 * index and advances it only when the reply succeeds. Replies are dropped whenever no view is
 * attached.
 */
package cn.net.vellazo.world.module.gameTag.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class TagUnionPresenter extends TagUnionContacts.AbPresent {
    public TagUnionPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void request(Map<String, String> params) {
        mPageIndex = 1;
        // The caller's map is changed in place; TagUnionFragment passes a new map on each call, so
        // the keys added here are not kept between calls.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGameTagsUnion(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        // With page 1 shown, the next loadMore asks for page 2.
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
        // Uses the counter as the last successful call left it: 2 after a refresh, 3 after one
        // successful loadMore.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGameTagsUnion(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        mPageIndex += 1;
                        mView.onLoadSuccess(bean);
                    } else {
                        // An unsuccessful reply leaves mPageIndex unchanged and reports the server
                        // message through onRefreshError, so a later loadMore asks for the same
                        // page again; a failed call goes to onLoadError.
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
