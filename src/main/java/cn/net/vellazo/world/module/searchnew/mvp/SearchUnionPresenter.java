/*
 * Runs the paged union search through getSearchNewUnion. request resets mPageIndex to 1, and
 * loadMore sends the current value. Both put page_no and page_size as strings into the caller's
 * map and build the body with getRequestBody. The counter goes up only on a successful reply, and
 * all outcomes reach the view only while one is attached.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class SearchUnionPresenter extends SearchUnionContacts.AbPresent {

    public SearchUnionPresenter(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        // The reset means a changed keyword always starts from the first page. Example: after
        // pages 1 and 2 mPageIndex is 3; request sends page_no 1 and sets it to 2 on success.
        mPageIndex = 1;
        // Written into the caller's map, so the map carries these keys after the call.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));

        startHttpTask(
                createApiRequestServiceLogin().getSearchNewUnion(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> response) {
                        // With no view attached, the reply is dropped.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // This is the only place on the first-page path that advances the
                                // counter, and only on success.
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
                            // A first-page transport failure goes to onError with true.
                            mView.onError(msg, true);
                        }
                    }
                });

    }

    @Override
    public void loadMore(Map<String, String> params) {
        // page_no comes from the last successful reply, so this relies on a prior successful
        // request. Example: mPageIndex 3 sends page 3 and becomes 4 on success.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(
                createApiRequestServiceLogin().getSearchNewUnion(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> response) {
                        if (mView != null) {

                            if (response.isSuccess()) {
                                mPageIndex++;
                                mView.onLoadSuccess(response);
                            } else {
                                // A rejected page goes to onRefreshError and does not advance the
                                // counter, so a repeat call asks for the same page.
                                mView.onRefreshError(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // A transport failure goes to onLoadError with the counter unchanged.
                            mView.onLoadError(msg);
                        }
                    }
                });

    }


}
