/*
 * Runs the topic square's network requests and routes each reply to the view defined in
 * TopicSquareContacts. getListData pages through the topic list using the inherited mPageIndex and
 * mPageSize, and concernTopic follows or unfollows a topic. Every callback checks mView first, so
 * replies arriving after the view is gone are dropped.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;
import android.view.View;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicSquareItemBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class TopicSquarePresenter extends TopicSquareContacts.AbPresenter {


    public TopicSquarePresenter(Context context) {
        super(context);
    }

    @Override
    public void getListData(Map<String,Object> params, final boolean isMore) {
        // A load-more call made before any page has loaded successfully (index still 1 or less)
        // does nothing, while a fresh load restarts at page 1.
        if (isMore){
            if (mPageIndex<=1){
                return;
            }
        }else {
            mPageIndex=1;
        }
        // Paging values are sent as strings; for example a fresh load sends pageno "1" and, once
        // it succeeds, the next load-more sends "2".
        params.put("pageno",String.valueOf(mPageIndex));
        params.put("pagesize",String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceLogin().getTopicSquareList(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<List<TopicSquareItemBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TopicSquareItemBean>> response) {
                        if (mView!=null){
                            if (response.isSuccess()){
                                // The page index advances only on a successful reply, so after a
                                // failed page the next call asks for the same page again.
                                mPageIndex++;
                                if (isMore){
                                    mView.onOkGetMoreData(response);
                                }else {
                                    mView.onOkGetTopicList(response);
                                }
                            }else {
                                if (isMore){
                                    mView.onNotOkGetMoreData(response.getErrorMsg());
                                }else {
                                    mView.onNotOkGetTopicList(response.getErrorMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            // Transport failures go to the generic onError for both initial and
                            // load-more requests, not to the NotOk callbacks.
                            mView.onError(message, true);
                        }
                    }
                });
    }

    /**
     * 关注话题
     */
    @Override
    public void concernTopic(Map<String, Object> params, final int position, final View v) {
        startHttpTask(createApiRequestServiceLogin().followOrUnfollowTopic(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        if (mView != null) {
                            // A success with a null result is reported as a failure, because
                            // onOkConcernTopic needs the concern value.
                            if (response.isSuccess()&&response.getResult()!=null){
                                mView.onOkConcernTopic(position,response.getResult(),v);
                            }else {
                                mView.onNotOkConcernTopic(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // Transport failures for this request use onLoadError rather than the
                            // onError used by the list request.
                            mView.onLoadError(msg);
                        }
                    }
                });
    }
}
