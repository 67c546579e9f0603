/*
 * Runs the topic search screen's two requests, the initial data load and a search, and forwards
 * each reply to the view. A successful response goes to the success callback with the whole
 * response. A rejected response and a transport failure both end in the same argument-less failure
 * callback, and nothing is delivered while mView is null.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicSearchBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicSearchPresenter extends TopicSearchContacts.AbPresenter {


    public TopicSearchPresenter(Context context) {
        super(context);

    }

    @Override
    public void getSearchInitData() {
        // The initial load sends an empty map, so the request body carries no parameters from the
        // caller.
        Map<String, String> map = new HashMap<>();
        startHttpTask(createApiRequestServiceLogin().getTopicSearchInitData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<TopicSearchBean>>() {
            @Override
            public void onSuccess(BaseResponse<TopicSearchBean> baseResponseBean) {
                if (mView != null) {
                    if (baseResponseBean.isSuccess()) {
                        mView.onInitSuccess(baseResponseBean);
                    } else {
                        mView.onInitFailure();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onInitFailure();
                }
            }
        });
    }

    @Override
    public void getSearchData(Map<String, String> map) {
        // The search terms come entirely from the caller's map. No paging keys are added, and each
        // call is independent of earlier ones.
        startHttpTask(createApiRequestServiceLogin().getTopicSearchData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<TopicTagBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<TopicTagBean>> baseResponseBean) {
                if (mView != null) {
                    if (baseResponseBean.isSuccess()) {
                        mView.onSearchSuccess(baseResponseBean);
                    } else {
                        mView.onSearchFailure();
                    }
                }
            }

            // The transport message is dropped here, so the view cannot show why the search
            // failed.
            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onSearchFailure();
                }
            }
        });
    }

}
