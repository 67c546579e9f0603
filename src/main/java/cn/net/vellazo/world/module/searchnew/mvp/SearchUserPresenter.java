/*
 * Runs the paged user search through getSearchNewUser for SearchUserFragment. request resets
 * mPageIndex to 1, and loadMore sends the current value. Both put page_no and page_size into the
 * fragment's map and build the body with getRequestBody. The counter advances only on success, so
 * a failed or rejected page is asked for again on the next loadMore.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.searchnew.bean.SearchUserBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class SearchUserPresenter extends SearchUserContacts.AbPresent {

    public SearchUserPresenter(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        // Every sort change or keyword change in the fragment goes through here, so it always
        // starts back at page 1.
        mPageIndex = 1;
        params.put("page_no", String.valueOf(mPageIndex));
        // The map comes from the fragment's request(), which builds a fresh one each time, so
        // these keys do not leak between calls.
        params.put("page_size", String.valueOf(mPageSize));

        startHttpTask(
                createApiRequestServiceLogin().getSearchNewUser(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<SearchUserBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SearchUserBean>> response) {
                        // When no view is attached, the reply is dropped.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // After success on the first page the counter is 2, which the next
                                // loadMore sends.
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
        // No reset: this sends the page after the last successful reply. Example: two good pages
        // leave mPageIndex at 3, so page_no is 3.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(
                createApiRequestServiceLogin().getSearchNewUser(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<SearchUserBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SearchUserBean>> response) {
                        if (mView != null) {

                            if (response.isSuccess()) {
                                mPageIndex++;
                                mView.onLoadSuccess(response);
                            } else {
                                // A rejected page reports through onRefreshError without advancing
                                // the counter.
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
