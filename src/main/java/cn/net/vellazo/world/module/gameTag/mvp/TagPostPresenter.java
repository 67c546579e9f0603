/*
 * Pages through a tag's posts in the same way as the game and union presenters, but builds the
 * body with getRequestObjBody from an Object-valued map. request resets mPageIndex to 1 and sets
 * it to 2 once the first page succeeds. loadMore sends the current index and advances it only
 * after a successful reply.
 */
package cn.net.vellazo.world.module.gameTag.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class TagPostPresenter extends TagPostContacts.AbPresent {
    public TagPostPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void request(Map<String, Object> params) {
        mPageIndex = 1;
        // Page number and size go in as Integer values rather than strings, which is why this
        // presenter uses the Object-valued map and getRequestObjBody.
        params.put("page_no", mPageIndex);
        params.put("page_size", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getGameTagPost(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<PostBean>> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        mPageIndex = 2;
                        mView.onRefreshSuccess(bean);
                    } else {
                        // An unsuccessful first-page reply goes to onRefreshFail, and a failed
                        // call goes to onError with true.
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
    public void loadMore(Map<String, Object> params) {
        params.put("page_no", mPageIndex);
        params.put("page_size", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getGameTagPost(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<PostBean>> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        // For example, after page 3 loads the counter becomes 4; on any failure it
                        // stays at 3, so the next loadMore repeats page 3.
                        mPageIndex += 1;
                        mView.onLoadSuccess(bean);
                    } else {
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
