/*
 * Fetches hot-discussion topics page by page and posts replies, passing each outcome to the view
 * when one is attached. getHotDisData restarts at page one, and getHotDisMoreData sends whatever
 * page mPageIndex holds. Both advance that shared index only after a successful reply, so a
 * refresh must succeed before a load-more asks for page two. reply does not touch paging and
 * reports either the server's result or its status reason.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicHotDiscussionBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class HotDiscussionPresenter extends HotDiscussionContacts.AbPresenter {

    public HotDiscussionPresenter(Context context) {
        super(context);
    }

    @Override
    public void getHotDisData(Map<String, Object> data) {
        // The reset happens before the request, so a refresh drops the load-more position even if
        // this request later fails.
        mPageIndex = 1;
        data.put("page_no", mPageIndex);
        data.put("page_size", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getTopicHotDisList(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<TopicHotDiscussionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<TopicHotDiscussionBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Example: the refresh sets the index to 1 and this success makes it 2, so
                        // the next getHotDisMoreData sends page_no 2.
                        mPageIndex++;
                        mView.onSuccessGetHotDisData(response);
                    } else {
                        mView.onFailureGetHotDisData();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // A transport failure reaches the view the same way as an unsuccessful reply,
                    // and its message is dropped.
                    mView.onFailureGetHotDisData();
                }
            }
        });
    }

    @Override
    public void getHotDisMoreData(Map<String, Object> data) {
        // Unlike the list presenters' load-more path, this one has no lower-bound check. It sends
        // the current index as it stands, and a failed call leaves the index unchanged, so a retry
        // asks for the same page.
        data.put("page_no", mPageIndex);
        data.put("page_size", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getTopicHotDisList(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<TopicHotDiscussionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<TopicHotDiscussionBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onSuccessGetMoreHotDisData(response);
                    } else {
                        mView.onFailureGetMoreHotDisData();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetMoreHotDisData();
                }
            }
        });
    }

    @Override
    public void reply(Map<String, Object> data) {
        // The caller's map is sent unchanged, with no page keys added.
        startHttpTask(createApiRequestServiceLogin().newTopicReply(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<TopicHotDiscussionBean>>() {
            @Override
            public void onSuccess(BaseResponse<TopicHotDiscussionBean> replyBaseResponse) {
                if (mView != null) {
                    if (replyBaseResponse.isSuccess()) {
                        mView.onReplySuccess(replyBaseResponse.getResult());
                    } else {
                        // The failure text comes from the response's status reason, while a
                        // transport failure passes the callback's own message.
                        mView.onReplyFailure(replyBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onReplyFailure(msg);
                }
            }
        });
    }

}
