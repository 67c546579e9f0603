/*
 * Fetches circle members page by page. The current page number is kept in the inherited
 * mPageIndex, and page and pageSize are added to the caller's params before each request.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class GroupUserPersenter extends GroupUserContacts.AbPresent {

    public GroupUserPersenter(Context context) {
        super(context);
    }

    @Override
    public void getGroupUserList(Map<String, Object> params, boolean isMore) {
        // A load-more request is dropped until a first page has succeeded. A refresh sets the
        // index to 1 and only a success raises it. Example: a refresh sends page 1 and succeeds,
        // leaving the index at 2; "more" then sends page 2 and succeeds, leaving 3.
        if (isMore) {
            if (mPageIndex <= 1) {
                return;
            }
        } else {
            mPageIndex = 1;
        }

        // Both values are written into the caller's map as strings, replacing any page keys it
        // already held.
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGroupUsers(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<GroupManageBean.CircleLeaguerListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GroupManageBean.CircleLeaguerListBean>> listBaseResponse) {
                if (mView != null) {
                    if (listBaseResponse.isSuccess()) {
                        // A failed page leaves the index unchanged, so a retry asks for the same
                        // page.
                        mPageIndex++;
                        if (isMore) {
                            mView.onOkGetGroupUserListMore(listBaseResponse.getResult());
                        } else {
                            mView.onOkGetGroupUserList(listBaseResponse.getResult());
                        }
                    } else {
                        if (isMore) {
                            mView.onNotOkGetGroupUserListMore(listBaseResponse.getErrorMsg());
                        } else {
                            mView.onNotOkGetGroupUserList(listBaseResponse.getErrorMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    // Transport failures go to the generic onError for both first and further
                    // pages.
                    mView.onError(s, true);
                }
            }
        });
    }
}
