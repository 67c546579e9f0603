/*
 * Runs the post-list and phone-binding requests and reports the results to the attached view. The
 * first-page and further-page loads call the same getTopicThreadList endpoint with the caller's
 * map, and only the view callback differs, so paging depends on the map contents. For both loads,
 * a non-success response and a transport failure lead to the same no-argument failure callback, so
 * the view cannot tell them apart.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class DynamicPresenter extends DynamicContacts.AbPresenter {

    public DynamicPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getTopicPostData(Map<String, Object> map) {

        // The Object map is serialized by getRequestObjBody, so its values need not be strings.
        startHttpTask(createApiRequestServiceLogin().getTopicThreadList(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {
                        if (response.isSuccess()) {
                            if (mView != null) {
                                mView.onSuccessGetTopicPostData(response);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFailureGetTopicPostData();
                            }
                        }
                    }

                    // The message is discarded, so the view learns only that loading failed.
                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onFailureGetTopicPostData();
                        }
                    }
                });
    }

    @Override
    public void getTopicMorePostData(Map<String, Object> map) {
        // Sends the same request as getTopicPostData, but the results go to the more-data
        // callbacks instead.
        startHttpTask(createApiRequestServiceLogin().getTopicThreadList(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {
                        if (response.isSuccess()) {
                            if (mView != null) {
                                mView.onSuccessGetMoreTopicPostData(response);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFailureGetMoreTopicPostData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onFailureGetMoreTopicPostData();
                        }
                    }
                });
    }

    @Override
    public void getIsBindPhone(Map<String, Object> map) {
        // Unlike the post loads, a rejected bind check passes the whole response to the view, and
        // a transport failure goes to onError with a true flag.
        startHttpTask(createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView != null) {
                            if (data.isSuccess()) {
                                mView.onSucceedIsBindPhone(data);
                            } else {
                                mView.onFailIsBindPhone(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onError(msg, true);
                        }
                    }
                });
    }
}
