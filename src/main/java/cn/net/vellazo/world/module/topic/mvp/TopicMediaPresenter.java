/*
 * Loads a topic's media list one page at a time, building the request map itself from the topic
 * id, sort order and the inherited page index and page size. The first-load method resets the
 * index to 1, and the load-more method sends whatever index is current. Both advance the index
 * only after a successful response reaches an attached view, so the first-load call must come
 * first.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicMediaBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicMediaPresenter extends TopicMediaContacts.AbPresenter {

    public TopicMediaPresenter(Context context) {
        super(context);
    }

    @Override
    public void getTopicMediaList(int topicId, int orderBy) {
        // Resetting here means a refresh always starts again at page 1, whatever earlier load-more
        // calls left behind.
        mPageIndex=1;
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", mPageIndex);
        map.put("page_size", mPageSize);
        map.put("topic_id", topicId);
        map.put("order_by",orderBy);
        startHttpTask(createApiRequestServiceLogin().getTopicMediaListInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<TopicMediaBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<TopicMediaBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    if (mView != null) {
                        mView.onSuccessGetMedia(baseResponseBean);
                        // The index moves only on success with a view present. The first load
                        // sends page 1 and leaves 2, the next load-more sends 2 and leaves 3, and
                        // any failure leaves the index unchanged so a retry asks for the same
                        // page.
                        mPageIndex++;
                    }
                } else {
                    if (mView != null) {
                        mView.onFailureGetMedia();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetMedia();
                }
            }
        });
    }

    @Override
    public void getMoreTopicMediaList(int topicId, int orderBy) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", mPageIndex);
        map.put("page_size", mPageSize);
        map.put("topic_id", topicId);
        map.put("order_by",orderBy);
        startHttpTask(createApiRequestServiceLogin().getTopicMediaListInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<TopicMediaBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<TopicMediaBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    if (mView != null) {
                        mView.onSuccessGetMoreMedia(baseResponseBean);
                        mPageIndex++;
                    }
                } else {
                    if (mView != null) {
                        mView.onFailureGetMoreMedia();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetMoreMedia();
                }
            }
        });
    }
}
