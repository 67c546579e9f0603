/*
 * Loads three paged user lists (circle members, a general user list and search results) and sends
 * an exit-circle request, passing each outcome to the attached view. Each list has a first-page
 * method and a "more" method. The first-page method resets mPageIndex to 1. The "more" method
 * requests the current mPageIndex. A successful response advances mPageIndex by one, so the next
 * "more" call asks for the following page. All three lists share the one mPageIndex from
 * AbPresent, so a first-page load of any list restarts paging for the others. Transport failures
 * go to onLoadError, while responses the server marks unsuccessful go to a fail callback for that
 * list.
 */
package cn.net.vellazo.world.module.union.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserListBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class UserListPresenter extends UserListContacts.AbPresent {
    public UserListPresenter(Context context) {
        super(context);
    }

    @Override
    public void getDataCircleList(Map<String, String> parems) {
        // Starting over from page 1. The caller's map is changed in place, so it keeps the page
        // and pageSize keys after this call.
        mPageIndex = 1;
        parems.put("page", String.valueOf(mPageIndex));
        parems.put("pageSize", String.valueOf(mPageSize));
        // The parameter map becomes the request body through RequestBodyUtils. The callback does
        // nothing when no view is attached, so a late response is dropped.
        startHttpTask(createApiRequestServiceLogin().getCircleUserList(RequestBodyUtils.getInstance().getRequestBody(parems)), new ServerResponseCallBack<BaseResponse<UserListBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserListBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // The page index advances only on success. After page 1 succeeds it is 2,
                        // so getDataCircleMoreList asks for page 2. A failed response leaves it
                        // unchanged, and the same page is asked for again.
                        mPageIndex += 1;
                        mView.onSuccessGetCircleData(result);
                    } else {
                        mView.onFailGetCircleData(result);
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

    @Override
    public void getDataCircleMoreList(Map<String, String> parems) {
        // Does nothing while mPageIndex is 1 or lower. After a refresh whose response failed, the
        // index is still 1 and this call sends no request.
        if (mPageIndex <= 1) {
            return;
        }
        // Sends the page the last success pointed to. The index only moves when that page comes
        // back successfully.
        parems.put("page", String.valueOf(mPageIndex));
        parems.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getCircleUserList(RequestBodyUtils.getInstance().getRequestBody(parems)), new ServerResponseCallBack<BaseResponse<UserListBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserListBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mPageIndex += 1;
                        mView.onSuccessGetCircleMoreData(result);
                    } else {
                        mView.onFailGetCircleMoreData(result);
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

    @Override
    public void getDataList(Map<String, String> parems) {
        // Same reset-and-load pattern as the circle list, but against getUserList with the general
        // list callbacks.
        mPageIndex = 1;
        parems.put("page", String.valueOf(mPageIndex));
        parems.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getUserList(RequestBodyUtils.getInstance().getRequestBody(parems)), new ServerResponseCallBack<BaseResponse<UserListBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserListBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mPageIndex += 1;
                        mView.onSuccessGetData(result);
                    } else {
                        mView.onFailGetData(result);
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

    @Override
    public void getMoreDataList(Map<String, String> parems) {
        // Same guard as the circle "more" call: no request until a first page has succeeded since
        // the last reset.
        if (mPageIndex <= 1) {
            return;
        }
        parems.put("page", String.valueOf(mPageIndex));
        parems.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getUserList(RequestBodyUtils.getInstance().getRequestBody(parems)), new ServerResponseCallBack<BaseResponse<UserListBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserListBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mPageIndex += 1;
                        mView.onSuccessGetMoreData(result);
                    } else {
                        mView.onFailGetMoreData(result);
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

    @Override
    public void getSearchDataList(Map<String, String> parems) {
        // Search restarts at page 1 on each new query. Because mPageIndex is shared, this also
        // resets paging for the other lists.
        mPageIndex = 1;
        parems.put("page", String.valueOf(mPageIndex));
        parems.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getSearchUserList(RequestBodyUtils.getInstance().getRequestBody(parems)), new ServerResponseCallBack<BaseResponse<UserListBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserListBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mPageIndex += 1;
                        mView.onSuccessSearchData(result);
                    } else {
                        mView.onFailSearchData(result);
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

    @Override
    public void getSearchMoreDataList(Map<String, String> parems) {
        // Loads the next search page only after a first search page succeeded. It relies on the
        // caller passing the same query parameters again.
        if (mPageIndex <= 1) {
            return;
        }
        parems.put("page", String.valueOf(mPageIndex));
        parems.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getSearchUserList(RequestBodyUtils.getInstance().getRequestBody(parems)), new ServerResponseCallBack<BaseResponse<UserListBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserListBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mPageIndex += 1;
                        mView.onSuccessSearchMoreData(result);
                    } else {
                        mView.onFailSearchMoreData(result);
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

    /**
     * Leaves mPageIndex untouched and sends the map as given, with no page keys added.
     */
    @Override
    public void getExitCircle(Map<String, String> parems) {
        // Typed as a raw BaseResponse because only the success flag decides which view callback
        // runs.
        startHttpTask(createApiRequestServiceLogin().getExitCircle(RequestBodyUtils.getInstance().getRequestBody(parems)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessExitCircle(result);
                    } else {
                        mView.onFailExitCircle(result);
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
