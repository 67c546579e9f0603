/*
 * Runs the post-management actions as HTTP calls. Each method wraps its map in a request body,
 * starts the task with startHttpTask, and reports the outcome to the view through that action's
 * callback pair. Success is judged in four ways. Topic, pinning, unpinning and category actions
 * need isSuccess plus a returnStatus of "success". Privacy and publishing read is_private from the
 * result. Deletion needs isSuccess plus statusCode "0". Recommendation and selection actions check
 * only isSuccess. Every callback is skipped when mView is null.
 */
package cn.net.vellazo.world.module.circle.dialog.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.world.bean.PostManagerResultBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

/**
 * Holds no state of its own. Each call is independent, so several actions can run at once, and
 * each reports only to its own callbacks.
 */
public class PostManagerPresenter extends PostManagerContacts.AbPresenter {

    public PostManagerPresenter(Context context) {
        super(context);
    }

    /**
     * Changes the post's topic. It succeeds only if the envelope reports success and the result's
     * returnStatus equals "success".
     */
    @Override
    public void changeTopic(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().modifyPostTopic(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                        if (mView != null) {
                            // Both checks must hold. For example, isSuccess true with returnStatus
                            // "fail" still goes to onChangeTopicFailure, carrying the envelope's
                            // status reason.
                            if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                                mView.onChangeTopicSuccess();
                            } else {
                                mView.onChangeTopicFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Errors from the request itself, not from the server's verdict, are
                        // forwarded unchanged.
                        if (mView != null) {
                            mView.onChangeTopicFailure(error);
                        }
                    }
                });
    }

    /**
     * Makes the post private, using the same endpoint as setPublish. The direction comes from the
     * values in the caller's map, and success is judged by the state the server returns, not by
     * the envelope flag.
     */
    @Override
    public void setPostPrivate(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().updateIssuePostPubOrPri(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<MineIssueUpdatePostPubOrPriBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineIssueUpdatePostPubOrPriBean> response) {
                        if (mView != null) {
                            // If the result comes back with is_private 0, the post is still
                            // public, so onPrivateFailure is called with the status reason even
                            // when isSuccess is true. A null result also goes to failure.
                            if (response.getResult() != null && response.getResult().getIs_private() == 1) {
                                //is_private==1 私有  0 公开
                                mView.onPrivateSuccess();
                            } else {
                                mView.onPrivateFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onPrivateFailure(error);
                        }
                    }
                });
    }

    /**
     * Deletes the post and uses the raw BaseResponse, since no result body is read.
     */
    @Override
    public void deletePost(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().deleteIssuePost(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            // Requires both isSuccess and a statusCode equal to the string "0". A
                            // success flag with any other code, or a null code, is treated as a
                            // failure.
                            if (response.isSuccess() && TextUtils.equals(response.getStatusCode(), "0")) {
                                mView.onDeleteSuccess();
                            } else {
                                mView.onDeleteFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onDeleteFailure(error);
                        }
                    }


                });
    }

    /**
     * Pins the post globally, with the same isSuccess-and-returnStatus rule as changeTopic.
     */
    @Override
    public void globalTopic(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().postGlobalTop(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                                mView.onGlobalTopSuccess();
                            } else {
                                mView.onGlobalTopFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onGlobalTopFailure(error);
                        }
                    }


                });
    }

    /**
     * Pins the post within its category, with the same two-part success check.
     */
    @Override
    public void sortTop(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().postSortTop(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                                mView.onSortTopSuccess();
                            } else {
                                mView.onSortTopFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onSortTopFailure(error);
                        }
                    }


                });
    }

    /**
     * Removes the global pin. Success again needs both isSuccess and returnStatus "success".
     */
    @Override
    public void cancelGlobalTop(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().cancelPostGlobalTop(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                                mView.onCancelGlobalTopSuccess();
                            } else {
                                mView.onCancelGlobalTopFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onCancelGlobalTopFailure(error);
                        }
                    }


                });
    }

    /**
     * Removes the category pin, checked the same way as the other pin actions.
     */
    @Override
    public void cancelSortTop(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().cancelPostSortTop(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                                mView.onCancelSortTopSuccess();
                            } else {
                                mView.onCancelSortTopFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onCancelSortTopFailure(error);
                        }
                    }


                });
    }

    /**
     * Makes the post public through the same endpoint as setPostPrivate. It succeeds only if the
     * returned is_private is 0.
     */
    @Override
    public void setPublish(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().updateIssuePostPubOrPri(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<MineIssueUpdatePostPubOrPriBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineIssueUpdatePostPubOrPriBean> response) {
                        if (mView != null) {
                            // A missing result is reported through the failure callback; the
                            // envelope flag is never checked.
                            if (response.getResult() != null && response.getResult().getIs_private() == 0) {
                                //0 public 1 private
                                mView.onSetPublishSuccess();
                            } else {
                                mView.onSetPublishFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onSetPublishFailure(error);
                        }
                    }


                });
    }

    /**
     * Moves the post to another category. It is checked like the pin actions, but a failure goes
     * to onChanageCategoryFailure.
     */
    @Override
    public void changeCategory(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().changeCategory(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                        if (mView != null) {
                            if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                                mView.onChangeCategorySuccess();
                            } else {
                                mView.onChanageCategoryFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onChanageCategoryFailure(error);
                        }
                    }


                });
    }

    /**
     * Recommends the post to the main page. Only the envelope's isSuccess decides the outcome, and
     * no result body is read.
     */
    @Override
    public void recommendToMain(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().recommendToMain(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onRecommendMainSuccess();
                            } else {
                                mView.onRecommendMainFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onRecommendMainFailure(error);
                        }
                    }


                });
    }

    /**
     * Recommends the post to the circle's main page. Only isSuccess is checked.
     */
    @Override
    public void recommendToCircleMain(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().recommmendToCircleMainPost(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onRecommendCircleMainSuccess();
                            } else {
                                mView.onRecommendCircleMainFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onRecommendCircleMainFailure(error);
                        }
                    }


                });
    }

    /**
     * Removes the post from the circle's main page. This mirrors recommendToCircleMain and has its
     * own callback pair.
     */
    @Override
    public void deleteFromCircleMain(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().deleteThreadFromCircleMainPost(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onDeleteRecommendCircleMainSuccess();
                            } else {
                                mView.onDeleteRecommendCircleMainFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onDeleteRecommendCircleMainFailure(error);
                        }
                    }


                });
    }

    /**
     * Adds the post to the selection. Success depends on isSuccess alone.
     */
    @Override
    public void addSelect(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getAddSelectResult(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onAddSelectSuccess();
                            } else {
                                mView.onAddSelectFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onAddSelectFailure(error);
                        }
                    }


                });
    }

    /**
     * Cancels the selection, the reverse of addSelect, with the same envelope-only check.
     */
    @Override
    public void cancelSelect(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getCancelSelectResult(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onCancelSelectSuccess();
                            } else {
                                mView.onCancelSelectFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onCancelSelectFailure(error);
                        }
                    }


                });

    }
}
