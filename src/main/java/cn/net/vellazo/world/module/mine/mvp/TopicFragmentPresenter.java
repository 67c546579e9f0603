/*
 * Pages through a list of MineIssueTopicBean items from the server, caches the first page as JSON
 * so it can be replayed, and sends unfollow requests. getTopicDataList restarts at page one and
 * getMoreTopicDataList continues from the inherited mPageIndex, which moves forward only after a
 * successful response. setCache reads back the value that getTopicDataList stored under
 * CfSpUtils.SP_MINE_ISSUE_TOPIC.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MineIssueTopicBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class TopicFragmentPresenter extends TopicFragmentContacts.AbPresenter {
    /**
     * Shared cache store that holds the first page under CfSpUtils.SP_MINE_ISSUE_TOPIC.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public TopicFragmentPresenter(Context context) {
        super(context);
    }


    @Override
    public void getTopicDataList(Map<String, String> map) {
        // A refresh always asks for page one. The counter is reset when the request is sent, not
        // when the response comes back.
        this.mPageIndex = 1;
        // Page values are added as strings because the map holds String values. The caller's map
        // is changed in place, so it must be mutable.
        map.put("pageno", String.valueOf(mPageIndex));
        map.put("pagesize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getIssueTopic(RequestBodyUtils.getInstance()
                        .getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<MineIssueTopicBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MineIssueTopicBean>> t) {
                        if (mView != null) {
                            if (t.isSuccess()) {
                                // Only the first page is stored, and it replaces any earlier copy.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_ISSUE_TOPIC, JsonUtils.toJson(t
                                        .getResult()));
                                // Moves the counter from 1 to 2, which enables load-more.
                                ++mPageIndex;
                                mView.onSuccessGetTopicDataList(t);
                            } else {
                                mView.onFailureGetTopicDataList(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            // A failed first load reports through onLoadError, while load-more
                            // failures use onError with the flag true.
                            mView.onLoadError(message);
                        }
                    }
                });
    }

    @Override
    public void getMoreTopicDataList(Map<String, String> map) {
        // Returns without sending a request until a first load has succeeded, because a counter of
        // 1 means page two is not yet unlocked.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageno", String.valueOf(mPageIndex));
        map.put("pagesize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getIssueTopic(RequestBodyUtils.getInstance()
                        .getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<MineIssueTopicBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MineIssueTopicBean>> t) {
                        if (mView != null) {
                            if (t.isSuccess()) {
                                // A failed page leaves the counter unchanged, so the same page is
                                // requested again. For example, a failure on page 3 means the next
                                // load-more asks for page 3 again.
                                ++mPageIndex;
                                mView.onSuccessGetMoreTopicDataList(t);
                            } else {
                                mView.onFailureGetMoreTopicDataList(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void unFollowTopic(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().followOrUnfollowTopic(RequestBodyUtils.getInstance()
                        .getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(BaseResponse<Integer> t) {
                        if (mView != null) {
                            // Only a successful response reaches the view, with the Integer result
                            // still inside the response.
                            if (t.isSuccess()) {
                                mView.onSuccessUnFollowTopic(t);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onError(message, true);
                        }
                    }
                });
    }

    @Override
    public void setCache() {
        String limitGoldTask = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_ISSUE_TOPIC);
        // No callback is made when the stored value is missing or empty, or when no view is
        // attached.
        if (mView != null && !TextUtils.isEmpty(limitGoldTask)) {
            mView.setCache(JsonUtils.fromJsonList(limitGoldTask, MineIssueTopicBean.class));
        }
    }
}
